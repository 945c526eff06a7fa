/*
 * Shows the detail screen for one scenic spot, identified by the id passed in the fragment
 * arguments. After the layout is inflated and bound, initView builds the adapters and initData
 * starts the detail and ticket-price requests. The detail callback fills the shared fields
 * (content1, volutionList, title, address, latitude, longitude) and, using the spot's coordinates,
 * chains the nearby-spot, visitor-avatar and reservation-list requests. Click handlers and share
 * or navigation actions read those fields later, so they act fully only after the detail request
 * has succeeded. onResume refreshes the share button and the post feed, and EventBus messages
 * patch the feed in place.
 */
package com.example.yjf.tata.shouye.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.SpeedDialog.dialog.SpeedDialog;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.bean.BaiduLocation;
import com.example.yjf.tata.dialog.ShowShareDialog;
import com.example.yjf.tata.faxian.dongtai.DongTaiAdapter;
import com.example.yjf.tata.faxian.dongtai.DongTaiBean;
import com.example.yjf.tata.faxian.dongtai.FaBuDongTaiActivity;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.shouye.GridItemDecoration;
import com.example.yjf.tata.shouye.activity.BuyTicketOrderConfirmActivity;
import com.example.yjf.tata.shouye.activity.MoreZhouBianListActivity;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.shouye.activity.TicketInfoNewActivity;
import com.example.yjf.tata.shouye.activity.YuYueTicketTimeSelectedActivity;
import com.example.yjf.tata.shouye.adapter.ShouYeBannerAdapter;
import com.example.yjf.tata.shouye.adapter.SightSpotNearByListAdapter;
import com.example.yjf.tata.shouye.adapter.SignSpotContentOrderTicketListAdapter;
import com.example.yjf.tata.shouye.adapter.TicketListOldAdapter;
import com.example.yjf.tata.shouye.bean.CollectionBackBean;
import com.example.yjf.tata.shouye.bean.ComedPeopleListBean;
import com.example.yjf.tata.shouye.bean.MoreZhouBianBean;
import com.example.yjf.tata.shouye.bean.ScenicShareBean;
import com.example.yjf.tata.shouye.bean.ShareIsGoneNewBean;
import com.example.yjf.tata.shouye.bean.SightSpotContentBean;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.shouye.bean.TicketListNewBean;
import com.example.yjf.tata.shouye.bean.YuYueListBean;
import com.example.yjf.tata.shouye.view.ObservableScrollView;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BottomChooseShareTypeActionUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.ServiceSelectDialog;
import com.example.yjf.tata.utils.SharedUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.wode.xiaodian.adapter.ShopBannerAdapter;
import com.example.yjf.tata.wode.xiaodian.bean.BannerBean;
import com.example.yjf.tata.wode.xiaodian.bean.VideoMultyItem;
import com.example.yjf.tata.zijia.activity.ComedActivity;
import com.example.yjf.tata.zijia.adapter.ActivityContentPeopleHeadNewAdapter;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.config.SelectMimeType;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.squareup.picasso.Picasso;
import com.zhpan.bannerview.BannerViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpotContentOldFragment extends BaseFragment {

    @BindView(R.id.iv_caidan)
    ImageView iv_caidan;
    @BindView(R.id.rvHead)
    RecyclerView rvHead;
    @BindView(R.id.recyclerView_huiyuan)
    RecyclerView recyclerView_huiyuan;
    @BindView(R.id.llHeadList)
    LinearLayout llHeadList;
    /**
     * Holds the horizontal row of visitor avatars. getDataFromNet fills it, and the item click in
     * initData casts each item back to ComedPeopleListBean.ContentBean, so the list must only ever
     * hold that type.
     */
    private ActivityContentPeopleHeadNewAdapter activityContentPeopleHeadNewAdapter;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.title_info)
    TextView titleinfo;
    @BindView(R.id.tvRenWen)
    TextView tvRenWen;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rlNewTop)
    RelativeLayout rlNewTop;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tv_title)
    TextView tvTitleTop;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tvDaKa)
    TextView tvDaKa;
    /**
     * Banner at the top of the page. getData passes it the image URLs through create(), and its
     * measured height drives the fade of the title bar in initData.
     */
    @BindView(R.id.banner_view)
    BannerViewPager mViewPager;
    /**
     * Custom scroll view that reports its scroll offset. Its listener is installed only once the
     * banner has been measured, and tvRemarkNum jumps it to dongtaiHeight.
     */
    @BindView(R.id.scrollview)
    ObservableScrollView scrollview;
    /**
     * Argument key for the invite code. The value is read from the "type" entry, so whoever builds
     * this fragment must store the invite code under "type", not under a key named after the
     * invite code.
     */
    private static final String ARG_INVITE_CODE = "type";
    /**
     * Argument key for the spot id. The id read from it is sent as spot_id, scenic_id or ticket_id
     * depending on which endpoint is called.
     */
    private static final String ARG_ID = "id";
    @BindView(R.id.llzhoubian2)
    LinearLayout llzhoubian2;

    @BindView(R.id.rv_shared)
    RecyclerView rvShared;
    @BindView(R.id.tv_more_fujinzhoubian)
    TextView tvLookMoreZhouBian;
    @BindView(R.id.rv_fujinzhoubian)
    RecyclerView rv_fujinzhoubian;
    @BindView(R.id.recyclerView_ticket)
    RecyclerView recyclerView_ticket;
    @BindView(R.id.tvLookMoreTicket)
    TextView tvLookMoreTicket;
    /**
     * Horizontal pager made of a RecyclerView and a PagerSnapHelper. getData rebuilds it on every
     * detail response with an optional video first, followed by the images.
     */
    @BindView(R.id.shop_banner)
    RecyclerView shop_banner;

    /**
     * Starts empty and is overwritten in onCreate when arguments exist. If the key is missing,
     * getString yields null, which is why every later use goes through TextUtils.isEmpty and falls
     * back to "".
     */
    private String invite_code = "";

    @BindView(R.id.ivFreeLogo)
    ImageView ivFreeLogo;

    @BindView(R.id.ivShareGetMoney)
    ImageView ivShareGetMoney;

    @BindView(R.id.llBangDan)
    LinearLayout llBangDan;

    @BindView(R.id.tvBangDan)
    TextView tvBangDan;

    /**
     * Block for the reservation list. initView hides it, and it is shown only after the
     * reservation request returns at least one entry.
     */
    @BindView(R.id.ll_qiangpiao)
    RelativeLayout ll_qiangpiao;

    @BindView(R.id.tvCollection)
    TextView tvCollection;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvContentHour)
    TextView tvContentHour;
    @BindView(R.id.tvIsHeZuo)
    TextView tvIsHeZuo;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvLookMorePeo)
    TextView tvLookMorePeo;

    /**
     * Shows either the first three entries of data or all of them. Which one depends on the text
     * of tvLookMoreTicket, which the toggle in onClick reads as its state.
     */
    private TicketListOldAdapter ticketListOldAdapter;

    @BindView(R.id.tvRemarkNum)
    TextView tvRemarkNum;

    @BindView(R.id.tv_more_shared)
    TextView tvMoreShared;
    @BindView(R.id.tvLookService)
    ImageView tvLookService;

    /**
     * Preview list for the top banner. getData clears it and refills it in the same order as the
     * images given to mViewPager, so a clicked banner position indexes straight into it.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    private ArrayList<String> volutionImages = new ArrayList<>();

    private String id;
    /**
     * Image entries from the latest detail response. The share action takes its thumbnail from the
     * first entry and does nothing while this is null or empty.
     */
    private List<SightSpotContentBean.ContentBean.VolutionListBean> volutionList;
    /**
     * Latest detail content. It is null until the first successful getData with a non-null
     * content. collection() returns early while it is null, and the more-nearby link falls back to
     * a fixed city name.
     */
    private SightSpotContentBean.ContentBean content1;

    /**
     * Both values come from the detail response. The share popup, the QR share dialog and the
     * navigation call all read them, so they are null before the detail request has succeeded.
     */
    private String address, title;
    /**
     * Kept as strings exactly as the server sends them. Navigation runs only when both latitude
     * and longitude are non-empty.
     */
    private String latitude;
    private String longitude;

    /**
     * Adapter for the reservation list. QiangPiao and the cover click read entries back from its
     * data by adapter position, so the positions it reports must match its current data.
     */
    private SignSpotContentOrderTicketListAdapter listAdapter;
    /**
     * Set only when the reservation response has a non-empty list. On an empty response the
     * previous value is kept.
     */
    private List<YuYueListBean.ListBean> list;

    /**
     * Reads the arguments before any view exists, so id and invite_code are already set when
     * setInitView starts the network requests. Without arguments, id stays null and is sent as-is.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            invite_code = getArguments().getString(ARG_INVITE_CODE);
            id = getArguments().getString(ARG_ID);
        }
    }

    /**
     * Balances the EventBus registration made in setInitView. It also stops any Jzvd player that
     * autoPlay started, so playback does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Jzvd.releaseAllVideos();
    }

    /**
     * The order matters here. bind must come first because initView touches bound views, and
     * initView must come before initData because initData attaches listeners to the adapters that
     * initView creates. The requests that initData starts return to those same adapters.
     */
    @Override
    protected View setInitView() {
        // With a null root, the attach flag has no effect, and the inflated layout itself is
        // returned. The view therefore has no parent until the fragment machinery adds it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_old_spot_content, null, true);
        ButterKnife.bind(this, view);
        // greenrobot EventBus rejects registering the same subscriber twice. initView repeats this
        // same guarded call, and the isRegistered check keeps the second one harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        return view;
    }

    /**
     * Left empty because loading already starts in setInitView and again in onResume.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Sets up widgets and adapters only. No data is requested here, so the lists stay empty until
     * the callbacks started in initData arrive.
     */
    private void initView() {
        ll_qiangpiao.setVisibility(View.GONE);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        iv_caidan.setVisibility(View.VISIBLE);
        iv_caidan.setImageResource(R.mipmap.icon_new_share);
        // Pads rlTitle below the status bar and switches the status bar to dark icons. The top bar
        // starts transparent over the banner.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        AppUtils.viewDongHua(tvDaKa);
        AppUtils.viewDongHua(ivShareGetMoney);
        mViewPager.setIndicatorVisibility(View.GONE);
        mViewPager.setAdapter(new ShouYeBannerAdapter());
        // Opens the full-screen viewer at the tapped index over imgList. This relies on getData
        // filling imgList in the same order as the images passed to create().
        mViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                ImagePreview.getInstance().setContext(getActivity()).setIndex(position).setImageList(imgList).start();
            }
        });
        // Overrides nothing beyond the default callback, so page changes have no effect of their
        // own.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        mViewPager.setAutoPlay(true);
        tvTitleTop.setText("详情");
        // This decoration is added only to rvShared, the post feed. The ticket list gets no
        // divider.
        GridItemDecoration decoration = new GridItemDecoration(getActivity(), 1);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        // A staggered grid with a single span behaves as a plain vertical list.
        recyclerView_ticket.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        ticketListOldAdapter = new TicketListOldAdapter(R.layout.item_ticket_info);
        recyclerView_ticket.setAdapter(ticketListOldAdapter);
        // Nearby spots scroll horizontally. getDataFromNetZhouBian replaces their data once the
        // detail response supplies coordinates.
        rv_fujinzhoubian.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        sightSpotNearByListAdapter = new SightSpotNearByListAdapter(R.layout.item_nearby_home);
        rv_fujinzhoubian.setAdapter(sightSpotNearByListAdapter);
        rvHead.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        activityContentPeopleHeadNewAdapter = new ActivityContentPeopleHeadNewAdapter(R.layout.item_jingqu_head_layout);
        rvHead.setAdapter(activityContentPeopleHeadNewAdapter);
        rvShared.addItemDecoration(decoration);
        listAdapter = new SignSpotContentOrderTicketListAdapter(R.layout.item_yuyue_list_spot_content);
        // The reservation entries scroll horizontally. Child clicks are routed through initData to
        // QiangPiao or to the spot detail screen.
        recyclerView_huiyuan.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView_huiyuan.setAdapter(listAdapter);
    }

    /**
     * Starts the two independent requests, then installs one-shot layout listeners and the adapter
     * click handlers. The listeners measure views after the first layout pass, which has not
     * happened yet when this runs inside setInitView.
     */
    private void initData() {
        // Detail and ticket prices are requested in parallel. Only the detail response triggers
        // the follow-up requests for nearby spots, visitors and reservations.
        getData();
        getTicketInfoFromNet();
        // The banner height is 0 before layout. Waiting for the first global layout gives a real
        // height, and removing the listener straight away makes the measurement, and the
        // scroll-listener installation, happen only once.
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mViewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // 获取轮播图ViewPager的高度
                imageHeight = mViewPager.getHeight();
                // Fades the top bar from transparent to opaque white as the page scrolls through
                // the banner height. The title text appears once the page has scrolled past the
                // banner.
                scrollview.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                                                int oldx, int oldy) {
                        // At or above the top, the bar is fully transparent and the title is
                        // hidden.
                        if (y <= 0) {
                            tvTitleTop.setVisibility(View.GONE);
                            rlNewTop.setBackgroundColor(Color.argb(0, 255, 255, 255));
                        } else if (y > 0 && y <= imageHeight) {  //滑动距离小于banner图的高度时，背景透明度渐变
                            // A linear fade. For example, with imageHeight 600 and y 150, scale is
                            // 0.25 and alpha is 63.75, which the cast turns into 63. Because this
                            // branch needs y > 0 and y <= imageHeight, imageHeight is positive
                            // here and the division is defined.
                            float scale = (float) y / imageHeight;
                            float alpha = (255 * scale);
                            rlNewTop.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                            tvTitleTop.setVisibility(View.GONE);
                        } else {
                            //滑动到banner下面设置普通颜色
                            tvTitleTop.setVisibility(View.VISIBLE);
                            // Past the banner the bar stays fully opaque and the title stays
                            // visible, whatever the further scroll amount.
                            rlNewTop.setBackgroundColor(Color.argb(255, 255, 255, 255));

                        }
                    }
                });
            }
        });

        // A tap on an avatar opens that user's profile. The user id is concatenated with "" so
        // that a numeric id becomes a string.
        activityContentPeopleHeadNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ComedPeopleListBean.ContentBean item = (ComedPeopleListBean.ContentBean) adapter.getItem(position);
                UserDetailsActivity.goTo(App.context,""+item.getUser_id());
            }
        });

        // Runs once on the first layout and only logs the section's top offset. It is separate
        // from the listener below that records the scroll target.
        llzhoubian2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llzhoubian2.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                Log.e("ceshi", llzhoubian2.getTop() + "");
            }
        });
        // Records the screen y of the nearby section on the first layout into dongtaiHeight, which
        // tvRemarkNum later uses as a scroll target. It is a screen coordinate taken at that
        // moment, not an offset inside the scroll content.
        llzhoubian2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                llzhoubian2.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                // 获取View的坐标
                Log.d("Coordinates", "View coordinates: x=" + x + ", y=" + y);
                dongtaiHeight = y;

                // 移除观察者
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    llzhoubian2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    llzhoubian2.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        // Reservation item children have three actions. The book button calls QiangPiao with 0,
        // the subsidy label calls it with 1, and the cover image opens the spot detail screen for
        // that entry's scenic_id.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                YuYueListBean.ListBean item = (YuYueListBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_yuyue:
                        QiangPiao(position, 0);
                        break;
                    case R.id.riv_sight_cover:
                        String scenic_id = listAdapter.getData().get(position).getScenic_id();
                        Intent intent = new Intent(App.context, SightSpotContentActivity.class);
                        intent.putExtra("id", "" + scenic_id);
                        startActivity(intent);
                        break;
                    case R.id.tvBuTie:
                        QiangPiao(position, 1);
                        break;
                }
            }
        });

        // Ticket item children all go to one of two routes. The book button and the subsidy label
        // go through goOrder with vip_pt 0 or 1. The row goes through goOrder unless new_type is
        // "1", in which case it opens the ticket info screen directly without any subscription
        // check.
        ticketListOldAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TicketListNewBean.DataBean item = (TicketListNewBean.DataBean) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.btn_yuding:
                        goOrder(item, 0);
                        break;
                    case R.id.llAll:
                        if ("1".equals(item.getNew_type())) {
                            TicketInfoNewActivity.forward(getActivity(), "" + item.getId(), "" + item.getTicket_id(),item.getJump_type(), item.getTicket_type(),"");
                        } else {
                            goOrder(item, 0);
                        }
                        break;
                    case R.id.ll_ticket_name:
                        // The name row opens the product page only when the ticket has a non-empty
                        // detail URL. Otherwise the tap does nothing.
                        if (!TextUtils.isEmpty(item.getXq_url())) {
                            CommonWebActivity.forward(getActivity(), item.getXq_url(), "产品详情");
                        }
                        break;
                    case R.id.tvBuTie:
                        goOrder(item, 1);
                        break;
                }
            }
        });

    }

    /**
     * ButterKnife routes taps on every listed id here. An id that is missing from this list never
     * reaches the switch, even if a case exists for it.
     */
    @OnClick({R.id.iv_caidan, R.id.ivShareNew, R.id.tvCollection,
            R.id.tvDaKa, R.id.tvLookContent, R.id.tvLookService, R.id.rl_daohang,
            R.id.tvLookMoreTicket, R.id.ivBackNew, R.id.ivShareGetMoney, R.id.tvLookMorePeo,
            R.id.tv_more_fujinzhoubian, R.id.tvRemarkNum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBackNew:
                getActivity().finish();
                break;
            // Share-for-reward button. The first request decides the mode: type "1" shows a
            // QR-code dialog, and any other type, null included, fetches poster data and opens the
            // poster pager.
            case R.id.ivShareGetMoney:
                Map<String, String> map = new HashMap<>();
                map.put("user_id", "" + PrefUtils.getParameter("user_id"));
                map.put("ticket_id", "" + id);
                // The outer callback closes this progress dialog in both its success and error
                // paths. The nested poster request never touches it.
                showProgressDialog(getActivity(), false);
                HttpUtils.postHttpMessage("http://api.app.example:99/api/Weixin/scenic_share", map, ScenicShareBean.class, new RequestCallBack<ScenicShareBean>() {
                    @Override
                    public void requestSuccess(ScenicShareBean json) {
                        // Only code 1 counts as success for this endpoint. Any other code silently
                        // dismisses the dialog.
                        if (1 == json.getCode()) {

                            ScenicShareBean.DataBean data = json.getData();

                            String static_new = data.getType();
                            if ("1".equals(static_new)) {
                                String code_img = data.getCode_img();
                                // The QR dialog is shown only when the response carries an image.
                                // Without one, a short toast is shown instead.
                                if (!TextUtils.isEmpty(code_img)) {
                                    ShowShareDialog dialog = new ShowShareDialog();
                                    dialog.setData(title, code_img);
                                    dialog.show(getChildFragmentManager(), "showshare");
                                } else {
                                    com.luck.picture.lib.utils.ToastUtils.showToast(getActivity(), "无二维码");
                                }
                            }else{
                                // Sends the user id, the user's tt_number and the spot id. The
                                // poster pager opens only when the response has at least one
                                // background image.
                                Map<String, String> map = new HashMap<>();
                                map.put("user_id", "" + PrefUtils.getParameter("user_id"));
                                map.put("tt_number", "" + PrefUtils.getParameter("tt_number"));
                                map.put("ticket_id", "" + id);
                                HttpUtils.postHttpMessage("http://api.app.example:99/api/weixin/displaycodenew20250121", map, ShareIsGoneNewBean.class, new RequestCallBack<ShareIsGoneNewBean>() {
                                    @Override
                                    public void requestSuccess(ShareIsGoneNewBean json) {
                                        if (1 == json.getCode()) {
                                            if (json.getData().getBg_img().size() > 0) {
                                                BottomChooseShareTypeActionUtils.showViewpager(getActivity(), "" + id, json);
                                            } else {
                                                com.luck.picture.lib.utils.ToastUtils.showToast(App.context, "无海报分享");
                                            }
                                        }
                                    }

                                    @Override
                                    public void requestError(String errorMsg, int errorType) {

                                    }
                                });

                            }
                        }
                        stopProgressDialog();
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                    }
                });


                break;
            // Sharing requires a logged-in user and at least one banner image, which supplies the
            // thumbnail. Before the detail has loaded, the tap does nothing. The same share link
            // is passed as both URL arguments.
            case R.id.ivShareNew:
                if (AppUtils.IsLogin()) {
                    if (volutionList != null && volutionList.size() > 0) {
                        String img = volutionList.get(0).getImg();
                        SharedUtils.showPopupWindow(App.context,
                                getActivity(),
                                title,
                                "http://share.app.example:89/wap/index/scendetail?id=" + id + "&targetAction_iOS=景点详情&android=SightSpotContentActivity2&forward_info_id=" + id,
                                address,
                                img,
                                "http://share.app.example:89/wap/index/scendetail?id=" + id + "&targetAction_iOS=景点详情&android=SightSpotContentActivity2&forward_info_id=" + id,
                                "",
                                "9",
                                id,
                                "0");
                    }
                } else {
                    // A user who is not logged in is sent to the login screen instead of sharing.
                    openActivity(LoginFirstStepActivity.class);
                }

                break;

            // The intro page address is built only from the spot id, so it works even before the
            // detail response arrives.
            case R.id.tvLookContent:
                String intro_url = "http://h5.app.example/h5-details?id=" + id;
                CommonWebActivity.forward(getActivity(), intro_url, "jingdian");
                break;
            // The cast requires the host activity to extend BaseActivity. The call passes all
            // media types plus the spot id, so the publish screen knows which spot the post
            // belongs to.
            case R.id.tvDaKa:
                FaBuDongTaiActivity.forward((BaseActivity) getActivity(), SelectMimeType.ofAll(), "1", id);
                break;
            case R.id.tv_more_fujinzhoubian:
                // Coordinates may still be null here when the detail has not loaded. In that case
                // the city name falls back to the fixed default.
                MoreZhouBianListActivity.forward(getActivity(),longitude,latitude,content1 != null ? content1.getArea_name() : "哈尔滨市");
                break;
            case R.id.tvCollection:
                collection();
                break;
            case R.id.tvLookService:
                new ServiceSelectDialog(getActivity(), R.style.testDialog, "客服").show();
                break;
            // Jumps to the screen y captured for the nearby section on the first layout. Until
            // that layout it is 0, which scrolls to the top.
            case R.id.tvRemarkNum:
                scrollview.scrollTo(0, dongtaiHeight);
                break;
            // The button label is the only state. "查看更多" expands to the full data list and
            // switches the label, and any other label collapses back to the first three. For
            // example, with 5 tickets the collapsed view holds entries 0 to 2.
            case R.id.tvLookMoreTicket:
                if (tvLookMoreTicket.getText().toString().trim().equals("查看更多")) {
                    tvLookMoreTicket.setText("收起");
                    ticketListOldAdapter.setNewData(data);
                } else {
                    // Copies at most the first three entries. With fewer than three, every entry
                    // is kept. This branch expects data to have been set by getTicketInfoFromNet.
                    List<TicketListNewBean.DataBean> list = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        if (i < 3) {
                            list.add(data.get(i));
                        }
                    }
                    ticketListOldAdapter.setNewData(list);
                    tvLookMoreTicket.setText("查看更多");
                }
                // setNewData already refreshes the adapter. This call repeats the refresh for both
                // branches.
                ticketListOldAdapter.notifyDataSetChanged();
                break;
            // Reads the coordinates straight from content1, so this needs a completed detail
            // request.
            case R.id.tvLookMorePeo:
                ComedActivity.forward(getActivity(), id, "1",
                        content1.getLatitude(), content1.getLongitude());

                break;
            case R.id.rl_daohang:
                // Asks for fine and coarse location, explaining the reason first and offering the
                // settings screen after a permanent denial.
                PermissionX.init(getActivity())
                        .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> {
                            scope.showRequestReasonDialog(deniedList, "为了使用导航服务,需要申请示例APP访问位置信息。您可以通过系统\"设置\"进行权限管理。", "允许", "拒绝");
                        })
                        .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                            scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝");
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            // This runs whatever the grant result is, since allGranted is not
                            // checked. Navigation needs only both coordinates and uses the spot
                            // title and address as the destination label.
                            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                                AppUtils.getDiaLocation(getActivity(), latitude, longitude, title, address);
                            }
                        });
                break;
        }
    }

    /**
     * Called on every resume. A logged-out user just has the reward button hidden. A logged-in
     * user gets the button image from the server and a visibility decided by one or two requests.
     */
    private void getShareInfo() {
        if (AppUtils.IsLogin()) {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", "" + PrefUtils.getParameter("user_id"));
            map.put("ticket_id", "" + id);
            showProgressDialog(getActivity(), false);
            // Every path of this request closes the progress dialog. A code-1 success does so when
            // the image finishes loading or fails, and a non-1 code or an error does so at once.
            HttpUtils.postHttpMessage("http://api.app.example:99/api/Weixin/scenic_share", map, ScenicShareBean.class, new RequestCallBack<ScenicShareBean>() {
                @Override
                public void requestSuccess(ScenicShareBean json) {
                    if (1 == json.getCode()) {
                        ScenicShareBean.DataBean data = json.getData();
                        // Both caches are skipped, so each resume downloads the button image again
                        // and a changed image on the server shows up immediately.
                        Glide.with(getActivity()).load(data.getButton_img()).
                                skipMemoryCache(true).
                                diskCacheStrategy(DiskCacheStrategy.NONE).
                                into(new CustomTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        // 加载完成后显示到ImageView上
                                        ivShareGetMoney.setImageDrawable(resource);
                                        stopProgressDialog();
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        stopProgressDialog();
                                    }
                                });
                        // Visibility is set right away, while the image above is still loading. A
                        // visible button can therefore briefly show its previous drawable.
                        int is_display = data.getIs_display();
                        if (is_display == 1) {
                            ivShareGetMoney.setVisibility(View.VISIBLE);
                        } else {
                            // When the first endpoint says hidden, the second endpoint gets the
                            // final say and may show the button again. Its errors leave the button
                            // hidden.
                            ivShareGetMoney.setVisibility(View.INVISIBLE);
                            Map<String, String> map = new HashMap<>();
                            map.put("user_id", "" + PrefUtils.getParameter("user_id"));
                            map.put("tt_number", "" + PrefUtils.getParameter("tt_number"));
                            map.put("ticket_id", "" + id);
                            HttpUtils.postHttpMessage("http://api.app.example:99/api/weixin/displaycodenew20250121", map, ShareIsGoneNewBean.class, new RequestCallBack<ShareIsGoneNewBean>() {
                                @Override
                                public void requestSuccess(ShareIsGoneNewBean json) {
                                    if (1 == json.getCode()) {
                                        int is_display1 = json.getData().getIs_display();
                                        if (is_display1 == 1) {
                                            ivShareGetMoney.setVisibility(View.VISIBLE);
                                        } else {
                                            ivShareGetMoney.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }

                                @Override
                                public void requestError(String errorMsg, int errorType) {

                                }
                            });

                        }
                    } else {
                        stopProgressDialog();
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                }
            });
        } else {
            ivShareGetMoney.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Toggles the favourite state. For example, when content1 reports collection "1", status "0"
     * is sent, and any other value sends "1". A logged-out user gets a toast and the login screen
     * instead.
     */
    private void collection() {
        if (AppUtils.IsLogin()) {
            Map<String, String> paremt = new HashMap<>();
            paremt.put("user_id", "" + PrefUtils.getParameter("user_id"));
            paremt.put("scenic_id", "" + id);
            // Without loaded detail, the current state is unknown, so no request is made.
            if (content1 == null) return;
            paremt.put("status", "1".equals(content1.getCollection()) ? "0" : "1");
            HttpUtils.postHttpMessage("http://api.app.example:99/api/Collectscenic/index", paremt, CollectionBackBean.class, new RequestCallBack<CollectionBackBean>() {
                @Override
                public void requestSuccess(CollectionBackBean json) {
                    // This endpoint reports success as 200. On success the whole detail is
                    // reloaded to redraw the button, and other screens are told about the change
                    // through EventBus. The server message is shown as a toast in every case.
                    if (200 == json.getCode()) {
                        getData();
                        EventBus.getDefault().post(new MyEvent("sight_spot_collect"));
                    }
                    com.luck.picture.lib.utils.ToastUtils.showToast(getActivity(), "" + json.getMsg());
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    showToastShort(errorMsg);
                }
            });
        } else {
            showToastShort("请先登录");
            openActivity(LoginFirstStepActivity.class);
        }
    }

    /**
     * Loads the spot detail and redraws most of the screen from it, then starts the nearby,
     * visitor and reservation requests. It runs from initData and again after each successful
     * favourite toggle. Without network it only shows a toast.
     */
    private void getData() {
        if (AppUtils.IsHaveInternet(getActivity())) {
            showProgressDialog(getActivity(), false);
            Map<String, String> map = new HashMap<>();
            // The spot id is sent as spot_id here, while the other endpoints take it as scenic_id
            // or ticket_id.
            map.put("spot_id", id);
            map.put("user_id", PrefUtils.getParameter("user_id"));

            ZiJiaHttpsUtils.spotDetail(map, new RequestCallBack<SightSpotContentBean>() {
                @Override
                public void requestSuccess(SightSpotContentBean json) {
                    // Only code 200 with non-null content updates anything. Otherwise the screen
                    // keeps what it had, and the dialog is still closed below.
                    if (200 == json.getCode()) {
                        content1 = json.getContent();
                        if (content1 != null) {
                            // The free-for-members badge is loaded with Picasso only when the
                            // response carries an image URL. Otherwise the badge is hidden.
                            String free_vip = content1.getFree_vip();
                            if (!TextUtils.isEmpty(free_vip)) {
                                Picasso.with(App.context)
                                        .load(free_vip)
                                        .into(ivFreeLogo);
                                ivFreeLogo.setVisibility(View.VISIBLE);
                            } else {
                                ivFreeLogo.setVisibility(View.GONE);
                            }
                            tvRemarkNum.setText("" + content1.getComment_num());

                            // An empty value leaves the service button as it was. Only "1" shows
                            // it, and any other value hides it.
                            String kf_display = content1.getKf_display();
                            if (!TextUtils.isEmpty(kf_display)) {
                                if ("1".equals(kf_display)) {
                                    tvLookService.setVisibility(View.VISIBLE);
                                } else {
                                    tvLookService.setVisibility(View.GONE);
                                }
                            }

                            titleinfo.setText(content1.getTitle_info());

                            // imageList feeds the top banner, and imgList feeds its preview. Both
                            // are built in the same order, so a banner position maps to the same
                            // preview index.
                            volutionList = content1.getVolutionList();
                            List<String> imageList = new ArrayList<>();
                            imgList.clear();
                            for (int i=0; i < volutionList.size(); i++) {
                                String img = volutionList.get(i).getImg();
                                imageList.add(img);
                                imgList.add(img);
                            }
                            // This count covers the images only. The shop_banner counter further
                            // down overwrites it with a total that also includes the video.
                            tvNum.setText("1/" + imageList.size());


                            // An empty or missing value is treated the same as not collected. Only
                            // "1" shows the collected style.
                            String collection = content1.getCollection();
                            if (!TextUtils.isEmpty(collection)) {
                                if ("1".equals(collection)) {
                                    tvCollection.setText("已收藏");
                                    tvCollection.setBackgroundResource(R.mipmap.bg_jingqu_collected);
                                } else {
                                    tvCollection.setText("收藏");
                                    tvCollection.setBackgroundResource(R.mipmap.bg_jingqu_collect);
                                }
                            } else {
                                tvCollection.setBackgroundResource(R.mipmap.bg_jingqu_collect);
                                tvCollection.setText("收藏");
                            }

                            tvRenWen.setText(content1.getHobby());
                            tvTips.setText(content1.getMember_time());

                            // spot_type "2" gives a filled badge, "1" gives an outlined badge, and
                            // any other value hides it.
                            if ("2".equals(content1.getSpot_type())) {
                                tvIsHeZuo.setBackgroundResource(R.drawable.pink_4dp_round_bg);
                                tvIsHeZuo.setTextColor(Color.parseColor("#ffffff"));
                                tvIsHeZuo.setText("会员");
                                tvIsHeZuo.setVisibility(View.VISIBLE);
                            } else if ("1".equals(content1.getSpot_type())) {
                                tvIsHeZuo.setBackgroundResource(R.drawable.pink_xian_4dp_bg);
                                tvIsHeZuo.setTextColor(Color.parseColor("#fb4786"));
                                tvIsHeZuo.setText("合作");
                                tvIsHeZuo.setVisibility(View.VISIBLE);
                            } else {
                                tvIsHeZuo.setVisibility(View.GONE);
                            }
                            mViewPager.create(imageList);
                            address = content1.getAddress();
                            tvLocation1.setText("" + address);
                            title = content1.getTitle();
                            tvLocation.setText("" + content1.getDistance());
                            // The ranking row appears only when the response has a non-empty
                            // ranking string.
                            if (!TextUtils.isEmpty(content1.getTop_ranking())) {
                                llBangDan.setVisibility(View.VISIBLE);
                                tvBangDan.setText("" + content1.getTop_ranking());
                            } else {
                                llBangDan.setVisibility(View.GONE);
                            }


                            // Items for shop_banner. The video comes first with flag 1 when
                            // present, followed by one flag-2 item per image.
                            List<VideoMultyItem> mList = new ArrayList<>();

                            // banner里面的图片
                            mBannerList = new ArrayList<>();
                            if(volutionList!=null&&volutionList.size()>0) {
                                for (int i = 0; i < volutionList.size(); i++) {
                                    BannerBean bannerBean = new BannerBean();
                                    // The link field only stores the image's index as text.
                                    bannerBean.setLink("" + i);
                                    bannerBean.setImageUrl(volutionList.get(i).getImg());
                                    mBannerList.add(bannerBean);
                                    volutionImages.add(volutionList.get(i).getImg());
                                }
                            }
                            // Preview URLs are collected in the same order as mList, video URL
                            // included. This keeps an adapter position valid as an index into this
                            // list when the viewer opens.
                            List<String> previewUrls = new ArrayList<>();

                            String url_video = content1.getUrl_video();
                            String shop_url = content1.getShop_url();
                            if (!TextUtils.isEmpty(url_video)) {
                                // 补全缺少斜杠的视频地址
                                if (url_video.contains("http:/cdn.app.example")) {
                                    // When the address needed the repair, the video item gets ""
                                    // as its third argument instead of shop_url.
                                    String replace = url_video.replace("http:/cdn.app.example", "http://cdn.app.example");
                                    mList.add(new VideoMultyItem(replace, 1, ""));
                                } else {
                                    mList.add(new VideoMultyItem(url_video, 1, shop_url));
                                }
                                // The unrepaired address is added here, so only its slot, index 0,
                                // needs to line up with mList.
                                previewUrls.add(url_video);
                            }

                            // For example, a video plus three images gives mList positions 0 to 3.
                            // Tapping position 2 opens previewUrls index 2, the second image.
                            for (int i = 0; i < mBannerList.size(); i++) {
                                VideoMultyItem item = new VideoMultyItem(null, 2, mBannerList.get(i).getImageUrl());
                                mList.add(item);
                                previewUrls.add(mBannerList.get(i).getImageUrl());
                            }

                            // Starts the counter at the first page. For example, a video plus
                            // three images shows "1/4".
                            tvNum.setText("1/" + mList.size());

                            // The layout manager, adapter and snap helper are all recreated on
                            // every detail load. mLayoutManager and mSnapHelper must stay in step,
                            // because autoPlay pairs them to find the snapped page.
                            mLayoutManager = new LinearLayoutManager(getActivity());
                            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            shop_banner.setLayoutManager(mLayoutManager);
                            mShopBannerAdapter = new ShopBannerAdapter(mList);

                            mSnapHelper = new PagerSnapHelper();

                            // Clearing both listeners is required on a reload.
                            // PagerSnapHelper.attachToRecyclerView throws IllegalStateException
                            // when the view already has a fling listener, and old scroll listeners
                            // would otherwise fire alongside the new one.
                            shop_banner.clearOnScrollListeners();
                            shop_banner.setOnFlingListener(null);// 防止报错
                            mSnapHelper.attachToRecyclerView(shop_banner);
                            shop_banner.setAdapter(mShopBannerAdapter);
                            mShopBannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Only image items open the viewer. Taps on the video item are
                                    // left to its player.
                                    if (mList.get(position).getFlag() == 2) {
                                        ImagePreview
                                                .getInstance()
                                                .setContext(getActivity())
                                                .setIndex(position)//设置浏览图片第几张
                                                .setImageList(previewUrls)
                                                .start();
                                    }
                                }
                            });
                            // When scrolling settles, the snapped page decides playback and the
                            // counter is updated. While a fling is settling, every video is
                            // stopped, so no player keeps running off-screen.
                            shop_banner.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                    switch (newState) {
                                        case RecyclerView.SCROLL_STATE_DRAGGING:
                                            break;
                                        case RecyclerView.SCROLL_STATE_IDLE:
                                            autoPlay(recyclerView);
                                            //获取第一个可见item的位置
                                            int position = ((LinearLayoutManager) (shop_banner.getLayoutManager())).findFirstVisibleItemPosition();

                                            // Shows a 1-based position. For example, with four
                                            // items and the third one visible, the text reads
                                            // "3/4".
                                            tvNum.setText((position + 1) + "/" + mList.size());
                                            break;
                                        case RecyclerView.SCROLL_STATE_SETTLING:
                                            Jzvd.releaseAllVideos();
                                            break;
                                    }
                                }

                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                }
                            });

                            // The attribute text is split on commas into labels. An empty value
                            // leaves the labels unchanged.
                            if (!TextUtils.isEmpty(content1.getAttribute())) {
                                String attribute = content1.getAttribute();
                                // For example, "a,b,c" becomes three labels. split drops trailing
                                // empty strings, so "a,b," gives two labels.
                                List<String> attributeLabels = Arrays.asList(attribute.split(","));
                                labels.setLabels(attributeLabels, new LabelsView.LabelTextProvider<String>() {
                                    @Override
                                    public CharSequence getLabelText(TextView label, int position, String data) {
                                        return data;
                                    }
                                });
                            }
                            content1.getPlay_duration();
                            content1.getSpot_start_time();
                            latitude = content1.getLatitude();
                            longitude = content1.getLongitude();
                            tvTitle.setText("" + title);
                            // kf_type "0" shows the service name in dark text with the hours
                            // hidden. "1" and every other value show it in green with the hours
                            // visible.
                            if ("0".equals(content1.getKf_type())) {
                                tvContent.setText(content1.getKf_name());
                                tvContent.setTextColor(Color.parseColor("#101010"));
                                tvContentHour.setText(content1.getKf_time());
                                tvContentHour.setVisibility(View.GONE);
                            } else if ("1".equals(content1.getKf_type())) {
                                tvContent.setText(content1.getKf_name());
                                tvContent.setTextColor(Color.parseColor("#00B76A"));
                                tvContentHour.setText(content1.getKf_time());
                                tvContentHour.setVisibility(View.VISIBLE);
                            } else {
                                tvContent.setText(content1.getKf_name());
                                tvContent.setTextColor(Color.parseColor("#00B76A"));
                                tvContentHour.setText(content1.getKf_time());
                                tvContentHour.setVisibility(View.VISIBLE);
                            }
                            // Both follow-up requests use the spot's coordinates from the
                            // response, not the device location.
                            getDataFromNetZhouBian(content1.getLatitude(), content1.getLongitude(),content1.getArea_name());
                            getDataFromNet(content1.getLatitude(), content1.getLongitude());

                            // The reservation list requests page 1 with 10 entries. It sends the
                            // device coordinates stored in preferences as x and y, unlike the two
                            // calls above.
                            Map<String, String> map = new HashMap<>();
                            map.put("pageNumber", "1");
                            map.put("pageSize", "10");
                            map.put("user_id", PrefUtils.getParameter("user_id"));
                            map.put("scenic_id", id);
                            map.put("longitude", "" + PrefUtils.getParameter("x"));
                            map.put("latitude", "" + PrefUtils.getParameter("y"));
                            map.put("query", "");
                            map.put("keyword", "");
                            HttpUtils.postHttpMessage("http://api.app.example:99/api/Newscenic/index", map, YuYueListBean.class, new RequestCallBack<YuYueListBean>() {
                                @Override
                                public void requestSuccess(YuYueListBean json) {
                                    // An empty list hides the block. The adapter still receives
                                    // the list in both cases, so stale entries are cleared.
                                    if (json.getStatus() == 200) {
                                        if(json.getList().size()>0){
                                            list = json.getList();
                                            ll_qiangpiao.setVisibility(View.VISIBLE);
                                            // post runs after the block has been laid out, so the
                                            // measured width is real rather than 0.
                                            ll_qiangpiao.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // 打印宽度
                                                    width1 = ll_qiangpiao.getWidth();
                                                    Log.e("dakdakdkad", width1 + "");
                                                }
                                            });
                                        }else{
                                            ll_qiangpiao.setVisibility(View.GONE);
                                        }
                                        listAdapter.setNewData(json.getList());
                                    }
                                }

                                @Override
                                public void requestError(String errorMsg, int errorType) {

                                }
                            });

                        }
                    }
                    // Reached for every response code, so the dialog shown at the start always
                    // closes on success. The error path closes it too.
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                }
            });
        } else {
            showToastShort("请检查网络链接！");
        }
    }

    /**
     * Width of the reservation block, set once it has been laid out after a non-empty reservation
     * response. Within this class it is only logged.
     */
    int width1;

    /**
     * Plays or stops video depending on the page the snap helper currently holds. With no snapped
     * view it does nothing.
     */
    private void autoPlay(RecyclerView recycler) {
        View view = mSnapHelper.findSnapView(mLayoutManager);
        if (view != null) {
            // A snapped view that is a RelativeLayout only stops playback. Any other snapped view
            // is treated as a holder containing a JzvdStd with id player, which is started.
            if (view instanceof RelativeLayout) {
                Jzvd.releaseAllVideos();
            } else {
                BaseViewHolder holder = (BaseViewHolder) recycler.getChildViewHolder(view);
                if (holder != null) {
                    JzvdStd player = holder.getView(R.id.player);
                    player.startVideo();
                }
            }
        }
    }

    // 附近周边
    private void getDataFromNetZhouBian(String lat, String lng,String city) {
        // Called only from the detail callback, with the spot's coordinates and area name.
        BaiduLocation bdLocationUtil = new BaiduLocation();
        bdLocationUtil.baiduLocation();

        // Asks for page 1 within 1000 of distance from a start of 0, filtered by city name. Code
        // 200 replaces the nearby list, and errors leave the previous list in place.
        Map<String, String> params = new HashMap<>();
        params.put("dis_km", "1000");
        params.put("pageNumber", "1");
        params.put("query", city);
        params.put("type", "0");
        params.put("start_km", "0");
        params.put("longitude", lng);
        params.put("latitude", lat);
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Home/nearbyc", params, MoreZhouBianBean.class, new RequestCallBack<MoreZhouBianBean>() {
            @Override
            public void requestSuccess(MoreZhouBianBean json) {
                if (json.getCode() == 200) {
                    sightSpotNearByListAdapter.setNewData(json.getContent());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    // 去过的人
    private void getDataFromNet(String latitude, String longitude) {
        // Needs network, and shows a toast without it. The avatar row appears only when the
        // response holds at least one visitor, and an empty list hides it.
        if (AppUtils.IsHaveInternet(getActivity())) {
            Map<String, String> map = new HashMap<>();
            map.put("longitude", longitude);
            map.put("latitude", latitude);
            ZiJiaHttpsUtils.triphavebeenuser(map, new RequestCallBack<ComedPeopleListBean>() {
                @Override
                public void requestSuccess(ComedPeopleListBean json) {
                    // Closes the shared progress dialog, the same one getData opened, before
                    // looking at the response code.
                    stopProgressDialog();
                    if (200 == json.getCode()) {
                        List<ComedPeopleListBean.ContentBean> content = json.getContent();
                        if (content != null && content.size() > 0) {
                            llHeadList.setVisibility(View.VISIBLE);
                            activityContentPeopleHeadNewAdapter.setNewData(content);
                        } else {
                            llHeadList.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });
        } else {
            showToastShort("请检查网络链接！");
        }
    }

    // 热门动态
    private DongTaiAdapter dongTaiAdapter;

    /**
     * Shows the street address, while tvLocation shows the distance. Both are set from the detail
     * response.
     */
    @BindView(R.id.tvLocation1)
    TextView tvLocation1;//详细位置

    /**
     * Screen y of the nearby section, captured once on the first layout in initData. It is the
     * scroll target for the comment-count tap and stays 0 until then.
     */
    int dongtaiHeight;

    // 动态点赞、发布动态、直播状态改变事件
    public void onEvent(MyEvent event) {
        // greenrobot EventBus calls a method named onEvent on the thread that posted the event.
        // Three messages are handled, and any other message is ignored.
        String eventMsg = event.getMsg();
        if (TextUtils.equals("动态点赞或取消", eventMsg)) {
            String data = event.getData();
            // The like-toggle data carries the content id and the new praise state joined by "_".
            // For example, "123_1" marks the post with content id "123" as liked, with a partial
            // refresh using the "dianzan" payload. Only the first matching post is updated.
            String[] dataTemp = data.split("_");
            String id = dataTemp[0];
            //遍历得到ID，判断点赞那一个
            if (null == dongTaiAdapter) {
                return;
            }
            List<DongTaiBean.ContentBean.CirclelistBean> dongTaiList = dongTaiAdapter.getData();
            for (int i = 0; i < dongTaiList.size(); i++) {
                if (id.equals(dongTaiList.get(i).getContent_id())) {
                    //点赞状态
                    dongTaiList.get(i).setPraise(dataTemp[1]);
                    dongTaiAdapter.notifyItemChanged(i, "dianzan");
                    return;
                }
            }

        } else if (TextUtils.equals("发布动态", eventMsg)) {
            // A new post reloads page 1 of the feed, which replaces the adapter.
            getDataFromNetDongTai();
        } else if (TextUtils.equals("动态直播状态改变", eventMsg)) {
            //直播结束，
            if (null == dongTaiAdapter) {
                return;
            }
            // Here the data is a user id. Every post by that user has its live status set to "0",
            // not just the first match.
            String data = event.getData();
            List<DongTaiBean.ContentBean.CirclelistBean> dongTaiList = dongTaiAdapter.getData();
            // 遍历所有动态item 判断是user_id相同则把所有的直播状态都改为0

            for (int i = 0; i < dongTaiList.size(); i++) {
                //直播状态，
                if (data.equals(dongTaiList.get(i).getUser_id())) {
                    dongTaiList.get(i).setLive_static("0");
                    dongTaiAdapter.notifyItemChanged(i, "zhibo");
                }
            }
        }
    }


    // 热门动态
    private void getDataFromNetDongTai() {
        // Loads page 1 of the post feed, 10 entries, for this spot, using the device coordinates
        // stored in preferences. It runs on every resume and after a publish event.
        Map<String, String> params = new HashMap<>();
        params.put("longitude", "" + PrefUtils.getString(App.context, "x", ""));
        params.put("latitude", PrefUtils.getString(App.context, "y", ""));
        params.put("user_id", PrefUtils.getParameter("user_id"));
        params.put("fans_id", "");
        params.put("type", "10");
        params.put("keyword", "");
        params.put("pageNumber", "1");
        params.put("pageSize", "10");
        // The spot id goes to the feed endpoint as ticket_id.
        params.put("ticket_id", id);
        params.put("city", "");
        HttpUtils.postHttpMessage("https://api.app.example:99/api/Home/trendsnew", params, DongTaiBean.class, new RequestCallBack<DongTaiBean>() {
            @Override
            public void requestSuccess(DongTaiBean json) {
                if (json.getCode() == 200) {
                    // A new adapter replaces the old one on every successful load. onEvent always
                    // patches whichever adapter is current, and events are dropped while it is
                    // still null.
                    dongTaiAdapter = new DongTaiAdapter(json.getContent().getCirclelist());
                    View inflate = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
                    dongTaiAdapter.setEmptyView(inflate);
                    rvShared.setLayoutManager(new LinearLayoutManager(App.context, LinearLayoutManager.VERTICAL, false));
                    // The adapter is given its data before being attached. The empty view shows
                    // when the list has no entries.
                    dongTaiAdapter.setNewData(json.getContent().getCirclelist());
                    rvShared.setAdapter(dongTaiAdapter);
                }

            }

            @Override
            public void requestError(String errorMsg, int errorType) {
            }
        });
    }

    /**
     * Each time the page comes back into view, the player orientation is reset and both the share
     * button and the post feed are reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        // These are static fields on Jzvd shared by every player in the app, so a value set by
        // another screen would persist here until reset.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; // 重置全屏方向
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; // 重置竖屏方向
        getShareInfo();
        getDataFromNetDongTai();
    }

    /**
     * Banner height, measured once on the first layout in initData. It is 0 before that, and the
     * fade listener is installed only after it has been set.
     */
    int imageHeight;

    /**
     * Loads ticket prices for this spot. With more than three, only the first three are shown
     * together with the more button. With three or fewer, all are shown and the button is hidden.
     */
    private void getTicketInfoFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("scenic_id", id);
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Scenic/newscenicticketprice", map, TicketListNewBean.class, new RequestCallBack<TicketListNewBean>() {
            @Override
            public void requestSuccess(TicketListNewBean json) {
                // Any status other than 200 shows the server message. A 200 response with a null
                // or empty list changes nothing, and data keeps its previous value.
                if (json.getStatus() == 200) {
                    if (json.getData() != null && json.getData().size() != 0) {
                        data = json.getData();
                        if (data.size() > 0) {
                            if (data.size() > 3) {
                                // 超过3条时只显示前3条
                                tvLookMoreTicket.setVisibility(View.VISIBLE);
                                // The adapter list is emptied, then entries 0 to 2 are inserted at
                                // their own indexes, which keeps the order. For example, five
                                // tickets leave entries 0, 1 and 2 showing, with the full five
                                // kept in data for the expand toggle.
                                ticketListOldAdapter.getData().clear();
                                tvLookMoreTicket.setText("查看更多");
                                tvLookMoreTicket.setVisibility(View.VISIBLE);
                                for (int i = 0; i < 3; i++) {
                                    ticketListOldAdapter.addData(i, data.get(i));
                                }
                                ticketListOldAdapter.notifyDataSetChanged();
                            } else {
                                // With three or fewer tickets there is nothing to expand, so the
                                // toggle never runs on a short list.
                                tvLookMoreTicket.setVisibility(View.GONE);
                                ticketListOldAdapter.setNewData(data);
                                ticketListOldAdapter.notifyDataSetChanged();
                            }
                        } else {
                            tvLookMoreTicket.setVisibility(View.GONE);
                        }
                    }
                } else {
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    /**
     * The full ticket list from the last successful price response. The expand and collapse toggle
     * slices from it, and it stays null until a non-empty response arrives.
     */
    List<TicketListNewBean.DataBean> data;
    /**
     * Rebuilt on every detail load, together with the layout manager and snap helper below.
     */
    private ShopBannerAdapter mShopBannerAdapter;
    private List<BannerBean> mBannerList;
    private PagerSnapHelper mSnapHelper;
    private LinearLayoutManager mLayoutManager;
    private SightSpotNearByListAdapter sightSpotNearByListAdapter;

    /**
     * Checks the user's subscription status for one ticket before ordering. Status 0 offers
     * membership, 1 asks for identity details, 2 proceeds, and 3 offers renewal. Other statuses or
     * non-200 codes show nothing. vip_pt is 0 from the book button and 1 from the subsidy label.
     */
    private void goOrder(TicketListNewBean.DataBean item, int vip_pt) {
        if (AppUtils.IsLogin()) {
            showProgressDialog(getActivity(),false);
            Map<String, String> map = new HashMap<>();
            map.put("user_id", PrefUtils.getParameter("user_id"));
            map.put("ticketinfo_id", "" + item.getId());
            // The ticket's own id is sent as ticketinfo_id. QiangPiao uses the same endpoint with
            // business_id instead.
            HttpUtils.postHttpMessage("http://api.app.example:99/api/Home/subscribe_status", map, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                @Override
                public void requestSuccess(SubscribeStatusBean json) {
                    stopProgressDialog();
                    if (200 == json.getCode()) {
                        int user_status = json.getUser_status();

                        if (1 == user_status) {
                            new DialogUtils.Builder(getActivity(), true, true, ConstantsFiled.buy_weishiming, "填写", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    startActivity(new Intent(getActivity(), ShiMingMessageActivity.class));
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        } else if (2 == user_status) {
                            // When new_type is "1", the ticket info screen opens with the invite
                            // code. Any other ticket goes to order confirmation with its ids,
                            // vip_pt and the invite code, using "" when there is no invite code.
                            boolean equals = "1".equals(item.getNew_type());
                            if (equals) {
                                TicketInfoNewActivity.forward(getActivity(), "" + item.getId(), "" + item.getTicket_id(),item.getJump_type(), item.getTicket_type(),
                                        !TextUtils.isEmpty(invite_code) ? invite_code : "");
                            } else {
                                Intent intent2 = new Intent(getActivity(), BuyTicketOrderConfirmActivity.class);
                                intent2.putExtra("id", "" + item.getId());
                                intent2.putExtra("ticket_id", "" + item.getTicket_id());
                                intent2.putExtra("vip_pt", vip_pt);
                                intent2.putExtra("invite_code", !TextUtils.isEmpty(invite_code) ? invite_code : "");
                                startActivity(intent2);
                            }
                        } else if (3 == user_status) {
                            new DialogUtils.Builder(getActivity(), true, true, ConstantsFiled.qiangpiao_tips_xufei, "续费", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    HuiYuanZhongXinTwoActivity.forward(getActivity());
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        } else if (user_status == 0) {
                            new DialogUtils.Builder(getActivity(), true, true, ConstantsFiled.qiangpiao_tips, "开通", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    HuiYuanZhongXinTwoActivity.forward(getActivity());
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                }
            });
        } else {
            // A user who is not logged in gets a toast and the login screen, and no request is
            // made.
            ToastUtils.show("请先登录");
            startActivity(new Intent(getActivity(), LoginFirstStepActivity.class));
        }
    }

    /**
     * Books a reservation entry by adapter position. pt_vip is 0 from the book button and 1 from
     * the subsidy label. Unlike goOrder, the membership screen receives the invite code, and a
     * non-200 code shows the server message.
     */
    private void QiangPiao(int position, int pt_vip) {
        if (AppUtils.IsLogin()) {
            String scenic_num = listAdapter.getData().get(position).getScenic_num();
            // A remaining count of "0" ends the flow with a dialog before any request is made. Any
            // other value, null included, goes on to the status check.
            if ("0".equals(scenic_num)) {
                SpeedDialog dialog = new SpeedDialog(getActivity(), 3);
                dialog.setTitle("暂无余票,无法预约!");
                dialog.show();
            } else {
                showProgressDialog(getActivity(),false);
                Map<String, String> map = new HashMap<>();
                map.put("user_id", PrefUtils.getParameter("user_id"));
                // The reservation entry's id is sent as business_id to the same status endpoint
                // that goOrder uses.
                map.put("business_id", listAdapter.getData().get(position).getId());


                HttpUtils.postHttpMessage("http://api.app.example:99/api/Home/subscribe_status", map, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                    @Override
                    public void requestSuccess(SubscribeStatusBean json) {
                        stopProgressDialog();
                        if (200 == json.getCode()) {
                            int user_status = json.getUser_status();

                            if (0 == user_status) {
                                new DialogUtils.Builder(getActivity(), true, true, ConstantsFiled.qiangpiao_tips, "开通", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        HuiYuanZhongXinTwoActivity.forward(getActivity(), !TextUtils.isEmpty(invite_code) ? invite_code : "");
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                            } else if (1 == user_status) {
                                new DialogUtils.Builder(getActivity(), true, true, ConstantsFiled.qiangpiao_weishiming, "填写", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        startActivity(new Intent(getActivity(), ShiMingMessageActivity.class));
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                            } else if (2 == user_status) {
                                stopProgressDialog();
                                // The entry's real_name flag, "1" meaning true, is passed along
                                // with its id, its scenic_id and pt_vip to the time selection
                                // screen.
                                boolean real_name = "1".equals(listAdapter.getData().get(position).getReal_name());
                                YuYueTicketTimeSelectedActivity.forward(getActivity(),
                                        real_name,
                                        listAdapter.getData().get(position).getId(),
                                        listAdapter.getData().get(position).getScenic_id(),
                                        pt_vip);
                            } else if (3 == user_status) {
                                new DialogUtils.Builder(getActivity(), true, true, ConstantsFiled.qiangpiao_tips_xufei, "续费", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        HuiYuanZhongXinTwoActivity.forward(getActivity(), !TextUtils.isEmpty(invite_code) ? invite_code : "");
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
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
                    }
                });
            }

        } else {
            // A user who is not logged in gets a toast and the login screen, and the
            // remaining-count check is skipped.
            showToastShort("请先登录");
            openActivity(LoginFirstStepActivity.class);
        }
    }
}
