/*
 * Builds and runs the home screen: a paged grid of category entrances, a horizontal list of nearby
 * places, a two-column feed of recommended products, and a two-column trends feed that is shown
 * only on wide screens. setInitView binds the views, creates every adapter, and then starts the
 * network loads that fill those adapters. The two feeds each keep their own 1-based page counter,
 * which moves forward on load-more and moves back when a request fails. The current area comes
 * from preferences and can change through the city picker result or a city-switch dialog; either
 * way the nearby list is reloaded. EventBus events and an instant-messaging listener let other
 * screens refresh or patch the trends feed and pop up rescue notices. Startup pop-ups (notice,
 * ticket tips, activity ads) are limited by dates and ids stored in preferences.
 */
package com.example.yjf.tata.shouye;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.MyIMEvent;
import com.example.yjf.tata.base.MyTrendsEvent;
import com.example.yjf.tata.base.ScanActivity;
import com.example.yjf.tata.base.bean.BaiduLocation;
import com.example.yjf.tata.base.bean.CheckUpdateBean;
import com.example.yjf.tata.base.bean.OpenCityBean;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.chat.bean.GongGaoBean;
import com.example.yjf.tata.dialog.GongGaoDialog;
import com.example.yjf.tata.faxian.FullyStaggeredGridLayoutManager;
import com.example.yjf.tata.faxian.dongtai.DongTaiBean;
import com.example.yjf.tata.faxian.dongtai.HomeDongTaiAdapter;
import com.example.yjf.tata.faxian.tencentlive.bean.TencentUserSignBean;
import com.example.yjf.tata.main.LocationActivity;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.main.MainActivity;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.message.UserInfo;
import com.example.yjf.tata.receive.PushMessageReceiverBean;
import com.example.yjf.tata.shouye.activity.BuyTicketOrderConfirmActivity;
import com.example.yjf.tata.shouye.activity.NewHotelContentActivity;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.shouye.activity.YuYueListActivity;
import com.example.yjf.tata.shouye.activity.YuYueTicketTimeSelectedActivity;
import com.example.yjf.tata.shouye.adapter.CageGoryViewPagerAdapter;
import com.example.yjf.tata.shouye.adapter.EntranceAdapter;
import com.example.yjf.tata.shouye.adapter.HomeRecommendBannerAdapter;
import com.example.yjf.tata.shouye.bean.DayReservationBean;
import com.example.yjf.tata.shouye.bean.HomeActivityPushBean;
import com.example.yjf.tata.shouye.bean.HomeProductIndexBean;
import com.example.yjf.tata.shouye.bean.HomeSharePoster;
import com.example.yjf.tata.shouye.bean.ModelHomeEntrance;
import com.example.yjf.tata.shouye.bean.MoreZhouBianBean;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.shouye.bean.UserTypeBean;
import com.example.yjf.tata.shouye.dialog.ADHomeFragmentDialog;
import com.example.yjf.tata.shouye.dialog.ShowTicketTipsHomeFragmentDialog;
import com.example.yjf.tata.shouye.view.CircleLineIndicator;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BottomChooseShareTypeActionUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.LogUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ServiceSelectDialog;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.example.yjf.tata.wode.bean.GetUserHomeBean;
import com.example.yjf.tata.wode.rescue.activity.RescueContentActivity;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.example.yjf.tata.zijia.activity.ComedActivity;
import com.example.yjf.tata.zijia.activity.HotelContentActivity;
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.lihang.ShadowLayout;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.beta.Beta;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads back; the two must match, or the
     * copied values stay null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * The views below are injected by ButterKnife.bind in setInitView. They are null before that
     * call, so any method that touches them must run after the layout has been inflated and bound.
     */
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ivShareSpot)
    ImageView ivShareSpot;
    /**
     * Close button for the floating share container llXuanfu. getShareSpotPoster decides whether
     * that container appears at all.
     */
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.ll_xuanfu)
    LinearLayout llXuanfu;
    /**
     * Membership banner. getUserVIPState shows or hides it based on the server-side VIP status,
     * and onResume forces it visible for users who are not logged in.
     */
    @BindView(R.id.rl_huiyuan_view)
    RelativeLayout rlHuiyuanView;
    @BindView(R.id.iv_zhuce)
    ImageView ivZhuce;
    @BindView(R.id.iv_close_huiyuan)
    ImageView ivCloseHuiyuan;

    /**
     * Left column: the recommended-product feed and the refresh layout that drives its
     * pull-to-refresh and load-more.
     */
    @BindView(R.id.recycler_tuijian)
    RecyclerView recyclerTuijian;
    @BindView(R.id.refreshLayout_left)
    SmartRefreshLayout refreshLayoutLeft;
    /**
     * Right column: the trends feed and its own refresh layout, paged separately through the pager
     * field.
     */
    @BindView(R.id.rv_dongtai_right)
    RecyclerView rvDongtaiRight;
    @BindView(R.id.refreshLayout_right)
    SmartRefreshLayout refreshLayoutRight;

    /**
     * Container for the right column. handleZheDiePing sets it VISIBLE only when the real screen
     * width is at least 600dp.
     */
    @BindView(R.id.layout_dongtai)
    LinearLayout layoutDongtai;
    /**
     * Holds one RecyclerView page per block of HOME_ENTRANCE_PAGE_SIZE entrances. The indicator
     * below mirrors its page count and position.
     */
    @BindView(R.id.viewPagerTop)
    ViewPager viewPagerTop;
    @BindView(R.id.text_location)
    TextView textLocation;
    @BindView(R.id.layout_search)
    ShadowLayout layoutSearch;
    /**
     * Horizontal list of nearby place titles, filled by getZhouBianDataFromNet and opened through
     * the item click handler in initZhouBian.
     */
    @BindView(R.id.recycler_nearby)
    RecyclerView recyclerNearby;
    @BindView(R.id.ivSaoMa)
    ImageView ivSaoMa;
    @BindView(R.id.indicator)
    CircleLineIndicator indicator;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.textView69)
    TextView textView69;
    @BindView(R.id.btn_nearby)
    ImageView btnNearby;
    @BindView(R.id.lltuijiandongtai_right)
    LinearLayout lltuijiandongtaiRight;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.iv_mianfeipiao)
    ImageView ivMianfeipiao;
    /**
     * Fixed list of category entrances built in initChannelButton. Each page of viewPagerTop is
     * handed the whole list together with its page index.
     */
    private List<ModelHomeEntrance> homeEntranceList;
    /**
     * Number of entrances per ViewPager page. With a 5-column grid, one full page holds two rows.
     */
    private static final int HOME_ENTRANCE_PAGE_SIZE = 10;
    private HomeDongTaiAdapter homeDongTaiAdapter;
    private NearbyAdapter nearbyAdapter;
    private RecommendAdapter recommendAdapter;

    @BindView(R.id.homeEntranceLayout)
    LinearLayout homeEntranceLayout;
    /**
     * 1-based page number of the recommended feed. It is incremented before a load-more request
     * and decremented when that request fails or returns a non-success code, so the same page is
     * asked for again next time.
     */
    int pager_recommend = 1;
    /**
     * 1-based page number of the trends feed, with the same roll-back rule as pager_recommend.
     * Every event-driven reload resets it to 1.
     */
    int pager = 1;
    /**
     * Current area name, sent as the query in the nearby request. initTitle seeds it, and the city
     * picker or the city-switch dialog replaces it.
     */
    private String area_name;
    /**
     * Filled from the stored "y" and "x" preferences each time getUserVIPState runs.
     */
    private String latitude;
    private String longitude;
    /**
     * Starts empty and is replaced in initTitle by the stored area id or a fixed default, before
     * any request reads it.
     */
    private String area_id = "";
    /**
     * Kept as fields so removeMessageListener can unregister exactly the instances that
     * addMessageListener registered.
     */
    private V2TIMSimpleMsgListener simpleMsgListener;
    private V2TIMAdvancedMsgListener advancedMsgListener;

    /**
     * Factory that stores the two strings as arguments, so they come back through getArguments
     * after the system recreates the fragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against a fragment created without newInstance; in that case both params stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View setInitView() {
        // Inflated with a null parent, so the root's own layout params are not applied here. The
        // returned view becomes the fragment's content through BaseFragment.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, inflate);
        // Pads the top bar llTop below the status bar and switches status-bar icons to dark so
        // they show on a light header.
        ImmersionBar.with(this)
                .titleBar(llTop)
                .statusBarDarkFont(true)
                .init();
        // onResume also registers with EventBus; the check keeps a second register call from
        // running on an object that is already subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The init methods create the adapters and layout managers first, because the requests
        // started below deliver their results into those adapters.
        initChannelButton();//这里ICON _可以看做是头部内容
        initTitle();
        initZhouBian();
        initDongTai();
        initHomeRecommend();
        handleZheDiePing();

        // Loads the nearby list and, through getZhouBianDataFromNet, also the share-poster button
        // state.
        getZhouBianDataFromNet();
        Beta.checkUpgrade(false, false);
        // Compares the server's city for the stored coordinates with the label that initTitle just
        // set, so it must run after initTitle.
        setNowLication();

        // Left feed: load-more asks for the next recommend page. Refresh reloads the nearby list
        // and VIP state, then restarts the feed from page 1.
        refreshLayoutLeft.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager_recommend++;
                getHomeRecommendDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After finishLoadMoreWithNoMoreData the layout stops offering load-more.
                // Resetting here lets a fresh list page again.
                refreshLayoutLeft.resetNoMoreData();
                getZhouBianDataFromNet();
                getUserVIPState();
                pager_recommend = 1;
                getHomeRecommendDataFromNet();
            }
        });

        // Right feed: load-more fetches the next trends page, and refresh restarts from page 1 and
        // also refreshes the VIP state.
        refreshLayoutRight.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                getShouYeGuangChang();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                getShouYeGuangChang();
                getUserVIPState();
            }
        });



        // Initial trends load. pager is set to 1 explicitly so page 1 replaces the adapter data
        // instead of appending to it.
        pager = 1;
        getShouYeGuangChang();

        // 获取消息接收监听
        addMessageListener();
        //显示首页弹框
        showHomePush();

        // Shows the notice dialog at most once per calendar day, using the date stored under
        // "home_gonggao".
        getGongGaoFromNet();
        getUserVIPState();//获取会员状态
        // Initial recommend load. pager_recommend starts at 1 from its field initializer, so the
        // adapter's data is replaced.
        getHomeRecommendDataFromNet();
        return inflate;
    }

    /**
     * Posts user id, page number and a page size of 10. The same callback serves the first load,
     * pull-to-refresh and load-more, and it branches on pager_recommend.
     */
    private void getHomeRecommendDataFromNet() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefUtils.getParameter("user_id"));
        params.put("pager", pager_recommend + "");
        params.put("pageSize", "10");
        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/Homeproduct/index", params, HomeProductIndexBean.class, new RequestCallBack<HomeProductIndexBean>() {
            @Override
            public void requestSuccess(HomeProductIndexBean json) {
                // Both finish calls run on every success because the callback cannot tell whether
                // a refresh or a load-more started it; finishing one that is not running has no
                // visible effect.
                refreshLayoutLeft.finishRefresh();
                refreshLayoutLeft.finishLoadMore();

                // Code 1 means success here. Page 1 replaces the list and later pages append. An
                // empty or null page marks the end: for example, if page 3 comes back empty,
                // load-more is switched off and pager_recommend stays 3 until a refresh resets it.
                if (json.getCode() == 1) {
                    List<HomeProductIndexBean.DataBean.ListBean> list = json.getData().getList();
                    if (pager_recommend == 1) {
                        recommendAdapter.setNewData(list);
                    } else {
                        recommendAdapter.addData(list);
                    }
                    if (null == list || list.size() == 0) {
                        refreshLayoutLeft.finishLoadMoreWithNoMoreData();
                    }
                } else if (pager_recommend > 1) {
                    // Example: load-more moves the counter from 2 to 3 and the server answers with
                    // an error code. The counter goes back to 2, so the next load-more asks for
                    // page 3 again. Page 1 is never decremented.
                    pager_recommend--;
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshLayoutLeft.finishRefresh();
                refreshLayoutLeft.finishLoadMore();
                // Same roll-back as for a non-success code, applied when the request itself fails.
                if (pager_recommend > 1) {
                    pager_recommend--;
                }
            }
        });

    }

    /**
     * Recommended items use a two-column vertical staggered grid, so cells of different heights
     * (set through their aspect ratio) pack into columns.
     */
    private void initHomeRecommend() {

        recommendAdapter = new RecommendAdapter(R.layout.home_tuijian);
        FullyStaggeredGridLayoutManager fullyStaggeredGridLayoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerTuijian.setLayoutManager(fullyStaggeredGridLayoutManager);
        recyclerTuijian.setAdapter(recommendAdapter);
    }

    /**
     * The empty view appears when the trends adapter holds no items, for example after page 1
     * comes back empty.
     */
    private void initDongTai() {
        homeDongTaiAdapter = new HomeDongTaiAdapter(R.layout.dongtai_home_item);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        homeDongTaiAdapter.setEmptyView(emptyView);
        rvDongtaiRight.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvDongtaiRight.setAdapter(homeDongTaiAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        removeMessageListener();
    }

    /**
     * Each listener is removed only if set and then cleared. This lets the method run when nothing
     * is registered, and lets addMessageListener call it first so at most one pair of listeners is
     * ever attached.
     */
    private void removeMessageListener() {
        if (simpleMsgListener != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
            simpleMsgListener = null;
        }
        if (advancedMsgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener);
            advancedMsgListener = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        handleZheDiePing();
    }

    /**
     * @Description: 屏幕足够宽时显示右侧动态栏
     */
    private void handleZheDiePing() {
        // Uses the real screen width in dp. For example, a width of 411dp hides the trends column
        // and 673dp shows it, the cut-off being 600.
        float realScreenWidthDp = UIUtils.getRealScreenWidthDp(getContext());
        Log.i("config", "," + "屏幕宽 :" + realScreenWidthDp);
        Log.i("config", "," + "屏幕宽getRealScreenWidthDp :" + UIUtils.getRealScreenWidthDp(App.getContext()));
        if (realScreenWidthDp >= 600) {
            layoutDongtai.setVisibility(View.VISIBLE);
        } else {
            layoutDongtai.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_close, R.id.btn_nearby, R.id.ivSaoMa, R.id.ivShareSpot, R.id.iv_close_huiyuan, R.id.iv_kefu, R.id.iv_mianfeipiao, R.id.iv_zhuce, R.id.layout_search, R.id.ll_address, R.id.lltuijiandongtai_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                llXuanfu.setVisibility(View.GONE);
                break;
            case R.id.btn_nearby:
                // Starts a new location fix, then opens the nearby screen with the "y" and "x"
                // values currently in preferences, the same keys used elsewhere as latitude and
                // longitude.
                new BaiduLocation().baiduLocation();//重新定位
                ComedActivity.forward(getActivity(), "1", "2", PrefUtils.getParameter("y"), PrefUtils.getParameter("x"));
                break;
            case R.id.ivSaoMa:
                homeSaoMa();
                break;
            case R.id.ivShareSpot:
                // Sends the same request as getShareSpotPoster, but on success opens the
                // share-type chooser with the poster's ticket id, background image and code image.
                Map<String, String> params = new HashMap<>();
                params.put("tt_number", PrefUtils.getParameter("tt_number") + "");
                params.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/weixin/displaycodenewhome", params, HomeSharePoster.class, new RequestCallBack<HomeSharePoster>() {
                    @Override
                    public void requestSuccess(HomeSharePoster json) {
                        if (json.getCode() == 1) {
                            HomeSharePoster.DataBean data = json.getData();
                            BottomChooseShareTypeActionUtils.show(getActivity(), data.getTicket_id() + "", data.getBg_img(), data.getCode_img());
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {

                    }
                });
                break;
            case R.id.iv_close_huiyuan:
                rlHuiyuanView.setVisibility(View.GONE);
                break;
            case R.id.iv_kefu:
                // Opens the customer-service chooser dialog with the given theme and title.
                ServiceSelectDialog dialog = new ServiceSelectDialog(getActivity(), R.style.testDialog, "客服");
                dialog.show();
                break;
            case R.id.iv_mianfeipiao:
                YuYueListActivity.forward(getContext(), "");
                break;
            case R.id.iv_zhuce:
                // Logged-in users with a network connection go to the membership center. Logged-in
                // users without a connection get no action, and guests are sent to login.
                if (AppUtils.IsLogin()) {
                    if (AppUtils.IsHaveInternet(getContext())) {
                        HuiYuanZhongXinTwoActivity.forward(getContext());
                    }
                } else {
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.layout_search:
                openActivity(HomeSerchActivity.class);
                break;
            case R.id.ll_address:
                Intent intentCity = new Intent(getContext(), LocationActivity.class);
                // Request code 111 is the one onActivityResult checks to read back the chosen area
                // id and name.
                startActivityForResult(intentCity, 111);
                break;
            case R.id.lltuijiandongtai_right:
                // Switches the main screen to the discover tab, then posts an event that other
                // subscribers use to show more discover content.
                MainActivity.goToFaXian();
                EventBus.getDefault().post(new MyEvent("跳转更多发现"));
                break;
        }

    }

    /**
     * Re-runs location, copies the stored coordinates into fields, and then asks the server for
     * the user's VIP status, which drives the membership banner and, when IM is enabled, the
     * signature request.
     */
    public void getUserVIPState() {
        new BaiduLocation().baiduLocation();    //重新定位
        latitude = PrefUtils.getParameter("y");
        longitude = PrefUtils.getParameter("x");
        Map<String, String> params = new HashMap<>();
        params.put("device_id", AppUtils.getId(getActivity()));
        params.put("area_id", area_id);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("user_id", PrefUtils.getParameter("user_id"));
        //获取用户会员状态
        Map<String, String> userTypeParams = new HashMap<String, String>();
        userTypeParams.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://mag.partner-api.example:99/api/tatapublic/userType", userTypeParams, UserTypeBean.class, new RequestCallBack<UserTypeBean>() {
            @Override
            public void requestSuccess(UserTypeBean json) {
                // This endpoint reports success through getStatus() == 200, unlike the recommend
                // endpoint's code 1. vip_status 1 or 3 shows the banner with the purchase image, 2
                // hides it with the trial image, and any other value hides it.
                if (json.getStatus() == 200) {
                    if (json.getData().getVip_status() == 1) {
                        rlHuiyuanView.setVisibility(View.VISIBLE);
                        ivZhuce.setImageResource(R.mipmap.sy_huiyuan_goumai);
                    } else if (json.getData().getVip_status() == 2) {
                        ivZhuce.setImageResource(R.mipmap.sy_huiyuan_shiyong);
                        rlHuiyuanView.setVisibility(View.GONE);
                    } else if (json.getData().getVip_status() == 3) {
                        rlHuiyuanView.setVisibility(View.VISIBLE);
                        ivZhuce.setImageResource(R.mipmap.sy_huiyuan_goumai);
                    } else {
                        rlHuiyuanView.setVisibility(View.GONE);
                    }
                    // Only when IM is enabled and the SDK's login status equals 3 does it request
                    // a user signature from the server and store the user id and nickname in the
                    // UserInfo singleton.
                    if (App.use_im) {
                        int loginStatus = V2TIMManager.getInstance().getLoginStatus();
                        LogUtil.i("wangwu_loginstatus", "onResume: " + loginStatus);
                        if (3 == loginStatus) {
                            OkHttpUtils
                                    .post()
                                    .url("https://api.travel-app.example:99/api/Timuseruig/getIMSig")
                                    .addParams("user_id", PrefUtils.getParameter("user_id"))
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Request request, Exception e) {

                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            // Parsing yields null for a response that does not map
                                            // to the bean; the null checks then skip the update.
                                            TencentUserSignBean tencentUserSignBean = JsonUtil.parseJsonToBean(response, TencentUserSignBean.class);
                                            if (null != tencentUserSignBean && 200 == tencentUserSignBean.getCode()) {
                                                TencentUserSignBean.ContentBean contentBean = tencentUserSignBean.getContent();

                                                if (null != contentBean) {
                                                    Log.e("王五 消息通知", "要登录IM了");
                                                    String userSignature = contentBean.getUserSig();
                                                    String HeadImg = contentBean.getHead_img();
                                                    String nick_name = contentBean.getNick_name();
                                                    UserInfo.getInstance().setUserId(PrefUtils.getParameter("user_id"));
                                                    UserInfo.getInstance().setName(nick_name);
                                                    Log.e("王五 消息通知", "准备登录IM了");
                                                    Log.e("王五 消息通知", "登录IM结束");
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });

    }

    /**
     * 接收事件
     */
    public void onEvent(MyEvent myEvent) {
        final String msg = myEvent.getMsg();
        if (TextUtils.equals("登录成功了", msg)) {
            pager = 1;
            refreshLayoutRight.setEnableLoadMore(true);
//            设置动态刷新
            getShouYeGuangChang();//设置有关发现的刷新

        } else if (TextUtils.equals("收到求助信息", msg)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getJiuYuan(getActivity(), myEvent.getData());
                }
            });
        }
        // Upload, delete, login and publish events all reset the trends feed to page 1, re-enable
        // load-more and fetch again.
        if ("视频上传成功".equals(myEvent.getMsg())) {
            pager = 1;
            refreshLayoutRight.setEnableLoadMore(true);
            getShouYeGuangChang();
        } else if (TextUtils.equals("删除了自己的视频", msg)) {
            pager = 1;
            refreshLayoutRight.setEnableLoadMore(true);
            getShouYeGuangChang();
        } else if (TextUtils.equals("登陆了一下", msg)) {
            pager = 1;
            refreshLayoutRight.setEnableLoadMore(true);
            getShouYeGuangChang();
        } else if (TextUtils.equals("动态点赞或取消", msg)) {
            // The event data is "contentId_praise", for example "42_1". The first item with
            // content id 42 gets praise "1" and is rebound with the "dianzan" payload for a
            // partial update. The method returns after that first match.
            String stringExtra = myEvent.getData();
            String[] split = stringExtra.split("_");
            String trendsid = split[0];
            List<DongTaiBean.ContentBean.CirclelistBean> data = homeDongTaiAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (trendsid.equals(data.get(i).getContent_id())) {
                    data.get(i).setPraise(split[1]);
                    homeDongTaiAdapter.notifyItemChanged(i, "dianzan");
                    return;
                }
            }
        } else if (TextUtils.equals("发布动态", msg)) {
            pager = 1;
            refreshLayoutRight.setEnableLoadMore(true);
            getShouYeGuangChang();
        } else if (TextUtils.equals("动态直播状态改变", msg)) {
            // The event data is a user id. Every item posted by that user gets live_static "0" and
            // is redrawn. There is no early return because one user can have several items in the
            // feed.
            String stringExtra = myEvent.getData();
            List<DongTaiBean.ContentBean.CirclelistBean> data = homeDongTaiAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (stringExtra.equals(data.get(i).getUser_id())) {
                    data.get(i).setLive_static("0");
                    homeDongTaiAdapter.notifyItemChanged(i);
                }

            }
        }
    }

    /**
     * Trends events that carry an id. A collect change updates only the first matching item's
     * model without a rebind, while a delete removes the first matching row from the adapter.
     */
    public void onEvent(MyTrendsEvent myTrendsEvent) {
        final String msg = myTrendsEvent.getMsg();
        if (TextUtils.equals("收藏或取消", msg)) {
            List<DongTaiBean.ContentBean.CirclelistBean> data = homeDongTaiAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (myTrendsEvent.getTrandsID().equals(data.get(i).getContent_id())) {
                    data.get(i).setCollect(myTrendsEvent.getCollect());
                    return;
                }
            }
        } else if (TextUtils.equals("删除自己动态", msg)) {
            List<DongTaiBean.ContentBean.CirclelistBean> data = homeDongTaiAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (myTrendsEvent.getTrandsID().equals(data.get(i).getContent_id())) {
                    homeDongTaiAdapter.remove(i);
                    return;
                }
            }
        } else if (TextUtils.equals("收到求助信息", msg)) {

        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!AppUtils.IsLogin()) {
            rlHuiyuanView.setVisibility(View.VISIBLE);
            ivZhuce.setImageResource(R.mipmap.sy_huiyuan_goumai);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Map<String, String> params = new HashMap<String, String>();
        // Reads the user id through PrefUtils.getString with an empty default, while most other
        // requests here use getParameter.
        params.put("user_id", PrefUtils.getString(App.getContext(), "user_id", ""));
        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/Scenic/getUserHome", params, GetUserHomeBean.class, new RequestCallBack<GetUserHomeBean>() {
            @Override
            public void requestSuccess(GetUserHomeBean json) {
                if (json.getCode() == 200) {

                    PrefUtils.putParameter("my_nick_name", json.getContent().getNick_name());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });

        // Marks the fragment visible again on every resume.
        setUserVisibleHint(true);

    }

    //获取分享海报
    public void getShareSpotPoster() {
        Map<String, String> params = new HashMap<>();
        params.put("tt_number", PrefUtils.getParameter("tt_number") + "");
        params.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/weixin/displaycodenewhome", params, HomeSharePoster.class, new RequestCallBack<HomeSharePoster>() {
            @Override
            public void requestSuccess(HomeSharePoster json) {
                if (json.getCode() == 1) {
                    HomeSharePoster.DataBean data = json.getData();
                    if (data.getIs_display() == 1) {
                        llXuanfu.setVisibility(View.VISIBLE);
                        Picasso.with(getActivity()).load(data.getButton_img()).into(ivShareSpot);
                    } else {
                        llXuanfu.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    /**
     * Builds a top-anchored popup from the rescue JSON delivered by the event. The popup is
     * neither focusable nor dismissed by outside touches, so it stays until the close icon is
     * tapped or the body is tapped, which opens the rescue detail for that id.
     */
    private void getJiuYuan(Activity activity, String data) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.home_pop_layout, null);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        TextView tvYouChang = view.findViewById(R.id.tvYouChang);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        RelativeLayout rlAll = view.findViewById(R.id.rlAll);
        PushMessageReceiverBean.ContentBean rescueHomeBean = JsonUtil.parseJsonToBean(data, PushMessageReceiverBean.ContentBean.class);

        PopupWindow mPopupWindow;//PopUpWindow对象
        mPopupWindow = new PopupWindow(getActivity());
        // A price string of exactly "0" gets the free label; any other value gets the paid label.
        if (rescueHomeBean.getPrice().equals("0")) {//免费
            tvYouChang.setText("求助救援信息【免费】");
        } else {//有偿
            tvYouChang.setText("求助救援信息【有偿】");
        }
        tvTitle.setText(rescueHomeBean.getTitle() + "");
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background is set so the popup shows only its inflated layout, without the
        // default window background.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setFocusable(false);//如果需要点击外面区域取消popupWindow，就设置true
        mPopupWindow.setOutsideTouchable(false);
        //设置SelectPicPopupWindow弹出窗体的布局
        mPopupWindow.setContentView(view);
        mPopupWindow.setClippingEnabled(true);
        mPopupWindow.setAnimationStyle(R.style.TopAnimation);
        // Anchored to the activity's decor view at the top, offset 100 pixels downward.
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.CLIP_HORIZONTAL, 0, 100);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RescueContentActivity.forward(activity, rescueHomeBean.getId() + "");
                mPopupWindow.dismiss();
            }
        });
    }


    /**
     * Version check that decides whether to show the startup pop-ups. With code 0 they appear only
     * if the server versionCode is not newer than the installed one; for example, server 42
     * against installed 41 skips them. Any other code, or a failed request, shows them.
     */
    private void showHomePush() {
        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api//index/version", new HashMap(), CheckUpdateBean.class, new RequestCallBack<CheckUpdateBean>() {
            @Override
            public void requestSuccess(CheckUpdateBean json) {
                if (json.getCode() == 0) {
                    if (json.getVersionCode() <= UpdateUtils.getVersionCode(getContext())) {
                        getHomeActivityPush();
                    }
                } else {
                    getHomeActivityPush();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                getHomeActivityPush();
            }
        });

    }

    /**
     * Once per day: today's date formatted as yyyy-MM-dd is compared with the stored value, and
     * the request runs only when they differ. The date is saved only after a type-1 notice is
     * shown, so a day with no such notice is checked again on the next start.
     */
    private void getGongGaoFromNet() {
        String toString = PrefUtils.getParameter("home_gonggao");
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String newTime = simpleDateFormat.format(date);
        if (!TextUtils.equals(newTime, toString)) {
            HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/Im/home", new HashMap(), GongGaoBean.class, new RequestCallBack<GongGaoBean>() {
                @Override
                public void requestSuccess(GongGaoBean json) {
                    if (json.getCode() == 1) {
                        if (json.getData().getType() == 1) {
                            GongGaoDialog gongGaoDialog = new GongGaoDialog();
                            gongGaoDialog.setData(json.getData().getTitle(), json.getData().getList());
                            gongGaoDialog.show(getChildFragmentManager(), "gonggaoim");
                            PrefUtils.putParameter("home_gonggao", newTime);
                        }
                    } else {
                        // A code other than 1 shows the server's message as a toast.
                        showToastShort(json.getMsg());
                    }

                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });
        }
    }

    /**
     * With code 1, shows a reminder dialog built from the first reservation's spot name and
     * subscribe id.
     */
    private void showTicketTips() {
        Map<String, String> param = new HashMap<>();
        param.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/scenic/day_reservation", param, DayReservationBean.class, new RequestCallBack<DayReservationBean>() {
            @Override
            public void requestSuccess(DayReservationBean json) {
                if (json.getCode() == 1) {
                    // 有数据
                    new ShowTicketTipsHomeFragmentDialog(
                            getContext(),
                            ((DayReservationBean.DataBean) json.getData().get(0)).getSpot_name(),
                            ((DayReservationBean.DataBean) json.getData().get(0)).getSubscribe_id()
                    ).show();

                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    //    首页弹窗接口
    private void getHomeActivityPush() {
        /**
         * 判断今天是否有预约门票信息 先判断
         */
        showTicketTips();
        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/home/event_push", new HashMap(), HomeActivityPushBean.class, new RequestCallBack<HomeActivityPushBean>() {
            @Override
            public void requestSuccess(HomeActivityPushBean json) {
                if (json.getCode() == 1) {
                    //读取sp里面的数据 sp 当前日期-活动id
                    ArrayList<String> savedTimeAndId = PrefUtils.getListData("homeactivity", String.class);

                    // savedTime is the part of the first saved entry before the first underscore.
                    // For example, "D1_5" gives "D1", and it stays empty when nothing is stored.
                    int savedCount = savedTimeAndId.size();
                    //sp 时间判断
                    String savedTime = "";
                    if (savedCount > 0) {
                        //有记录 取第0条
                        String quChuVal = savedTimeAndId.get(0);
                        String[] split = quChuVal.split("_");
                        savedTime = split[0];
                    }
                    //判断今天是否弹窗
                    List<HomeActivityPushBean.DataBean> data = json.getData();
                    // An empty activity list from the server clears the stored record, so the next
                    // non-empty response is treated as new.
                    if ((null == data || data.size() == 0)) {
                        //取数据原本数据为空
                        PrefUtils.putListData("homeactivity", new ArrayList());
                    } else {


                        if ((null == savedTimeAndId || savedTimeAndId.size() == 0)) {
                            //sp 中没有记录
                            HomeActivityPushBean.DataBean dataBean = data.get(0);
                            ArrayList sp = new ArrayList();
                            sp.add(dataBean.getDay_time() + "_" + dataBean.getId());
                            PrefUtils.putListData("homeactivity", sp);

                            ADHomeFragmentDialog adHomeFragmentDialog = new ADHomeFragmentDialog();
                            adHomeFragmentDialog.setData(dataBean);
                            adHomeFragmentDialog.show(getChildFragmentManager(), "ad");
                        } else {
                            //sp 缓存时间==今天时间             //list 是否包含
                            if (TextUtils.equals(savedTime, json.getDay_time())) {
                                for (int k = 0; k < data.size(); k++) {
                                    HomeActivityPushBean.DataBean dataBean = data.get(k);
                                    if (savedTimeAndId.contains(dataBean.getDay_time() + "_" + dataBean.getId())) {
                                        //包含 直接执行到下一次循环，不做任何操作
                                    } else {
                                        //不包含 存入sp
                                        savedTimeAndId.add(dataBean.getDay_time() + "_" + dataBean.getId());
                                        PrefUtils.putListData("homeactivity", savedTimeAndId);
                                        ADHomeFragmentDialog adHomeFragmentDialog = new ADHomeFragmentDialog();
                                        adHomeFragmentDialog.setData(dataBean);
                                        adHomeFragmentDialog.show(getChildFragmentManager(), "ad");
                                        break;
                                    }
                                }
                            } else {
                                //不相等 清除所有sp
                                PrefUtils.putListData("homeactivity", new ArrayList());
                                HomeActivityPushBean.DataBean dataBean = data.get(0);
                                ArrayList sp = new ArrayList();
                                sp.add(dataBean.getDay_time() + "_" + dataBean.getId());
                                PrefUtils.putListData("homeactivity", sp);

                                ADHomeFragmentDialog adHomeFragmentDialog = new ADHomeFragmentDialog();
                                adHomeFragmentDialog.setData(dataBean);
                                adHomeFragmentDialog.show(getChildFragmentManager(), "ad");
                            }
                        }
                    }


                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    /**
     * Binds only the title text. Item clicks are routed by type_id in initZhouBian.
     */
    class NearbyAdapter extends BaseQuickAdapter<MoreZhouBianBean.ContentBean, BaseViewHolder> {

        public NearbyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MoreZhouBianBean.ContentBean item) {
            helper.setText(R.id.tv_spot_name, item.getTitle());
        }
    }


    /**
     * Only when IM is enabled: any previous listeners are removed first, then a simple listener
     * and an advanced listener are attached to the SDK. Only one-to-one text messages reach the
     * rest of the app; the other callbacks just log or defer to the base class.
     */
    public void addMessageListener() {
        if (App.use_im) {
            Log.e("王五 消息通知", "addMessageListener---正在添加消息接收监听");
            removeMessageListener();
            simpleMsgListener = new V2TIMSimpleMsgListener() {
                /**
                 * 收到 C2C 文本消息。
                 */
                @Override
                public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                    super.onRecvC2CTextMessage(msgID, sender, text);
                    Log.e("王五 消息通知", "addMessageListener---" + text);
                    // Reposts the message for other screens, with display text built as "nickname
                    // : text", for example "A : hello", and the sender object attached.
                    EventBus.getDefault().post(new MyIMEvent("消息来了", sender.getNickName() + " : " + text, sender));
                }

                /**
                 * 收到 C2C 自定义（信令）消息。
                 */
                @Override
                public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                    super.onRecvC2CCustomMessage(msgID, sender, customData);
                    Log.e("王五 消息通知", "addMessageListener---" + msgID);
                }

                /**
                 * 收到群文本消息。
                 */
                @Override
                public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                    super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                }

                /**
                 * 收到群自定义（信令）消息。
                 */
                @Override
                public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                    super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                }
            };
            V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener);

            advancedMsgListener = new V2TIMAdvancedMsgListener() {
                /**
                 * 新收到一条消息，记录文本和视频消息。
                 * @param msg 消息体
                 */
                @Override
                public void onRecvNewMessage(V2TIMMessage msg) {
                    super.onRecvNewMessage(msg);
                    // Element type 1 is read through the text element and type 5 through the video
                    // element. Both are only logged, and other types are ignored.
                    if (msg.getElemType() == 1) {
                        LogUtil.i("王五 消息通知  文本类型", "onRecvNewMessage: " + msg.getNickName() + "---" + msg.getSender() + "---" + msg.getTextElem().getText() + "---");
                    } else if (msg.getElemType() == 5) {
                        LogUtil.i("王五 消息通知  视频", "onRecvNewMessage: " + msg.getNickName() + "---" + msg.getSender() + "---" + msg.getVideoElem().getVideoUUID() + "---");
                    }
                }

                /**
                 * 收到 C2C 单聊已读消息
                 */
                @Override
                public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                    super.onRecvC2CReadReceipt(receiptList);
                }

                /**
                 * 收到消息撤回。
                 * @param msgID 消息ID
                 */
                @Override
                public void onRecvMessageRevoked(String msgID) {
                    super.onRecvMessageRevoked(msgID);
                }
            };
            V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener);
        }
    }

    /**
     * Requests one trends page: stored coordinates, user id, type "5", pager as the page number,
     * 10 items, and empty fan, keyword and city filters. As with the recommend feed, page 1
     * replaces the list and later pages append.
     */
    private void getShouYeGuangChang() {
        Map<String, String> mparams = new HashMap<>();
        mparams.put("longitude", "" + PrefUtils.getString(App.context, "x", ""));
        mparams.put("latitude", PrefUtils.getString(App.context, "y", ""));
        mparams.put("user_id", PrefUtils.getParameter("user_id"));
        mparams.put("fans_id", "");
        mparams.put("type", "5");
        mparams.put("keyword", "");
        mparams.put("pageNumber", pager + "");
        mparams.put("pageSize", "10");
        mparams.put("city", "");
        //获取动态广场列表
        HttpUtils.postHttpMessage("https://api.travel-app.example:99/api/Home/trendsnew", mparams, DongTaiBean.class, new RequestCallBack<DongTaiBean>() {
            @Override
            public void requestSuccess(DongTaiBean json) {
                refreshLayoutRight.finishRefresh();
                refreshLayoutRight.finishLoadMore();

                // Code 200 means success here. An empty page shows a "no more data" toast but
                // leaves load-more enabled, so the user can keep pulling and each try asks for the
                // next page.
                if (json.getCode() == 200) {
                    List<DongTaiBean.ContentBean.CirclelistBean> circlelist = json.getContent().getCirclelist();
                    List<DongTaiBean.ContentBean.CirclelistBean> bannerlist = json.getContent().getCirclelist();
                    if (pager == 1) {
                        homeDongTaiAdapter.setNewData(circlelist);
                    } else {
                        homeDongTaiAdapter.addData(circlelist);
                    }
                    if (json.getContent().getCirclelist() == null || json.getContent().getCirclelist().size() == 0) {
                        showToastShort("没有更多数据啦!");
                    }
                } else if (pager > 1) {
                    // A non-success code on a later page rolls the counter back so that page is
                    // fetched again; page 1 is left unchanged.
                    pager--;
                }

            }

            @Override
            public void requestError(String errorMsg, int errorType) {

                refreshLayoutRight.finishRefresh();
                refreshLayoutRight.finishLoadMore();
                if (pager > 1) {
                    pager--;
                }

            }
        });
    }

    /**
     * Asks the server which city contains the stored coordinates. If the answer and the current
     * label are both non-empty and differ, a dialog offers to switch; cancelling leaves everything
     * unchanged.
     */
    private void setNowLication() {
        Map<String, String> params = new HashMap<>();
        params.put("longitude", PrefUtils.getString(App.context, "x", ""));
        params.put("latitude", PrefUtils.getString(App.context, "y", ""));
        //获取定位城市
        HttpUtils.postHttpMessage("http://203.0.113.10:8082/tt/service/cityList.do", params, OpenCityBean.class, new RequestCallBack<OpenCityBean>() {
            @Override
            public void requestSuccess(OpenCityBean json) {

                // Nothing happens when either name is empty, which covers a server answer without
                // a city and a label that was never set.
                if (json.getCode() == 200) {
                    String area_name = json.getContent().getArea_name();
                    String toString = textLocation.getText().toString();
                    if (TextUtils.isEmpty(area_name) || TextUtils.isEmpty(toString)) {

                    } else {
                        if (!area_name.equals(toString)) {
                            new DialogUtils.Builder(getActivity(),
                                    true,
                                    true,
                                    "您当前所在城市为" + "\"" + area_name + "\"" + "是否切换",
                                    "切换",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 1.修改area_id 防止切换城市后数据不准确
                                            // 2.重新获取该City数据
                                            dialog.dismiss();
                                            area_id = json.getContent().getArea_id();
                                            // The local area_name hides the field inside this
                                            // callback, so the field is reached through
                                            // HomeFragment.this. Both the field and area_id must
                                            // be updated before getZhouBianDataFromNet reads them.
                                            HomeFragment.this.area_name = area_name;
                                            getZhouBianDataFromNet();
                                            textLocation.setText(area_name);
                                            // Persists the choice so initTitle restores the same
                                            // city and area id next time.
                                            PrefUtils.putParameter("current_location", area_name);
                                            PrefUtils.putParameter("current_area_id", area_id);
                                        }
                                    },
                                    "取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }
                            ).create().show();
                        }
                    }

                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    /**
     * Nearby items open by type_id: "1" opens the scenic-spot page, "3" the hotel page, and "2"
     * the food page on every sub-branch. Any other type_id does nothing.
     */
    private void initZhouBian() {
        nearbyAdapter = new NearbyAdapter(R.layout.nearby_text);
        recyclerNearby.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerNearby.setAdapter(nearbyAdapter);

        nearbyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MoreZhouBianBean.ContentBean contentBean = nearbyAdapter.getData().get(position);
                String type_id = contentBean.getType_id();
                if ("1".equals(type_id)) {
                    Intent intent = new Intent(getContext(), SightSpotContentActivity.class);//景点
                    intent.putExtra("id", contentBean.getId());
                    startActivity(intent);
                } else if ("3".equals(type_id)) {//酒店
                    Intent intent2 = new Intent(getContext(), HotelContentActivity.class);
                    intent2.putExtra("id", contentBean.getId());
                    startActivity(intent2);
                } else if ("2".equals(type_id)) {
                    if (TextUtils.isEmpty(contentBean.getType())) {
                        Intent intent3 = new Intent(getContext(), NewFoodContentActivity.class);
                        intent3.putExtra("id", contentBean.getId());
                        startActivity(intent3);
                    } else {
                        if ("0".equals(contentBean.getType())) {//旧特产
                            Intent intent = new Intent(getContext(), NewFoodContentActivity.class);
                            intent.putExtra("id", contentBean.getId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), NewFoodContentActivity.class);
                            intent.putExtra("id", contentBean.getId());
                            startActivity(intent);
                        }
                    }


                }
            }
        });
    }

    private void initTitle() {
        // Falls back to a fixed city name and area id when preferences hold none. The label gets
        // the same fallback so it matches area_name.
        area_name = TextUtils.isEmpty(PrefUtils.getParameter("current_location")) ? "哈尔滨市" : PrefUtils.getParameter("current_location");
        area_id = TextUtils.isEmpty(PrefUtils.getParameter("current_area_id")) ? "230100" : PrefUtils.getParameter("current_area_id");
        textLocation.setText(TextUtils.isEmpty(PrefUtils.getParameter("current_location")) ? "哈尔滨市" : PrefUtils.getParameter("current_location"));
    }

    /**
     * Builds the entrance pages: the entrance count divided by the page size, rounded up, gives
     * the number of RecyclerView pages, each a 5-column grid of the fixed 112dp height. Each
     * EntranceAdapter receives the full list plus its page index and the page size.
     */
    private void initChannelButton() {
        homeEntranceList = new ArrayList<>();
        homeEntranceList.add(new ModelHomeEntrance(1, "门票", R.mipmap.pic_shouye_menpiao));
        homeEntranceList.add(new ModelHomeEntrance(2, "景区", R.mipmap.pic_shouye_jingqu));
        homeEntranceList.add(new ModelHomeEntrance(4, "美食", R.mipmap.pic_shouye_food));
        homeEntranceList.add(new ModelHomeEntrance(5, "酒店民宿", R.mipmap.pic_shouye_hotel));
        homeEntranceList.add(new ModelHomeEntrance(8, "沓巴士", R.mipmap.pic_shouye_bus));
        homeEntranceList.add(new ModelHomeEntrance(3, "商城", R.mipmap.pic_shouye_shop));
        homeEntranceList.add(new ModelHomeEntrance(11, "旅行师", R.mipmap.pic_shouye_zijia));

        homeEntranceList.add(new ModelHomeEntrance(6, "旅拍师", R.mipmap.pic_shouye_lvpai));
        homeEntranceList.add(new ModelHomeEntrance(7, "直播", R.mipmap.pic_shouye_live));
        homeEntranceList.add(new ModelHomeEntrance(14, "城市生活", R.mipmap.pic_shouye_qinzi));


        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(getContext(), 112));
        viewPagerTop.setLayoutParams(layoutParams);


        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // With the 10 entries above and a page size of 10, ceil(10 / 10) gives 1 page; adding an
        // eleventh entry would give ceil(1.1) = 2 pages.
        int pagerSize = (int) Math.ceil(homeEntranceList.size() * 1.0 / (HOME_ENTRANCE_PAGE_SIZE));
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < pagerSize; i++) {
            RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.item_home_entrance_vp, viewPagerTop, false);
            recyclerView.setLayoutParams(layoutParams);
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            EntranceAdapter entranceAdapter = new EntranceAdapter(getActivity(), homeEntranceList, i, HOME_ENTRANCE_PAGE_SIZE);
            recyclerView.setAdapter(entranceAdapter);
            viewList.add(recyclerView);
        }

        CageGoryViewPagerAdapter vpAdapter = new CageGoryViewPagerAdapter(viewList);
        viewPagerTop.setAdapter(vpAdapter);

        // The indicator is sized to the page count here and again on every scroll, then moved to
        // the page being scrolled.
        indicator.setSize(viewPagerTop.getAdapter().getCount());
        viewPagerTop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.setSize(viewPagerTop.getAdapter().getCount());
                indicator.transform(false, position, 0);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the city picker's request code and ignores an empty result Intent. A
        // non-empty id replaces area_id. A non-empty name updates the label, saves both values and
        // reloads the nearby list, so an id returned without a name is kept in memory but not
        // saved.
        if (requestCode == 111 && data != null) {
            String data_area_id = data.getStringExtra("area_id");
            String data_area_name = data.getStringExtra("area_name");
            if (!TextUtils.isEmpty(data_area_id)) {
                area_id = data_area_id;
            }
            if (!TextUtils.isEmpty(data_area_name)) {
                area_name = data_area_name;
                textLocation.setText(data_area_name);
                PrefUtils.putParameter("current_location", area_name);
                PrefUtils.putParameter("current_area_id", area_id);
                getZhouBianDataFromNet();
            }
        }
    }

    /**
     * Always refreshes the share-poster button first, then asks for page 1 of nearby places within
     * 0 to 1000 km, queried by the current area name and the stored coordinates. Code 200 replaces
     * the whole list.
     */
    private void getZhouBianDataFromNet() {
        getShareSpotPoster();
        Map<String, String> params = new HashMap<>();
        params.put("dis_km", "1000");
        params.put("pageNumber", "1");
        params.put("query", area_name);
        params.put("type", "0");
        params.put("start_km", "0");
        params.put("longitude", PrefUtils.getParameter("x"));
        params.put("latitude", PrefUtils.getParameter("y"));
        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/Home/nearbyc", params, MoreZhouBianBean.class, new RequestCallBack<MoreZhouBianBean>() {
            @Override
            public void requestSuccess(MoreZhouBianBean json) {
                if (json.getCode() == 200) {
                    List<MoreZhouBianBean.ContentBean> content = json.getContent();
                    nearbyAdapter.setNewData(content);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
            }
        });
    }

    /**
     * Guests get a toast and the login screen. Logged-in users are asked for camera and storage
     * permission, with an explanation dialog before the request and a settings dialog after a
     * permanent denial.
     */
    public void homeSaoMa() {
        if (AppUtils.IsLogin()) {
            PermissionX.init(getActivity())
                    //扫一扫开始
                    .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason((scope, deniedList) -> {
                        scope.showRequestReasonDialog(deniedList, "使用扫码功能过程中需要获取相机权限和存储权限才能正常使用", "允许", "拒绝");
                    })
                    .onForwardToSettings((scope, deniedList) -> {
                        scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝");
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        // Full grant opens the scanner in the "jiahaoyou" mode. Any denial opens
                        // this app's system settings page and shows a toast.
                        if (allGranted) {
                            ScanActivity.forward(getContext(), "jiahaoyou");
                        } else {
                            Intent mIntent = new Intent();
                            mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri mUri = Uri.parse("package:" + (getActivity().getPackageName()));
                            mIntent.setData(mUri);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(mIntent);
                            Toast.makeText(getContext(), "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                        }
                    });
        } else {
            ToastUtils.showShort("请先登录");
            startActivity(new Intent(getActivity(), LoginFirstStepActivity.class));
        }


    }


    /**
     * Recommended cells use two layouts: type "1" shows an auto-looping image banner, and every
     * other type shows a cover card that opens a detail screen through jumpSightSpot.
     */
    class RecommendAdapter extends BaseQuickAdapter<HomeProductIndexBean.DataBean.ListBean, BaseViewHolder> {

        public RecommendAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeProductIndexBean.DataBean.ListBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_name, item.getShop_name() + "");
            helper.setText(R.id.tv_bofang_num, item.getBrowse() + "");
            ImageView iv_lable = helper.getView(R.id.iv_lable);
            ImageView iv_play_btn = helper.getView(R.id.iv_play_btn);
            ConstraintLayout cl_banner = helper.getView(R.id.cl_banner);
            BannerViewPager bannerViewPager = helper.getView(R.id.banner_view);
            LinearLayout layout_other = helper.getView(R.id.layout_other);
            CustomShapeImageView civ_fengmian = helper.getView(R.id.civ_fengmian);
            if ("1".equals(item.getType())) {
                cl_banner.setVisibility(View.VISIBLE);
                layout_other.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bannerViewPager.getLayoutParams();
                // The server-supplied width and height become a ConstraintLayout ratio. For
                // example, 750 and 1000 give "750:1000", so a column-wide banner 300px across gets
                // a height of 400px.
                layoutParams.dimensionRatio = item.getWidth() + ":" + item.getHeight();
                bannerViewPager.setLayoutParams(layoutParams);
                // 设置banner
                bannerViewPager.setCanLoop(true)
                        .setInterval(4000)
                        .setScrollDuration(1500)
                        .setIndicatorStyle(4)
                        .setIndicatorSliderGap(BannerUtils.dp2px(3))
                        .setIndicatorSlideMode(4)//滑动模式
                        .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp3))
                        .setIndicatorSliderColor(getResources().getColor(R.color.white), getResources().getColor(R.color.white))
                        .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp3), getResources().getDimensionPixelOffset(R.dimen.dp_15))
                        .setIndicatorMargin(0, 0, 0, BannerUtils.dp2px(4))
                        .setLifecycleRegistry(getLifecycle())
                        .setIndicatorGravity(0)
                        .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                            @Override
                            public void onPageClick(View clickedView, int position) {
                            }
                        }).setAdapter(new HomeRecommendBannerAdapter(getContext())).create();
                // 刷新数据
                bannerViewPager.refreshData(item.getBannerlist());
            } else {
                cl_banner.setVisibility(View.GONE);
                layout_other.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) civ_fengmian.getLayoutParams();
                layoutParams.dimensionRatio = item.getWidth() + ":" + item.getHeight();
                civ_fengmian.setLayoutParams(layoutParams);
                Glide.with(mContext).load(item.getImg()).into(civ_fengmian);
                CustomShapeImageView civ_head = helper.getView(R.id.civ_head);
                Glide.with(mContext).load(item.getShop_img()).into(civ_head);

                // The corner label image is shown only when the item has a label URL; otherwise
                // the view is hidden, so a recycled cell does not keep an old label.
                if (TextUtils.isEmpty(item.getDex_img())) {
                    iv_lable.setVisibility(View.GONE);
                } else {
                    iv_lable.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(item.getDex_img()).into(iv_lable);
                }
                layout_other.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpSightSpot(item);
                    }
                });
                // The play icon is shown when the video field equals "0" and hidden for any other
                // value.
                if ("0".equals(item.getVideo())) {
                    iv_play_btn.setVisibility(View.VISIBLE);
                } else {
                    iv_play_btn.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Routes a card tap by type: "2" scenic spot, "7" web page, "6" ticket reservation, "5"
         * priority ticket purchase, "8" goods, "3" food, "4" hotel. Any other type does nothing.
         * Every branch uses scenic_id as the target id.
         */
        private void jumpSightSpot(HomeProductIndexBean.DataBean.ListBean mData) {
            if ("2".equals(mData.getType())) {//2  景区
                SightSpotContentActivity.forward(mContext, mData.getScenic_id() + "");
            }
            //web页面打开
            else if ("7".equals(mData.getType())) {
                CommonWebActivity.forward(App.context, mData.getUrl(), "");
            }
            // 预约门票
            else if ("6".equals(mData.getType())) {
                // Reservations require login. The scenic id is passed for both id parameters, with
                // false and 0 as the remaining arguments.
                if (AppUtils.IsLogin()) {
                    YuYueTicketTimeSelectedActivity.forward(mContext, false, mData.getScenic_id(), mData.getScenic_id(), 0);
                } else {
                    ToastUtils.show("请先登录");
                    mContext.startActivity(new Intent(mContext, LoginFirstStepActivity.class));
                }
                //优先购门票
            } else if ("5".equals(mData.getType())) {
                if (AppUtils.IsLogin()) {
                    Map<String, String> paramss = new HashMap<>();
                    paramss.put("user_id", PrefUtils.getParameter("user_id"));
                    paramss.put("ticketinfo_id", mData.getScenic_id() + "");
                    // Before a priority purchase, the server reports the user's status. 1 asks for
                    // real-name details, 2 opens order confirmation with vip_pt 1, 3 offers
                    // membership renewal, and 0 offers membership activation. Any code other than
                    // 200, or any other status, does nothing.
                    HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/Home/subscribe_status", paramss, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                        @Override
                        public void requestSuccess(SubscribeStatusBean json) {
                            if (200 == json.getCode()) {
                                if (1 == json.getUser_status()) {//未实名
                                    new DialogUtils.Builder(
                                            mContext, true, true,
                                            ConstantsFiled.buy_weishiming,
                                            "填写",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int i) {
                                                    dialog.dismiss();
                                                    mContext.startActivity(new Intent(mContext, ShiMingMessageActivity.class));
                                                }
                                            },
                                            "取消",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int i) {
                                                    dialog.dismiss();
                                                }
                                            }

                                    ).create().show();
                                } else if (2 == json.getUser_status()) {//正常状态
                                    Intent intentLegal = new Intent(mContext, BuyTicketOrderConfirmActivity.class);
                                    intentLegal.putExtra("id", mData.getScenic_id() + "");
                                    intentLegal.putExtra("ticket_id", mData.getScenic_id() + "");
                                    intentLegal.putExtra("vip_pt", 1);
                                    mContext.startActivity(intentLegal);
                                } else if (3 == json.getUser_status()) {//过期
                                    new DialogUtils.Builder(
                                            mContext, true, true,
                                            ConstantsFiled.qiangpiao_tips_xufei,
                                            "续费",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    HuiYuanZhongXinTwoActivity.forward(mContext);
                                                }
                                            },
                                            "取消",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }
                                    ).create().show();
                                } else if (0 == json.getUser_status()) {//未开通
                                    new DialogUtils.Builder(
                                            mContext, true, true,
                                            ConstantsFiled.qiangpiao_tips,
                                            "开通",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    HuiYuanZhongXinTwoActivity.forward(mContext);
                                                }
                                            },
                                            "取消",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }
                                    ).create().show();
                                }
                            }


                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {

                        }
                    });

                } else {
                    ToastUtils.show("请先登录");
                    mContext.startActivity(new Intent(mContext, LoginFirstStepActivity.class));
                }
            } else if ("8".equals(mData.getType())) {
                Intent intent = new Intent(mContext, ShiPinGoodsContentActivity.class);
                intent.putExtra("goods_id", mData.getScenic_id() + "");
                mContext.startActivity(intent);
            } else if ("3".equals(mData.getType())) {//美食
                Intent intent = new Intent(mContext, NewFoodContentActivity.class);
                intent.putExtra("id", mData.getScenic_id());
                mContext.startActivity(intent);
            } else if ("4".equals(mData.getType())) {//酒店
                Intent intent = new Intent(mContext, NewHotelContentActivity.class);
                intent.putExtra("id", mData.getScenic_id() + "");
                mContext.startActivity(intent);
            }


        }
    }
}
