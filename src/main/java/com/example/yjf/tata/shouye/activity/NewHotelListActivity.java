/*
 * Shows a paged, searchable list of hotels fetched over HTTP, filtered by a typed name, an area id
 * and a longitude/latitude pair kept in commonBean. Typing, the enter key, pull-to-refresh,
 * load-more, the retry button, an EventBus message and a location fix each set or advance the
 * shared pager field and then call getDataFromNet. getDataFromNet builds the query from that
 * shared state and hands the parsed page to ListAdapter: page 1 replaces the rows and later pages
 * are appended. A request sequence number lets only the newest request update the list, the
 * refresh layout and the loading layout. Saved coordinates and a place label from preferences seed
 * the first request in initData.
 */
package com.example.yjf.tata.shouye.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.shouye.bean.NewHotelListBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.LocationAddressManagerUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class NewHotelListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.etJingDian)
    EditText etJingDian;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tvCity)
    TextView tvCity;
    /**
     * Wraps refreshLayout in initData, so it is null until then and switches the screen between
     * loading, content and error states.
     */
    private LoadingLayout loadingLayout;
    private NewHotelListActivity.ListAdapter listAdapter;

    /**
     * Holds the query filters shared by every request: latitude (lan), longitude (lon) and area
     * id, which initData sets to an empty string.
     */
    CommonBean commonBean = new CommonBean();
    /**
     * One-based page number sent as pageNumber; every reset path sets it to 1, and load-more
     * increments it before requesting.
     */
    int pager = 1;
    private String spot_id = "";
    /**
     * Bumped once per request; a response is applied only if its captured value still equals this
     * field, so out-of-order replies are dropped.
     */
    private int requestSeq = 0;


    /**
     * Starts this screen with the given id as the spot_id extra, which initView reads back.
     */
    public static void forward(Context context,String id) {
        Intent intent = new Intent(context, NewHotelListActivity.class);
        intent.putExtra("spot_id",id);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_new_hotel_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        spot_id = getIntent().getStringExtra("spot_id");
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("酒店民宿");
        // Registers for an activity result here during view setup, because AndroidX requires
        // registerForActivityResult to be called before the activity reaches STARTED.
        mPOIActivityResultLauncher = createPOIActivityResultLauncher();
        // The isRegistered check avoids registering twice; onDestroy unregisters, so onEvent is
        // delivered only while the activity is alive.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (TextUtils.isEmpty(spot_id)){
            llTitle.setVisibility(View.GONE);
        } else {
            llTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        etJingDian.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to ACTION_UP, so one press of enter triggers a single search instead
                // of one per down and up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // A blank name shows a toast asking for a scenic-spot name instead of
                    // querying; the text watcher below still fires a request on every edit.
                    if (StringUtils.isBlank(etJingDian.getText().toString())) {
                        ToastUtils.show("请输入景区名称");
                    } else {
                        getDataFromNet();
                    }

                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default handling.
                return false;
            }
        });

        etJingDian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts from page 1 and re-enables load-more, since an earlier short
                // page may have disabled it; rapid typing sends one request per change, and
                // requestSeq keeps only the last.
                pager = 1;
                refreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }


    /**
     * Called through EventBus for MyEvent posts; only this exact message reloads the list from
     * page 1.
     */
    public void onEvent(MyEvent event) {
        if ("门票预约成功".equals(event.getMsg())) {
            pager = 1;
            refreshLayout.setEnableLoadMore(true);
            getDataFromNet();
        }

    }

    @Override
    protected void initData() {
        commonBean.setArea_id("");
        listAdapter = new NewHotelListActivity.ListAdapter(R.layout.item_new_hotel_list_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(listAdapter);
        // Shown by the adapter when its data list is empty, for example after page 1 returns no
        // hotels.
        View emptyView = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
        listAdapter.setEmptyView(emptyView);


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Increments before the request; if that request fails, the handlers below roll
                // pager back so the same page is asked for again.
                pager++;
                getDataFromNet();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                refreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });

        // Shows the loading state before any data, so the first request in this method keeps the
        // spinner up until a reply arrives.
        loadingLayout = LoadingLayout.wrap(refreshLayout);
        loadingLayout.showLoading();

        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts at page 1 but does not re-enable load-more, so a list cut short
                // by an earlier page stays that way until refresh or a new search.
                loadingLayout.showLoading();
                pager = 1;
                getDataFromNet();
            }
        });

        pager = 1;


        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, so it indexes the same list that setNewData
                // and addData fill.
                NewHotelListBean.ContentBean contentBean = listAdapter.getData().get(position);
                int id = contentBean.getId();
                switch (view.getId()) {
                    case R.id.riv_sight_cover:
                    case R.id.slAll:

                        Intent intent1 = new Intent(App.context, NewHotelContentActivity.class);
                        // The hotel id is passed as a String extra, e.g. id 42 becomes "42".
                        intent1.putExtra("id", id + "");
                        startActivity(intent1);


                        break;

                }
            }
        });


        // Preference key y is stored as the latitude (lan) and x as the longitude (lon); string
        // concatenation turns a null value into the text "null".
        String y = PrefUtils.getParameter("y");
        String x = PrefUtils.getParameter("x");
        String shengshiqu = PrefUtils.getParameter("shengshiqu");

        tvCity.setText(shengshiqu);
        commonBean.setLan(y + "");
        commonBean.setLon(x + "");


        loadingLayout.showLoading();
        getDataFromNet();

    }


    /**
     * Sends the page request built from pager, the trimmed search text and commonBean, then
     * applies the reply through the anonymous RequestCallBack.
     */
    public void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", pager + "");
        // Page size is fixed at 10 and must match the size check in requestSuccess that decides
        // whether more pages exist.
        map.put("pageSize", "10");
        map.put("name", etJingDian.getText().toString().trim());
        map.put("longitude", commonBean.getLon() + "");
        map.put("latitude", commonBean.getLan() + "");
        map.put("query", commonBean.getArea_id());
        // Captures this request's number before the call; every later call increments requestSeq,
        // which makes this one stale.
        final int seq = ++requestSeq;

        HttpUtils.postHttpMessage("https://api.service.example:99/api/Hotel/hotel_list", map, NewHotelListBean.class, new RequestCallBack<NewHotelListBean>() {
            @Override
            public void requestSuccess(NewHotelListBean json) {
                // Example: typing "ab" sends requests 1 and 2; if reply 1 arrives after request 2
                // was sent, 1 != 2 and it is ignored.
                if (seq != requestSeq) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (json.getCode() == 200) {

                    loadingLayout.showContent();
                    // Page 1 replaces the rows, even with a null content list; later pages append
                    // only when content is non-null.
                    if (pager == 1) {
                        listAdapter.setNewData(json.getContent());
                    } else if (json.getContent() != null) {

                        listAdapter.addData(json.getContent());
                    }
                    // A page with fewer than 10 rows ends paging, e.g. 7 rows on page 3 disables
                    // load-more; a null content list does the same.
                    if (json.getContent()== null || json.getContent().size() < 10) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // A non-200 code undoes the increment from load-more, e.g. page 3 failing
                    // leaves pager at 2, so the next load-more asks for 3 again.
                    if (pager > 1) {
                        pager--;
                    }
                    loadingLayout.showError();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                if (seq != requestSeq) {
                    return;
                }
                // Same rollback as a non-200 reply, applied before the error state is shown; pager
                // never drops below 1.
                if (pager > 1) {
                    pager--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                loadingLayout.showError();

            }
        });

    }


    /**
     * Handles the back button, the locate-now button and the title row; only the first two have
     * cases here.
     */
    @OnClick({R.id.tvLocationNow, R.id.ll_common_back, R.id.ll_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tvLocationNow:

                // PermissionX shows the given explanation dialogs for the two location
                // permissions, then runs the callback below once the request finishes.
                PermissionX.init(this)
                    .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "为了获取当前位置等服务,需要申请沓沓APP访问位置信息。您可以通过系统\"设置\"进行权限管理。", "允许", "拒绝"))
                    .onForwardToSettings((scope, forwardList) -> scope.showForwardToSettingsDialog(forwardList, "去设置中获取使用权限", "允许", "拒绝"))
                    .request((allGranted, grantedList, deniedList) -> {
                        //开始定位
                        LocationAddressManagerUtil.getInstance().startLocationUpdates(new LocationAddressManagerUtil.LocationManagerListener() {
                            @Override
                            public void onSuccessLocationListener(LocationManager locationManager, Location location, double longitude, double latitude, String locationAddress) {
                                tvCity.setText(locationAddress + "");
                                // Stores the new fix as strings in commonBean, then restarts from
                                // page 1 with load-more re-enabled so the list reflects the new
                                // position.
                                commonBean.setLan(latitude + "");
                                commonBean.setLon(longitude + "");
                                pager = 1;
                                refreshLayout.setEnableLoadMore(true);
                                loadingLayout.showLoading();
                                getDataFromNet();

                            }

                            @Override
                            public void onFailureLocationListener() {

                            }
                        });
                    });

                break;

        }
    }

    private ActivityResultLauncher<Intent> mPOIActivityResultLauncher;

    /**
     * Returns a launcher whose callback reads a picked place from the result Intent and re-queries
     * with its coordinates.
     */
    private ActivityResultLauncher<Intent> createPOIActivityResultLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        //通过resultCode判断处理状态
                        if (result.getResultCode() == 1314) {

                            // Reached only for result code 1314; the extras are read from the
                            // returned Intent.
                            String name = result.getData().getStringExtra("name");
                            String address = result.getData().getStringExtra("address");
                            String latitude = result.getData().getStringExtra("latitude");
                            String longitude = result.getData().getStringExtra("longitude");
                            String city = result.getData().getStringExtra("city");
                            // Needs name, latitude and longitude to be non-empty before changing
                            // the filters; city may be null and is then shown as the text "null".
                            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                                commonBean.setLan(latitude);
                                commonBean.setLon(longitude);

                                tvCity.setText(city + "，" + name);
                                getDataFromNet();
                            }
                        }
                    }
                });
    }

    /**
     * Binds one ContentBean per row from item_new_hotel_list_layout; clicks on the registered
     * child views go to the listener set in initData.
     */
    class ListAdapter extends BaseQuickAdapter<NewHotelListBean.ContentBean, BaseViewHolder> {


        public ListAdapter(int layoutResId) {
            super(layoutResId);

        }

        @Override
        protected void convert(BaseViewHolder holder, NewHotelListBean.ContentBean item) {
            holder.setText(R.id.tv_sight_name, item.getTitle());
            LabelsView labelsView = holder.getView(R.id.labels);
            holder.setText(R.id.tv_yu_pian, item.getBrowse() + "浏览");
            ImageView ivSmallImage = holder.getView(R.id.riv_sight_cover);
            // Registers three child views for clicks; the listener in initData has cases for the
            // cover image and slAll.
            holder.addOnClickListener(R.id.riv_sight_cover, R.id.slAll,R.id.btn_lingquan_yue);

            Glide.with(mContext).load(item.getScenery_img()).into(ivSmallImage);
            holder.setText(R.id.tv_lingquan_jine,item.getCoupon());

            holder.setGone(R.id.labels, !TextUtils.isEmpty(item.getAttribute()));
            if (!TextUtils.isEmpty(item.getAttribute())) {
                String jsonString = item.getAttribute();
                // The attribute string is split on commas into one label each, e.g. "wifi,parking"
                // gives two labels, "wifi" and "parking".
                String[] split = jsonString.split(",");
                labelsView.setLabels(Arrays.asList(split), new LabelsView.LabelTextProvider<String>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, String data) {
                        return data;
                    }
                });
            }

            TextView tv_jiazhi_huaxian = holder.getView(R.id.tv_jiazhi_huaxian);
            tv_jiazhi_huaxian.setText("¥" + item.getBiao_price());
            // Setting the flags replaces the paint's existing flags with strike-through plus
            // anti-aliasing, so the list price shows as crossed out.
            tv_jiazhi_huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            holder.setText(R.id.tv_xianshou_price, item.getTicket_price() + "");
            holder.setText(R.id.tv_sight_pingjia, item.getKf_name() + "");

            holder.setText(R.id.tv_suishiketui,  item.getRefund_ticket() + "");

            // Visibility of tv_new_up depends only on whether sj equals the string "0"; a null sj
            // counts as not equal.
            holder.setGone(R.id.tv_new_up, "0".equals(item.getSj()));


        }


    }



}
