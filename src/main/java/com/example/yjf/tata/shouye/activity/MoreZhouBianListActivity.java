/*
 * Shows nearby places in a two-column staggered list, fetched page by page from a server using
 * coordinates, a distance range and a type filter. The coordinates start from stored preferences.
 * They are then replaced by a fresh location fix once coarse location permission is granted, by a
 * place picked on another screen, or by the stored values again when the current-location button
 * is tapped. Each of those changes, and also pull-to-refresh, a confirmed filter and an error
 * retry, resets pager to 1 and calls getDataFromNet. That method replaces the list for page 1 and
 * appends for any later page. Tapping a cell opens a detail screen chosen by the item's type_id.
 */
package com.example.yjf.tata.shouye.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.chat.cutomblurdialog.BlurTopDialogFragment;
import com.example.yjf.tata.pop.ZhouBianPop;
import com.example.yjf.tata.shouye.bean.MoreZhouBianBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LocationAddressManagerUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.zijia.activity.HotelContentActivity;
import com.example.yjf.tata.zijia.activity.InternetPOIActivity;
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * pager, dis_km, start_dis, type, longitude and latitude form the request state that
 * getDataFromNet reads on every call. Each handler that changes the search centre or the filter
 * sets pager back to 1 before refetching, so the list is replaced rather than appended to.
 */
public class MoreZhouBianListActivity extends BaseActivity {

  @BindView(R.id.iv_common_back)
  ImageView ivCommonBack;
  @BindView(R.id.ll_common_back)
  LinearLayout llCommonBack;
  @BindView(R.id.tvRemark)
  TextView tvRemark;
  @BindView(R.id.tvRemark2)
  TextView tvRemark2;
  @BindView(R.id.iv_caidan)
  ImageView ivCaidan;
  @BindView(R.id.tv_address_name)
  TextView tvAddressName;
  @BindView(R.id.rl_title)
  RelativeLayout rlTitle;
  @BindView(R.id.all_recycler)
  RecyclerView recycler;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_right_btn)
  TextView tvRightBtn;
  @BindView(R.id.ll_choose_poi)
  LinearLayout llChoosePoi;
  @BindView(R.id.now_location)
  LinearLayout nowLocation;

  private MyAdapter myAdapter;
  /**
   * Page number sent as pageNumber; 1 makes the response replace the adapter data, and any higher
   * value appends to it.
   */
  private int pager = 1;
  private ZhouBianPop zhouBianPop;
  /**
   * dis_km, start_dis and type are sent as string parameters and are replaced together when the
   * filter pop-up is confirmed; dis_km is also handed to the pop-up when it opens.
   */
  private String dis_km = "10000";
  private String start_dis = "0";
  private String type = "0";

  /**
   * Created in initView and used by both request callbacks to switch between loading, content and
   * error views around refreshLayout.
   */
  private LoadingLayout wrap;
  /**
   * Current search centre, held as strings; set from preferences, a location fix, a picked place
   * or the current-location button.
   */
  String longitude;
  String latitude;
  String nowAddress;
  String query;

  @Override
  protected int initContentView() {
    return R.layout.activity_more_zhou_bian_list;
  }

  @Override
  protected void initView() {
    // Binding comes first because every view field used below is injected here.
    ButterKnife.bind(this, view);
    ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
    rlTitle.setBackgroundColor(Color.parseColor("#ffffff"));
    // Starting from the stored coordinates lets a request go out before any new fix arrives; the
    // address label falls back to the query extra when no address is stored.
    longitude = PrefUtils.getParameter("x");
    latitude = PrefUtils.getParameter("y");
    nowAddress = PrefUtils.getParameter("xiangxi_address");
    query = getIntent().getStringExtra("query");
    tvAddressName.setText(TextUtils.isEmpty(nowAddress) ? query : nowAddress);
    // Only coarse location is requested. When it is granted, location updates start and each
    // successful fix replaces the coordinates and reloads page 1. When it is denied, a toast is
    // shown and the stored coordinates stay in use.
    PermissionX.init(this)
            .permissions(Manifest.permission.ACCESS_COARSE_LOCATION)
            .explainReasonBeforeRequest()
            .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "使用附近周边过程中需要获取定位信息权限才能正常使用", "允许", "拒绝"))
            .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝"))
            .request((allGranted, grantedList, deniedList) -> {
              if (allGranted) {
                LocationAddressManagerUtil.getInstance().startLocationUpdates(new LocationAddressManagerUtil.LocationManagerListener() {
                  @Override
                  public void onSuccessLocationListener(LocationManager locationManager, Location location, double longitude, double latitude, String address) {
                    // The doubles become strings by concatenation, e.g. 116.4 becomes "116.4",
                    // because the request map holds strings.
                    MoreZhouBianListActivity.this.longitude = "" + longitude;
                    MoreZhouBianListActivity.this.latitude = "" + latitude;
                    // The label is reread from preferences rather than taken from the callback's
                    // address argument.
                    nowAddress = PrefUtils.getParameter("xiangxi_address");
                    query = getIntent().getStringExtra("query");
                    tvAddressName.setText(TextUtils.isEmpty(nowAddress) ? query : nowAddress);
                    pager = 1;
                    getDataFromNet();
                  }

                  @Override
                  public void onFailureLocationListener() {}
                });
                // These run right after updates are started, so they log the coordinates held at
                // that moment, not those from a later fix.
                Log.i("定位页面1", "longitude: " + longitude);
                Log.i("定位页面1", "latitude: " + latitude);
              } else {
                Toast.makeText(getContext(), "没有权限无法选择定位", Toast.LENGTH_LONG).show();
              }
            });
    // Loading stays visible until the first request returns; retry from the error view reloads
    // page 1.
    wrap = LoadingLayout.wrap(refreshLayout);
    wrap.showLoading();
    wrap.setRetryListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        pager = 1;
        getDataFromNet();
      }
    });
  }

  /**
   * Starts this screen with longitude, latitude and query extras; the query becomes the address
   * label when no stored address exists.
   */
  public static void forward(Context context, String longitude, String latitude, String query) {
    Intent intent = new Intent(App.context, MoreZhouBianListActivity.class);
    intent.putExtra("longitude", longitude);
    intent.putExtra("latitude", latitude);
    intent.putExtra("query", query);
    context.startActivity(intent);
  }

  @Override
  protected void initListener() {
    tvTitle.setText("附近周边");
    ivCaidan.setImageResource(R.mipmap.pic_icon_btn_shaixuan);
    // Refresh resets to page 1 so the response replaces the list; load-more advances the page so
    // the response is appended.
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pager = 1;
        getDataFromNet();
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent and stays advanced whatever the outcome.
        pager += 1;
        getDataFromNet();
      }
    });

    // Two vertical staggered columns; the inflated empty view shows whenever the adapter holds no
    // items.
    recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    myAdapter = new MyAdapter(R.layout.item_fujin_zhoubian_list);
    recycler.setAdapter(myAdapter);
    View inflate = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
    myAdapter.setEmptyView(inflate);
    myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

      }
    });

    // The first load uses whatever coordinates are held at this point, before any location fix.
    getDataFromNet();

    // Registered during setup, as the Activity Result API requires before the activity is started,
    // so that ll_choose_poi can launch the place picker.
    intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
              @Override
              public void onActivityResult(ActivityResult result) {
                // Result code 333 carries the picked place's coordinates and name
                if (result.getResultCode() == 333) {
                  // With result code 333 the data and its extras are assumed to be present.
                  Intent data = result.getData();
                  Bundle bundle = data.getExtras();
                  latitude = bundle.getString("latitude");
                  longitude = bundle.getString("longitude");
                  String name = bundle.getString("name");
                  if (!TextUtils.isEmpty(name)) {
                    tvAddressName.setText(name);
                  } else {
                    tvAddressName.setText("选择地点");
                  }
                  // A picked place replaces both coordinates, so the list restarts at page 1
                  // around it.
                  pager = 1;
                  getDataFromNet();
                }
              }
            }
    );
  }
  private ActivityResultLauncher<Intent> intentActivityResultLauncher;

  /**
   * Builds the request from the current state fields and posts it. Both callbacks close the
   * progress dialog and finish the refresh and load-more animations, so neither gesture is left
   * running.
   */
  final void getDataFromNet() {
    showProgressDialog(true);
    Map<String, String> map = new HashMap<>();
    map.put("longitude", longitude);
    map.put("latitude", latitude);
    map.put("pageNumber", pager + "");
    map.put("dis_km", dis_km);
    map.put("type", type);
    map.put("start_dis", start_dis);
    HttpUtils.postHttpMessage("http://api.service.example:99/api/Home/nearbyc", map, MoreZhouBianBean.class, new RequestCallBack<MoreZhouBianBean>() {
      @Override
      public void requestSuccess(MoreZhouBianBean json) {
        wrap.showContent();
        stopProgressDialog();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A non-200 code still shows content and stops the spinners but leaves the list unchanged.
        // With code 200, page 1 replaces the items through setNewData (e.g. after a filter
        // change), while later pages are appended with addData.
        if (json.getCode() == 200) {
          if (pager == 1) {
            myAdapter.setNewData(json.getContent());
          } else {
            myAdapter.addData(json.getContent());
          }
        }
      }

      @Override
      public void requestError(String errorMsg, int errorType) {
        stopProgressDialog();
        // A failure on any page, including load-more, switches the whole wrapped area to its error
        // view.
        wrap.showError();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
      }
    });
  }

  @Override
  protected void initData() {
    ivCaidan.setVisibility(View.VISIBLE);
  }

  /**
   * One handler serves four clickable views; the listeners are attached in the binding class.
   */
  @OnClick({R.id.ll_common_back, R.id.iv_caidan, R.id.ll_choose_poi, R.id.now_location})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_common_back:
        finish();
        break;
      case R.id.iv_caidan:
        // A new pop-up is built on every tap and seeded with the current dis_km. Confirming it
        // replaces type, start_dis and dis_km at once and reloads page 1.
        zhouBianPop = new ZhouBianPop(this, dis_km);
        zhouBianPop.show(tvRemark, Gravity.TOP);
        zhouBianPop.setOnPositive((type_intem, start_dis_intem, dis_km_intem) -> {
          type = type_intem;
          start_dis = start_dis_intem;
          dis_km = dis_km_intem;
          pager = 1;
          getDataFromNet();
        });
        break;
      case R.id.ll_choose_poi:
        // The picked place comes back through the callback registered in initListener, which acts
        // only on result code 333.
        intentActivityResultLauncher.launch(new Intent(this, InternetPOIActivity.class));
        break;
      case R.id.now_location:
        // Returns to the stored coordinates and to the address read in initView or by the last
        // location fix.
        longitude = PrefUtils.getParameter("x");
        latitude = PrefUtils.getParameter("y");
        tvAddressName.setText(nowAddress);
        pager = 1;
        getDataFromNet();
        break;
    }
  }

  /**
   * Binds one place per cell and routes a tap on the cell to a detail screen.
   */
  class MyAdapter extends BaseQuickAdapter<MoreZhouBianBean.ContentBean, BaseViewHolder> {
    public MyAdapter(int layoutResId) {
      super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreZhouBianBean.ContentBean item) {
      CustomShapeImageView iv = helper.getView(R.id.iv);
      TextView name = helper.getView(R.id.name);
      LinearLayout ll_item = helper.getView(R.id.ll_item);
      TextView tvDistance = helper.getView(R.id.tv_distance);
      TextView tvTicket = helper.getView(R.id.tv_ticket);
      // An empty image, title or price clears its view, so a recycled view shows nothing stale.
      if (!TextUtils.isEmpty(item.getImg_url())) {
        // The app image is shown while loading and also if the load fails.
        Picasso.with(App.context).load(item.getImg_url()).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(iv);
      } else {
        // Cancelling the pending load stops an older image request from landing in this recycled
        // view after the fallback image is set.
        Picasso.with(App.context).cancelRequest(iv);
        iv.setImageResource(R.mipmap.tata);
      }
      if (!TextUtils.isEmpty(item.getTitle())) {
        name.setText(item.getTitle());
      } else {
        name.setText("");
      }
      if (!TextUtils.isEmpty(item.getKm())) {
        tvDistance.setText("距您" + item.getKm() + " km");
      }
      tvDistance.setVisibility(View.GONE);
      if (!TextUtils.isEmpty(item.getMember_price())) {
        tvTicket.setText("门票:" + item.getMember_price());
      } else {
        tvTicket.setText("");
      }
      ll_item.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // type_id picks the target: "1" opens the sight detail, "3" the hotel detail, and "2" or
          // any other value, null included, the food detail. Each screen receives the item id as
          // the id extra.
          String type_id = item.getType_id();
          if ("1".equals(type_id)) {
            Intent intent = new Intent(MoreZhouBianListActivity.this, SightSpotContentActivity.class);
            intent.putExtra("id", item.getId());
            MoreZhouBianListActivity.this.startActivity(intent);
          } else if ("3".equals(type_id)) {
            Intent intent = new Intent(MoreZhouBianListActivity.this, HotelContentActivity.class);
            intent.putExtra("id", item.getId());
            MoreZhouBianListActivity.this.startActivity(intent);
          } else if ("2".equals(type_id)) {
            if ("0".equals(item.getType())) {
              Intent intent = new Intent(MoreZhouBianListActivity.this.getContext(), NewFoodContentActivity.class);
              intent.putExtra("id", item.getId());
              MoreZhouBianListActivity.this.startActivity(intent);
            } else {
              Intent intent = new Intent(MoreZhouBianListActivity.this.getContext(), NewFoodContentActivity.class);
              intent.putExtra("id", item.getId());
              MoreZhouBianListActivity.this.startActivity(intent);
            }
          } else {
            Intent intent = new Intent(MoreZhouBianListActivity.this.getContext(), NewFoodContentActivity.class);
            intent.putExtra("id", item.getId());
            MoreZhouBianListActivity.this.startActivity(intent);
          }
        }
      });
    }
  }

  /**
   * Dimmed, blurred dialog fragment showing the top_pop_shaixuan layout; it can be cancelled with
   * back or by touching outside it.
   */
  public static class TopDialog extends BlurTopDialogFragment {

    public static TopDialog newInstance() {
      return new TopDialog();
    }

    @Override
    protected boolean isDimmingEnable() {
      return true;
    }

    @Override
    protected boolean isActionBarBlurred() {
      return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The style is set in onCreate, before the dialog is built, so the theme applies to it.
      setStyle(STYLE_NORMAL, R.style.theme_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
      getDialog().setCancelable(true);
      getDialog().setCanceledOnTouchOutside(true);
      View view = inflater.inflate(R.layout.top_pop_shaixuan, container, false);
      return view;
    }
  }

  /**
   * Returns the activity itself for listeners that need a Context.
   */
  private Context getContext() {
    return this;
  }
}
