/*
 * Builds the bus home screen, which has a paged list of recommended lines, a search form and a
 * booking button on each line. getDataFromNet loads pages of 10 into BusListAdapter. The shared
 * pager field is reset by pull-to-refresh, raised by load-more, and lowered again when a later
 * page fails. The search form takes the destination from StationListActivity through an activity
 * result launcher and the date from BottomChooseDateDialog. It checks that both are set before
 * opening SearchTravelBusListActivity. The booking button first asks the server for the user's
 * subscription status. Depending on the answer, it offers membership, real-name entry or renewal,
 * or goes straight to the ticket page.
 */
package com.example.yjf.tata.bus.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.bus.activity.BuyTravelBusTicketActivity;
import com.example.yjf.tata.bus.activity.MyTravelBusOrderList;
import com.example.yjf.tata.bus.activity.SearchTravelBusListActivity;
import com.example.yjf.tata.bus.activity.StationListActivity;
import com.example.yjf.tata.bus.adapter.BusListAdapter;
import com.example.yjf.tata.bus.bean.TodayRecommendLineListBean;
import com.example.yjf.tata.bus.dialog.BottomChooseDateDialog;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.hjq.toast.ToastUtils;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelBusFragment extends BaseFragment {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.recycler_luxian)
    RecyclerView recyclerLuxian;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.btn_start_station)
    TextView btnStartStation;
    @BindView(R.id.btn_end_station)
    TextView btnEndStation;
    @BindView(R.id.btn_choose_date)
    TextView btnChooseDate;
    @BindView(R.id.btn_chaxun)
    ShadowLayout btnChaxun;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    /**
     * Bundle keys used by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * One-based page number sent with each list request. It is shared by refresh, load-more and
     * both response handlers.
     */
    private int pager = 1;  //今日推荐参数
    private String mParam1;
    private String mParam2;
    private LoadingLayout wrap;
    private BusListAdapter busListAdapter;
    /**
     * Station id from the result with code 101. The search button only checks that it is
     * non-empty.
     */
    private String id;
    /**
     * Station name from the same result. It is shown on the end-station button and is what the
     * search actually sends.
     */
    private String site_name;
    private ActivityResultLauncher<Intent> intentActivityResultLauncher;

    public TravelBusFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps the parameters in the arguments Bundle rather than in fields, so they survive when the
     * system re-creates the fragment through the empty constructor.
     */
    public static TravelBusFragment newInstance(String param1, String param2) {
        TravelBusFragment fragment = new TravelBusFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    protected View setInitView() {
        //最外层布局
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_travel_bus, null);
        ButterKnife.bind(this, inflate);
        rlTitle.setVisibility(View.GONE);
        tvTitle.setText("沓巴士");
        tvRightBtn.setText("我的订单");
        tvRightBtn.setTextColor(Color.parseColor("#ffffff"));
        // AndroidX requires result launchers to be registered before the fragment is started, so
        // this happens while the view is set up rather than inside the click handler.
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only result code 101 carries a station. A back press or any other code leaves
                // the earlier choice in place. On 101 the result Intent is read without a null
                // check.
                if (result.getResultCode() == 101) {
                    id = result.getData().getStringExtra("id");
                    site_name = result.getData().getStringExtra("site_name");
                    btnEndStation.setText(site_name);
                }
            }
        });
        // Runs after ButterKnife.bind, because initData uses the bound views.
        initData();
        return inflate;
    }

    @Override
    protected void lazyLoad() {

    }

    protected void initData() {
        // Wraps the list in a loading state view. Its retry button reloads the current page.
        wrap = LoadingLayout.wrap(recyclerLuxian);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });
        // Load-more raises the page before requesting. Refresh goes back to page 1 and turns
        // load-more back on, because an empty page switches it off.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pager = 1;
                smartRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        busListAdapter = new BusListAdapter(R.layout.item_travel_bus_today_recommend);
        recyclerLuxian.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Shown by the adapter whenever its list is empty, for example when page 1 comes back with
        // no lines.
        View view = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
        busListAdapter.setEmptyView(view);
        recyclerLuxian.setAdapter(busListAdapter);
        busListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                       @Override
                                                       public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                           switch (view.getId()){
                                                               case R.id.btn_yuding:
                                                                   // The progress dialog stays up until either callback
                                                                   // below calls stopProgressDialog.
                                                                   showProgressDialog(getActivity(),false);
                                                                   //去预定,从后台获取数据，判断身份跳转不同页面
                                                                   Map<String, String> map = new HashMap<>();
                                                                   map.put("user_id", PrefUtils.getParameter("user_id"));
                                                                   // Asks for the current user's subscription status,
                                                                   // using the user_id saved in preferences.
                                                                   HttpUtils.postHttpMessage("http://api.coachline.example:99/api/Home/subscribe_status", map, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                                                                       @Override
                                                                       public void requestSuccess(SubscribeStatusBean json) {
                                                                           stopProgressDialog();
                                                                           // This endpoint signals success with 200, unlike the
                                                                           // list endpoint, which uses 1. Any other code shows
                                                                           // the server message as a toast.
                                                                           if (200 == json.getCode()) {
                                                                               // Status 0 offers to open membership, 1 asks for
                                                                               // real-name details, 2 books directly and 3 offers
                                                                               // renewal. Any other value does nothing once the
                                                                               // progress dialog has closed.
                                                                               if (json.getUser_status() == 0) {  //未开通
                                                                                   new DialogUtils.Builder(getContext(), true, true,
                                                                                           ConstantsFiled.qiangpiao_tips, "开通", new DialogInterface.OnClickListener() {
                                                                                       public void onClick(DialogInterface dialog, int which) {
                                                                                           dialog.dismiss();
                                                                                           startActivity(new Intent(getContext(), HuiYuanZhongXinTwoActivity.class));
                                                                                       }
                                                                                   }, "取消", new DialogInterface.OnClickListener() {
                                                                                       public void onClick(DialogInterface dialog, int which) {
                                                                                           dialog.dismiss();
                                                                                       }
                                                                                   }).create().show();
                                                                               } else if (1 == json.getUser_status()) { //未实名
                                                                                   new DialogUtils.Builder(getContext(), true, true,
                                                                                           ConstantsFiled.qiangpiao_weishiming, "填写", new DialogInterface.OnClickListener() {
                                                                                       public void onClick(DialogInterface dialog, int which) {
                                                                                           dialog.dismiss();
                                                                                           startActivity(new Intent(getContext(), ShiMingMessageActivity.class));
                                                                                       }
                                                                                   }, "取消", new DialogInterface.OnClickListener() {
                                                                                       public void onClick(DialogInterface dialog, int which) {
                                                                                           dialog.dismiss();
                                                                                       }
                                                                                   }).create().show();
                                                                               } else if (2 == json.getUser_status()) { //正常开通
                                                                                   // position is the index clicked in the adapter, so
                                                                                   // the ticket page gets that line's id. The first
                                                                                   // argument is passed as an empty string.
                                                                                   BuyTravelBusTicketActivity.forWard(getContext(),"",busListAdapter.getData().get(position).getId());
                                                                               } else if (3 == json.getUser_status()) { //已过期
                                                                                   new DialogUtils.Builder(getContext(), true, true,
                                                                                           ConstantsFiled.qiangpiao_tips_xufei, "续费", new DialogInterface.OnClickListener() {
                                                                                       public void onClick(DialogInterface dialog, int which) {
                                                                                           dialog.dismiss();
                                                                                           startActivity(new Intent(getContext(), HuiYuanZhongXinTwoActivity.class));
                                                                                       }
                                                                                   }, "取消", new DialogInterface.OnClickListener() {
                                                                                       public void onClick(DialogInterface dialog, int which) {
                                                                                           dialog.dismiss();
                                                                                       }
                                                                                   }).create().show();
                                                                               }

                                                                           } else {
                                                                               ToastUtils.show(json.getMsg());
                                                                           }
                                                                       }

                                                                       @Override
                                                                       public void requestError(String errorMsg, int errorType) {
                                                                           stopProgressDialog();
                                                                           showToastShort("服务器内部错误");

                                                                       }
                                                                   });
                                                                   break;
                                                           }
                                                       }
                                                   }
        );
        getDataFromNet();
    }

    private void getDataFromNet() {
        // Both values go as strings. For example, pager 3 sends page "3" and pageSize "10".
        Map map = new HashMap<>();
        map.put("page", pager + "");
        map.put("pageSize", 10 + "");
        HttpUtils.postHttpMessage("http://api.coachline.example:99/api/bus/index", map, TodayRecommendLineListBean.class, new RequestCallBack<TodayRecommendLineListBean>() {
            @Override
            public void requestSuccess(TodayRecommendLineListBean json) {
                // Both finish calls run on every response, because this method serves refresh and
                // load-more alike and either may be the one waiting.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (json.getCode() == 1) {
                    wrap.showContent();
                    List<TodayRecommendLineListBean.DataBean> data = json.getData();
                    // Page 1 replaces the list, and later pages are appended.
                    if (pager == 1) {
                        busListAdapter.setNewData(data);
                    } else {
                        busListAdapter.addData(data);
                    }
                    //判断当前列表是否已经加载完毕
                    if (data == null || data.size() == 0) {
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // A failed later page puts pager back so the next load-more asks for the same
                    // page again. Already loaded rows stay on screen. Only a failure on page 1
                    // brings up the retry view.
                    if (pager > 1) {
                        pager--;
                    } else {
                        wrap.showError();
                    }
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Same rollback as a non-success code, followed by a generic server error toast.
                if (pager > 1) {
                    pager--;
                } else {
                    wrap.showError();
                }
                showToastShort("服务器内部错误");

            }
        });
    }


    @OnClick({R.id.btn_start_station, R.id.btn_end_station, R.id.btn_choose_date, R.id.btn_chaxun, R.id.ll_common_back, R.id.tv_right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start_station:  //开始站点
                break;
            case R.id.btn_end_station: //结束站点

                //关于ActivityResultLauncher的使用
                intentActivityResultLauncher.launch(new Intent(getContext(), StationListActivity.class));
                break;
            case R.id.btn_choose_date: //选择出行日期
                // A new date dialog is built on each click. Only a confirmed date changes
                // selectedDate and the button text.
                BottomChooseDateDialog bottomChooseDateDialog = new BottomChooseDateDialog();
                bottomChooseDateDialog.setOnSureClickedListener(new BottomChooseDateDialog.OnSureClickedListener() {
                    @Override
                    public void sureClicked(String date) {
                        selectedDate = date;
                        btnChooseDate.setText(selectedDate);
                    }
                });
                bottomChooseDateDialog.show(getChildFragmentManager(), "date");
                break;
            case R.id.btn_chaxun: //查询
                // Station is checked before date, so a form with neither set only asks for the
                // station.
                if (TextUtils.isEmpty(id)) {
                    showToastShort("请选择站点");
                } else if (TextUtils.isEmpty(selectedDate)) {
                    showToastShort("请选择出行日期");
                } else {
                    // Searches with the station name and the chosen date string.
                    SearchTravelBusListActivity.forward(getContext(), site_name, selectedDate);
                }
                break;
            case R.id.tv_right_btn: //我的订单
                openActivity(MyTravelBusOrderList.class);
                break;
        }
    }

    /**
     * Starts empty, so the search is refused until a date is confirmed in the date dialog.
     */
    String selectedDate="";

}
