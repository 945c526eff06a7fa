/*
 * Shows a detail page for one place identified by the "id" extra: a banner gallery, tags, contact
 * and location rows, a room or ticket type list, a reservable ticket list, nearby places, recent
 * visitor avatars and a feed of user posts. initData reads the id and starts the detail request
 * (getData) and the ticket price request. When the detail arrives, getData stores it in content1
 * and the coordinate fields, then starts the nearby, avatar and reservable ticket requests from
 * those coordinates. Every onResume reloads the share-for-money button and the post feed, and
 * EventBus events patch or reload that feed. Reserve and buy buttons first ask the server for the
 * user's membership status and branch on it.
 */
package com.example.yjf.tata.shouye.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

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
import com.example.yjf.tata.shouye.adapter.ShouYeBannerAdapter;
import com.example.yjf.tata.shouye.adapter.SightSpotNearByListAdapter;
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
import com.example.yjf.tata.utils.SharedUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.zijia.activity.ComedActivity;
import com.example.yjf.tata.zijia.adapter.ActivityContentPeopleHeadNewAdapter;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.config.SelectMimeType;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewHotelContentActivity extends BaseActivity implements ObservableScrollView.ScrollViewListener {

    /**
     * The intent is built on the application context but started with the caller's context.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it. FLAG_ACTIVITY_CLEAR_TOP reuses
     * an instance already in the task and drops the screens above it. The id travels as the "id"
     * string extra that initData reads.
     */
    public static void forward(Context context, String id) {
        Intent intent = new Intent(App.context, NewHotelContentActivity.class);
        intent.putExtra("id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    @BindView(R.id.scrollview)
    ObservableScrollView scrollview;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.title_info)
    TextView titleinfo;
    @BindView(R.id.ll_qiangpiao)
    RelativeLayout ll_qiangpiao;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_more_fujinzhoubian)
    TextView tvLookMoreZhouBian;
    @BindView(R.id.tv_more_shared)
    TextView tvMoreShared;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tvRenWen)
    TextView tvRenWen;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvContentHour)
    TextView tvContentHour;
    @BindView(R.id.tvCollection)
    TextView tvCollection;
    @BindView(R.id.tvDaKa)
    TextView tvDaKa;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvLocation1)
    TextView tvLocation1;
    @BindView(R.id.tvBangDan)
    TextView tvBangDan;
    @BindView(R.id.tvIsHeZuo)
    TextView tvIsHeZuo;
    @BindView(R.id.tvLookMoreTicket)
    TextView tvLookMoreTicket;
    @BindView(R.id.recyclerView_ticket)
    RecyclerView recyclerView_ticket;
    @BindView(R.id.rv_fujinzhoubian)
    RecyclerView rv_fujinzhoubian;
    @BindView(R.id.tvLookMorePeo)
    TextView tvLookMorePeo;
    @BindView(R.id.rvHead)
    RecyclerView rvHead;
    @BindView(R.id.llHeadList)
    LinearLayout llHeadList;
    @BindView(R.id.llBangDan)
    LinearLayout llBangDan;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.ivShareGetMoney)
    ImageView ivShareGetMoney;
    @BindView(R.id.banner_view)
    BannerViewPager mViewPager;
    @BindView(R.id.iv_caidan)
    ImageView iv_caidan;
    @BindView(R.id.rv_shared)
    RecyclerView rvShared;
    @BindView(R.id.rlNewTop)
    RelativeLayout rlNewTop;
    @BindView(R.id.tv_title)
    TextView tvTitleTop;

    /**
     * Set from the intent in initData and sent as spot_id, scenic_id or ticket_id, depending on
     * the request. Any request made before initData sends null here.
     */
    private String id;
    /**
     * The full ticket list from the last successful ticket response. The adapter may hold only its
     * first three entries, so the more/collapse toggle rebuilds the visible list from this field.
     * It stays null until a non-empty response arrives.
     */
    private List<TicketListNewBean.DataBean> data;
    /**
     * Banner entries from the detail response. The first entry's image is the thumbnail for the
     * share popup, so sharing is skipped while this is null or empty.
     */
    private List<SightSpotContentBean.ContentBean.VolutionListBean> volutionList;
    /**
     * title, address, latitude and longitude are all filled by getData. The navigation and share
     * handlers read them, and they stay null until the detail request succeeds.
     */
    private String title;
    private String address;
    private String latitude;
    private String longitude;
    private String scenic_spot_type;

    /**
     * The last detail payload, or null before it loads. Handlers that read phone numbers or
     * coordinates from it check for null first.
     */
    private SightSpotContentBean.ContentBean content1;

    /**
     * Banner height in pixels, measured once after the first layout. It is the scroll distance
     * over which the top bar fades from transparent to opaque.
     */
    private int imageHeight;


    private ArrayList<String> imageList = new ArrayList<>();
    private ArrayList<String> imageList1 = new ArrayList<>();
    /**
     * Every banner image URL, appended in the same loop and order as the banner pages, so a
     * clicked page position is also the right index into this list for the full-screen preview.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Adapter for the reservable ticket list; its child click handling lives in initListener.
     */
    private ListAdapter listAdapter;
    /**
     * Adapter for the room or ticket price list. It may show only the first three entries of data.
     */
    private TicketHotelListOldAdapter ticketListOldAdapter;
    private SightSpotNearByListAdapter sightSpotNearByListAdapter;
    private ActivityContentPeopleHeadNewAdapter activityContentPeopleHeadNewAdapter;
    @BindView(R.id.recyclerView_huiyuan)
    RecyclerView recyclerView_huiyuan;
    /**
     * Reservable tickets from the last successful response that had at least one entry.
     */
    List<YuYueListBean.ListBean> list;
    /**
     * Infinite rotation animation on tvDaKa. It must be cancelled in onDestroy, because with
     * INFINITE repeat it never ends on its own.
     */
    private ObjectAnimator swing;
    /**
     * Created anew on each successful post feed response, replacing the previous one. It is null
     * until the first response, and onEvent returns early while it is null.
     */
    private DongTaiAdapter dongTaiAdapter;
    /**
     * Width of ll_qiangpiao in pixels, read in a posted runnable after the view has been laid out
     * as visible.
     */
    int width1;

    @Override
    protected int initContentView() {
        return R.layout.activity_new_hotel_content;
    }

    /**
     * Binds the views, starts the animation and builds every list's layout manager and adapter.
     * initListener attaches listeners to these adapters, so it needs this method to have run
     * first.
     */
    @Override
    protected void initView() {
        // Must come before any access to the @BindView fields below; before binding they are null.
        ButterKnife.bind(this);
        // Hidden until the reservable ticket request returns at least one entry.
        ll_qiangpiao.setVisibility(View.GONE);
        // The check keeps a second initView call from registering twice. The matching unregister
        // is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        iv_caidan.setVisibility(View.VISIBLE);
        iv_caidan.setImageResource(R.mipmap.icon_new_share);
        ImmersionBar
                .with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();

        // Eight keyframes give seven segments over the 1300 ms duration, so each swing step lasts
        // about 1300 / 7 ≈ 186 ms. RESTART returns to 0° for each loop, which is also the last
        // keyframe, so there is no jump between loops.
        swing = ObjectAnimator.ofFloat(
                tvDaKa,
                "rotation",
                0f,      // 初始角度（0°，水平位置）
                -10f, 0f, 10f, 0f,-5f,5f,0f   // 连续来回摆动
        );

        swing.setDuration(1300); // 1.3秒完成动画
        swing.setRepeatCount(ObjectAnimator.INFINITE); // 无限循环
        swing.setRepeatMode(ObjectAnimator.RESTART); // 每次重复时从初始值开始
        swing.start();

        mViewPager.setIndicatorSliderGap(BannerUtils.dp2px(6))//设置滑块间隔
                .setScrollDuration(1500)
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(BannerUtils.dp2px(4))
                .setIndicatorSlideMode(4)
                .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp7))
                .setIndicatorSliderColor(getResources().getColor(R.color.colorLine),
                        getResources().getColor(R.color.colorOrange))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp7),
                        getResources().getDimensionPixelOffset(R.dimen.dp_15))
                .setIndicatorMargin(0, 0, 0, BannerUtils.dp2px(15))
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorGravity(0)
                .setOnPageClickListener((clickedView, position) -> {
                    // Opens a full-screen preview at the clicked position over imgList. This works
                    // because imgList is filled in the same order as the banner pages.
                    ImagePreview.getInstance()
                            .setContext(NewHotelContentActivity.this)
                            .setIndex(position)
                            .setImageList(imgList)
                            .start();
                })
                .setAdapter(new ShouYeBannerAdapter());
        tvTitleTop.setText("详情");
        ///分割线
        GridItemDecoration decor = new GridItemDecoration(this, 1);
        decor.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        /////////景区票种数据
        recyclerView_ticket.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        ticketListOldAdapter = new TicketHotelListOldAdapter(R.layout.item_house_new_list_content);
        recyclerView_ticket.addItemDecoration(decor);
        recyclerView_ticket.setAdapter(ticketListOldAdapter);
        ///周边
        rv_fujinzhoubian.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sightSpotNearByListAdapter = new SightSpotNearByListAdapter(R.layout.item_nearby_home);
        rv_fujinzhoubian.setAdapter(sightSpotNearByListAdapter);
        ///头像
        rvHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        activityContentPeopleHeadNewAdapter = new ActivityContentPeopleHeadNewAdapter(R.layout.item_jingqu_head_layout);
        rvHead.setAdapter(activityContentPeopleHeadNewAdapter);
        /////////////////发布动态
        rvShared.addItemDecoration(decor);

        ////榜单标签
        listAdapter = new ListAdapter(R.layout.item_yuyue_list_spot_content);
        recyclerView_huiyuan.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_huiyuan.setAdapter(listAdapter);
    }

    @Override
    protected void initData() {
        // Read first, because both requests below put this id into their parameters.
        id = getIntent().getStringExtra("id");
        getData();
        getTicketInfoFromNet();
    }

    /**
     * Fades the top bar's white background across the banner height and shows the small title only
     * after scrolling past the banner. Example with imageHeight 600: at y = 150, scale is 0.25 and
     * alpha is 63.75, cast to 63. At y = 600 alpha is 255. At y = 601 the bar is fully opaque and
     * the title appears. If imageHeight is 0, every positive y falls to the last branch, so the
     * division never runs.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            tvTitleTop.setVisibility(View.GONE);
            rlNewTop.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (y > 0 && y <= imageHeight) {
            // 标题栏背景随滚动渐变
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            rlNewTop.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            tvTitleTop.setVisibility(View.GONE);
        } else {
            tvTitleTop.setVisibility(View.VISIBLE);
            rlNewTop.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    /**
     * Wires the banner height measurement and the click handling for the avatar, reservable ticket
     * and ticket price lists. It uses adapters created in initView.
     */
    @Override
    protected void initListener() {
        //获取banner的高度
        ViewTreeObserver viewTreeObserver = mViewPager.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so the height is measured and the listener attached only on the
                // first global layout.
                mViewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // 获取ViewPager的高度
                imageHeight = mViewPager.getHeight();
                // Attached only once imageHeight holds the real banner height, so the fade range
                // is right from the first scroll event.
                scrollview.setScrollViewListener(NewHotelContentActivity.this);
            }
        });
        //头像列表
        activityContentPeopleHeadNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ComedPeopleListBean.ContentBean o = (ComedPeopleListBean.ContentBean) adapter.getItem(position);
                // user_id is joined with an empty string to pass it as a String.
                UserDetailsActivity.goTo(App.context, o.getUser_id() + "");
            }
        });
        ///榜单标签item
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final YuYueListBean.ListBean beanDate = (YuYueListBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    // For a logged-in user with tickets left, the server's user_status chooses the
                    // next step. Statuses 0, 1 and 3 show a dialog leading to membership,
                    // real-name or renewal screens. Status 2 opens time selection. Any other
                    // status does nothing. A code other than 200 shows the server message.
                    case R.id.btn_yuyue://预约
                        if (AppUtils.IsLogin()) {
                            // scenic_num is compared as a string, so only the exact value "0"
                            // blocks the request. Any other value, including null, goes on to the
                            // status check.
                            if ("0".equals(listAdapter.getData().get(position).getScenic_num())) {
                                SpeedDialog speedDialog = new com.example.SpeedDialog.dialog.SpeedDialog(NewHotelContentActivity.this, 3);
                                speedDialog.setTitle("暂无余票,无法预约!");
                                speedDialog.show();
                            } else {
                                // The progress dialog opened here is closed in both the success
                                // and error callbacks.
                                showProgressDialog(false);
                                Map<String, String> params = new HashMap<>();
                                params.put("user_id", PrefUtils.getParameter("user_id"));
                                params.put("ticketinfo_id", listAdapter.getData().get(position).getId());
                                HttpUtils.postHttpMessage("http://service.trip-host.example:99/api/Home/subscribe_status",
                                        params, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                                            @Override
                                            public void requestSuccess(SubscribeStatusBean json) {
                                                stopProgressDialog();
                                                if (200 == json.getCode()) {
                                                    if (json.getUser_status() == 0) {//非会员
                                                        new DialogUtils.Builder(NewHotelContentActivity.this, true, true,
                                                                ConstantsFiled.qiangpiao_tips, "开通", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                startActivity(new Intent(NewHotelContentActivity.this, HuiYuanZhongXinTwoActivity.class));
                                                            }
                                                        }, "取消", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        }).create().show();
                                                    } else if (1 == json.getUser_status()) {//未实名
                                                        new DialogUtils.Builder(NewHotelContentActivity.this, true, true,
                                                                ConstantsFiled.qiangpiao_weishiming, "填写", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                startActivity(new Intent(NewHotelContentActivity.this, ShiMingMessageActivity.class));
                                                            }
                                                        }, "取消", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        }).create().show();
                                                    } else if (2 == json.getUser_status()) {//允许进入抢票选择日期时间
                                                        stopProgressDialog();
                                                        // The first argument is true only when real_name is
                                                        // exactly "1". The last argument, 0, marks the
                                                        // reserve button; the subsidy branch passes 1 for
                                                        // the same call.
                                                        YuYueTicketTimeSelectedActivity.forward(NewHotelContentActivity.this, "1".equals(listAdapter.getData().get(position).getReal_name()),
                                                                listAdapter.getData().get(position).getId(), listAdapter.getData().get(position).getScenic_id(), 0);
                                                    } else if (3 == json.getUser_status()) {//过期已开过通
                                                        new DialogUtils.Builder(NewHotelContentActivity.this, true, true,
                                                                ConstantsFiled.qiangpiao_tips_xufei, "续费", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                startActivity(new Intent(NewHotelContentActivity.this, HuiYuanZhongXinTwoActivity.class));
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
                            showToastShort("请先登录");
                            openActivity(LoginFirstStepActivity.class);
                        }
                        break;
                    // Same flow as the reserve button: login check, remaining ticket check, status
                    // request and dialogs. Only the final argument to the time selection screen
                    // differs.
                    case R.id.tvBuTie://补贴
                        if (AppUtils.IsLogin()) {
                            if ("0".equals(listAdapter.getData().get(position).getScenic_num())) {
                                SpeedDialog speedDialog = new com.example.SpeedDialog.dialog.SpeedDialog(NewHotelContentActivity.this, 3);
                                speedDialog.setTitle("暂无余票,无法预约!");
                                speedDialog.show();
                            } else {
                                showProgressDialog(false);
                                Map<String, String> params = new HashMap<>();
                                params.put("user_id", PrefUtils.getParameter("user_id"));
                                params.put("ticketinfo_id", listAdapter.getData().get(position).getId());
                                HttpUtils.postHttpMessage("http://service.trip-host.example:99/api/Home/subscribe_status",
                                        params, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                                            @Override
                                            public void requestSuccess(SubscribeStatusBean json) {
                                                stopProgressDialog();
                                                if (200 == json.getCode()) {
                                                    if (json.getUser_status() == 0) {//非会员
                                                        new DialogUtils.Builder(NewHotelContentActivity.this, true, true,
                                                                ConstantsFiled.qiangpiao_tips, "开通", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                startActivity(new Intent(NewHotelContentActivity.this, HuiYuanZhongXinTwoActivity.class));
                                                            }
                                                        }, "取消", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        }).create().show();
                                                    } else if (1 == json.getUser_status()) {//未实名
                                                        new DialogUtils.Builder(NewHotelContentActivity.this, true, true,
                                                                ConstantsFiled.qiangpiao_weishiming, "填写", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                startActivity(new Intent(NewHotelContentActivity.this, ShiMingMessageActivity.class));
                                                            }
                                                        }, "取消", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        }).create().show();
                                                    } else if (2 == json.getUser_status()) {//允许进入抢票选择日期时间
                                                        stopProgressDialog();
                                                        YuYueTicketTimeSelectedActivity.forward(NewHotelContentActivity.this, "1".equals(listAdapter.getData().get(position).getReal_name()),
                                                                listAdapter.getData().get(position).getId(), listAdapter.getData().get(position).getScenic_id(), 1);
                                                    } else if (3 == json.getUser_status()) {//过期已开过通
                                                        new DialogUtils.Builder(NewHotelContentActivity.this, true, true,
                                                                ConstantsFiled.qiangpiao_tips_xufei, "续费", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                startActivity(new Intent(NewHotelContentActivity.this, HuiYuanZhongXinTwoActivity.class));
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
                            showToastShort("请先登录");
                            openActivity(LoginFirstStepActivity.class);
                        }
                        break;
                    // Opens another detail page for the row's scenic_id. No flags are set, unlike
                    // forward, so the new page stacks on top of this one. The local id hides the
                    // id field.
                    case R.id.riv_sight_cover://房间
                        String id = listAdapter.getData().get(position).getScenic_id();
                        Intent intent = new Intent(App.context, NewHotelContentActivity.class);
                        intent.putExtra("id", id + "");
                        startActivity(intent);
                        break;

                }
            }
        });
        // Both buttons of a price row go through jump. The second argument, 0 for the reserve
        // button and 1 for the subsidy button, is passed on as vip_pt.
        ticketListOldAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TicketListNewBean.DataBean item = (TicketListNewBean.DataBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_yuyue:
                        jump(item, 0);
                        break;
                    case R.id.tvBuTie:
                        jump(item, 1);
                        break;
                }
            }
        });
    }

    /**
     * For a logged-in user, asks the server for the user's status on this ticket. Status 2 opens
     * the order confirmation screen. Statuses 0, 1 and 3 show membership, real-name or renewal
     * dialogs. A code other than 200, or any other status, only closes the progress dialog. A
     * logged-out user gets a toast and the login screen.
     */
    private void jump(TicketListNewBean.DataBean item, int vip_pt) {
        if (AppUtils.IsLogin()) {
            showProgressDialog(false);
            Map<String, String> params = new HashMap<>();
            params.put("user_id", PrefUtils.getParameter("user_id"));
            params.put("ticketinfo_id", item.getId() + "");
            HttpUtils.postHttpMessage("http://service.trip-host.example:99/api/Home/subscribe_status",
                    params, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                        @Override
                        public void requestSuccess(SubscribeStatusBean json) {
                            stopProgressDialog();
                            if (200 == json.getCode()) {
                                if (1 == json.getUser_status()) {//未实名
                                    new DialogUtils.Builder(NewHotelContentActivity.this, true, true,
                                            ConstantsFiled.buy_weishiming, "填写", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            startActivity(new Intent(NewHotelContentActivity.this, ShiMingMessageActivity.class));
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                                } else if (2 == json.getUser_status()) {
                                    // Every extra is turned into a String by joining it with an
                                    // empty string, except vip_pt. vip_pt stays an int, so the
                                    // receiving screen has to read it with an int getter.
                                    Intent intent = new Intent(NewHotelContentActivity.this, BuyHotelOrderConfirmActivity.class);
                                    intent.putExtra("id", item.getId() + "");
                                    intent.putExtra("ticket_id", item.getTicket_id() + "");
                                    intent.putExtra("ticket_type", item.getTicket_type() + "");
                                    intent.putExtra("tvTitle", item.getTitle() + "");
                                    intent.putExtra("vip_pt", vip_pt);
                                    intent.putExtra("img", item.getImg_info() + "");
                                    startActivity(intent);
                                } else if (3 == json.getUser_status()) {
                                    new DialogUtils.Builder(NewHotelContentActivity.this, true, true,
                                            ConstantsFiled.qiangpiao_tips_xufei, "续费", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            HuiYuanZhongXinTwoActivity.forward(NewHotelContentActivity.this);
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                                } else if (json.getUser_status() == 0) {
                                    new DialogUtils.Builder(NewHotelContentActivity.this, true, true,
                                            ConstantsFiled.qiangpiao_tips, "开通", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            HuiYuanZhongXinTwoActivity.forward(NewHotelContentActivity.this);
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
            ToastUtils.show("请先登录");
            startActivity(new Intent(this, LoginFirstStepActivity.class));
        }
    }

    //获得动态数据
    private void getDataFromNetDongTai() {
        Map<String, String> params = new HashMap<>();
        // "x" and "y" are the stored longitude and latitude, with an empty string as the default.
        params.put("longitude", PrefUtils.getString(App.context, "x", "") + "");
        params.put("latitude", PrefUtils.getString(App.context, "y", ""));
        params.put("user_id", PrefUtils.getParameter("user_id"));//传入当前登录用户id
        params.put("fans_id", "");//访客ID
        params.put("type", "10");
        params.put("keyword", "");
        params.put("pageNumber", "1");
        params.put("pageSize", "10");
        params.put("ticket_id", id);
        params.put("city", "");

        HttpUtils.postHttpMessage("https://service.trip-host.example:99/api/Home/trendsnew", params,
                DongTaiBean.class, new RequestCallBack<DongTaiBean>() {
                    @Override
                    public void requestSuccess(DongTaiBean json) {
                        if (json.getCode() == 200) {
                            dongTaiAdapter = new DongTaiAdapter(json.getContent().getCirclelist(), NewHotelContentActivity.this);
                            // Shown by the adapter when the returned post list is empty.
                            View emptyView = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null, false);
                            dongTaiAdapter.setEmptyView(emptyView);
                            //分享
                            rvShared.setLayoutManager(new LinearLayoutManager(App.context, LinearLayoutManager.VERTICAL, false));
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
     * Loads nearby places within the given radius starting from distance 0, searched by the area
     * name passed as as. The first page replaces the nearby list; errors and codes other than 200
     * leave it unchanged.
     */
    private void getDataFromNetZhouBian(String latitude, String longitude, String as) {
        BaiduLocation baiduLocation = new BaiduLocation();
        baiduLocation.baiduLocation();
        Map<String, String> params = new HashMap<>();
        params.put("dis_km", "1000");
        params.put("pageNumber", "1");
        params.put("query", as);
        params.put("type", "0");
        params.put("start_km", "0");
        params.put("longitude", longitude);
        params.put("latitude", latitude);

        /*景点周边*/
        HttpUtils.postHttpMessage("http://service.trip-host.example:99/api/Home/nearbyc", params,
                MoreZhouBianBean.class, new RequestCallBack<MoreZhouBianBean>() {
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

    /**
     * Loads the avatars of recent visitors near the given coordinates. The avatar row is shown
     * only for a non-empty list and hidden for an empty or null one. A code other than 200 leaves
     * the row as it was. Without a network connection it only shows a toast.
     */
    private void getDataFromNet(String latitude, String longitude) {
        if (AppUtils.IsHaveInternet(this)) {
            Map<String, String> params = new HashMap<>();
            params.put("longitude", longitude);
            params.put("latitude", latitude);
            ZiJiaHttpsUtils.triphavebeenuser(params, new RequestCallBack<ComedPeopleListBean>() {
                @Override
                public void requestSuccess(ComedPeopleListBean json) {
                    stopProgressDialog();
                    if (200 == json.getCode()) {
                        List<ComedPeopleListBean.ContentBean> list = json.getContent();
                        if (list != null && list.size() > 0) {
                            llHeadList.setVisibility(View.VISIBLE);
                            activityContentPeopleHeadNewAdapter.setNewData(list);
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

    /**
     * EventBus 2 finds this handler by its name, onEvent, and its parameter type. It handles three
     * messages. A like toggle carries "contentId_praise", so data "42_1" sets praise "1" on the
     * row whose content_id is 42 and refreshes only that row. A new post reloads the feed. A live
     * status change carries a user id and clears live_static on every row by that user.
     */
    public void onEvent(MyEvent myEvent) {
        String eventmessage = myEvent.getMsg();
        if (TextUtils.equals("动态点赞或取消", eventmessage)) {
            String[] split = myEvent.getData().split("_");
            String id = split[0];
            if (dongTaiAdapter == null) {
                return;
            }
            List<DongTaiBean.ContentBean.CirclelistBean> data = dongTaiAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (id.equals(data.get(i).getContent_id())) {
                    data.get(i).setPraise(split[1]);
                    // The "dianzan" payload lets the adapter rebind just the like part of the row
                    // instead of the whole item.
                    dongTaiAdapter.notifyItemChanged(i, "dianzan");
                    break;
                }
            }

        } else if (TextUtils.equals("发布动态", eventmessage)) {
            getDataFromNetDongTai();
        } else if (TextUtils.equals("动态直播状态改变", eventmessage)) {
            if (dongTaiAdapter == null) {
                return;
            }
            String data = myEvent.getData();
            List<DongTaiBean.ContentBean.CirclelistBean> data1 = dongTaiAdapter.getData();
            for (int i = 0; i < data1.size(); i++) {
                // There is no break here, because one user may own several rows in the feed and
                // each of them needs the change.
                if (data.equals(data1.get(i).getUser_id())) {
                    data1.get(i).setLive_static("0");
                    dongTaiAdapter.notifyItemChanged(i, "zhibo");
                }
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The infinite animator is stopped here, and the EventBus registration made in initView is
        // removed.
        swing.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so the share button and post feed are fetched again
        // each time.
        super.onResume();
        imageList1.clear();
        imageList.clear();
        getShareInfo();
        getDataFromNetDongTai();
    }


    //获取景区票种列表数据
    private void getTicketInfoFromNet() {
        Map<String, String> params = new HashMap<>();
        params.put("scenic_id", id);
        HttpUtils.postHttpMessage("http://service.trip-host.example:99/api/Scenic/newscenicticketprice", params,
                TicketListNewBean.class, new RequestCallBack<TicketListNewBean>() {
                    @Override
                    public void requestSuccess(TicketListNewBean json) {
                        if (json.getStatus() == 200) {
                            if (json.getData() != null && json.getData().size() != 0) {
                                //获取票种列表
                                data = json.getData();
                                if (data.size() > 0) {
                                    //价格列表
                                    if (data.size() > 3) {
                                        //超过3条显示查看更多
                                        tvLookMoreTicket.setVisibility(View.VISIBLE);
                                        // The adapter is cleared before inserting, so a repeat
                                        // response replaces the rows instead of adding to them.
                                        // addData(i, …) with rising i keeps the server's order.
                                        ticketListOldAdapter.getData().clear();
                                        tvLookMoreTicket.setText("查看更多");
                                        tvLookMoreTicket.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < 3; i++) {
                                            ticketListOldAdapter.addData(i, data.get(i));
                                        }
                                        ticketListOldAdapter.notifyDataSetChanged();
                                    } else {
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
     * One handler for all clickable header and footer views bound through ButterKnife. Cases read
     * fields that getData fills, so several of them check content1 or the coordinates first.
     */
    @OnClick({R.id.ivBackNew, R.id.tvCollection, R.id.ivShareNew, R.id.ivShareGetMoney, R.id.tvLookMoreTicket, R.id.ll_qiangpiao, R.id.rl_daohang, R.id.tv_more_fujinzhoubian,
            R.id.tv_qiang, R.id.tvLookMorePeo, R.id.tvDaKa, R.id.tvLookContent, R.id.tv_more_shared})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ivBackNew:
                finish();
                break;
            // Asks the server which kind of share applies. With code 1 and type "1", it shows the
            // QR code dialog, or a toast when there is no code image. With any other type, a
            // second request fetches poster data and opens the poster picker when at least one
            // background exists. The progress dialog closes after the first response, without
            // waiting for the second.
            case R.id.ivShareGetMoney://分享赚钱
                Map<String, String> params = new HashMap<>();
                params.put("user_id", PrefUtils.getParameter("user_id") + "");
                params.put("ticket_id", this.id + "");
                showProgressDialog(false);
                HttpUtils.postHttpMessage("http://service.trip-host.example:99/api/Weixin/scenic_share", params, ScenicShareBean.class, new RequestCallBack<ScenicShareBean>() {
                    @Override
                    public void requestSuccess(ScenicShareBean json) {
                        if (1 == json.getCode()) {
                            ScenicShareBean.DataBean data = json.getData();
                            if ("1".equals(data.getType())) {
                                //弹出框同分享
                                String code_img = data.getCode_img();
                                if (!TextUtils.isEmpty(code_img)) {
                                    ShowShareDialog showShareDialog = new ShowShareDialog();
                                    showShareDialog.setData(title, code_img);
                                    showShareDialog.show(getSupportFragmentManager(), "showshare");
                                } else {
                                    com.luck.picture.lib.utils.ToastUtils.showToast(NewHotelContentActivity.this, "无二维码");
                                }
                            } else {
                                Map<String, String> params1 = new HashMap<>();
                                params1.put("user_id", PrefUtils.getParameter("user_id") + "");
                                params1.put("tt_number", PrefUtils.getParameter("tt_number") + "");
                                params1.put("ticket_id", id + "");
                                HttpUtils.postHttpMessage("http://service.trip-host.example:99/api/weixin/displaycodenew20250121", params1,
                                        ShareIsGoneNewBean.class, new RequestCallBack<ShareIsGoneNewBean>() {
                                            @Override
                                            public void requestSuccess(ShareIsGoneNewBean json) {
                                                if (1 == json.getCode()) {
                                                    if (json.getData().getBg_img().size() > 0) {
                                                        BottomChooseShareTypeActionUtils.showViewpager(NewHotelContentActivity.this, id + "", json);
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
            // The phone field may hold several comma-separated numbers; tiShi lists them so the
            // user can pick one.
            case R.id.tvCollection:
                if (content1 != null && !TextUtils.isEmpty(content1.getPhone())) {
                    tiShi(content1.getPhone());
                } else {
                    com.luck.picture.lib.utils.ToastUtils.showToast(this, "该商家无联系电话");
                }
                break;
            case R.id.tvDaKa:
                // Opens the post composer for all media types, bound to this id. A new post comes
                // back through the "发布动态" event, which reloads the feed.
                FaBuDongTaiActivity.forward(this, SelectMimeType.ofAll(), "1", this.id);
                break;
            case R.id.tvLookContent:
                CommonWebActivity.forward(this,
                        "http://h5.trip-page.example/h5-details?id=" + id,
                        "jingdian");
                break;
            case R.id.tvLookMorePeo:
                // Needs the detail payload for the coordinates, so taps before it loads do
                // nothing.
                if (content1 != null) {
                    ComedActivity.forward(this, this.id, "1", content1.getLatitude(), content1.getLongitude());
                }
                break;
            case R.id.tv_more_fujinzhoubian:
                // The longitude and latitude fields are null until the detail loads; the area name
                // then falls back to a fixed city name.
                MoreZhouBianListActivity.forward(this, longitude, latitude, content1 == null ? "哈尔滨市" : content1.getArea_name());
                break;
            case R.id.tvLookMoreTicket:
                // The button's own text holds the state. "查看更多" expands to the full data list, and
                // any other text collapses it back to the first three. For example, with 5
                // entries, collapsing copies indexes 0 to 2. The button is only visible after more
                // than three entries loaded, so data is set whenever it can be tapped.
                if (tvLookMoreTicket.getText().toString().trim().equals("查看更多")) {
                    tvLookMoreTicket.setText("收起");
                    ticketListOldAdapter.setNewData(data);
                } else {
                    List<TicketListNewBean.DataBean> fileterd = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        if (i < 3) {
                            fileterd.add(data.get(i));
                        }
                    }
                    ticketListOldAdapter.setNewData(fileterd);
                    tvLookMoreTicket.setText("查看更多");
                }
                ticketListOldAdapter.notifyDataSetChanged();
                break;
            case R.id.ivShareNew:
                // Sharing needs a login and at least one banner image. The first image is the
                // thumbnail, the title is the heading, the address is the description, and the
                // same detail link built from this id is passed twice.
                if (AppUtils.IsLogin()) {
                    if (volutionList != null && volutionList.size() > 0) {
                        String url = volutionList.get(0).getImg();
                        SharedUtils.showPopupWindow(App.context, this, title, "http://share.trip-web.example:89/wap/index/scendetail?id=" +
                                        this.id + "&" + "targetAction_iOS=景点详情&android=SightSpotContentActivity2&forward_info_id="
                                        + this.id,
                                address, url, "http://share.trip-web.example:89/wap/index/scendetail?id=" + this.id + "&" +
                                        "targetAction_iOS=景点详情&android=SightSpotContentActivity2&forward_info_id=" + this.id,
                                "", "9", this.id, "0");
                    }
                } else {
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.rl_daohang:
                // Asks for both location permissions. A reason dialog comes before the request,
                // and a settings dialog appears when a permission can no longer be requested.
                // Navigation starts only if both are granted and the detail coordinates are
                // loaded; otherwise a denial shows a toast.
                PermissionX.init(this)
                        .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> scope.showRequestReasonDialog(deniedList, "使用导航功能需要获取以下权限才能正常使用", "允许", "拒绝"))
                        .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝"))
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                                    AppUtils.getDiaLocation(this, latitude, longitude, this.title, this.address);
                                }
                            } else {
                                showToastShort("未授权无法导航");
                            }
                        });
                break;
        }
    }

    /**
     * For a logged-in user, loads the share button image and decides whether it is visible.
     * is_display 1 shows it at once. Otherwise it stays hidden while a second request decides,
     * showing it only when that response also has is_display 1. Logged-out users never see it.
     * INVISIBLE keeps the button's space in the layout, unlike GONE.
     */
    private void getShareInfo() {
        if (AppUtils.IsLogin()) {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", PrefUtils.getParameter("user_id") + "");
            params.put("ticket_id", id + "");
            showProgressDialog(false);
            HttpUtils.postHttpMessage("http://service.trip-host.example:99/api/Weixin/scenic_share", params, ScenicShareBean.class, new RequestCallBack<ScenicShareBean>() {
                @Override
                public void requestSuccess(ScenicShareBean json) {
                    stopProgressDialog();
                    if (1 == json.getCode()) {
                        ScenicShareBean.DataBean data = json.getData();
                        // With both the memory and disk caches off, the button image is fetched
                        // from the network on every resume.
                        Glide.with(NewHotelContentActivity.this)
                                .load(data.getButton_img())
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(new CustomTarget<Drawable>() {
                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        ivShareGetMoney.setImageDrawable(resource);
                                        stopProgressDialog();
                                    }
                                });
                        if (data.getIs_display() == 1) {
                            ivShareGetMoney.setVisibility(View.VISIBLE);
                        } else {
                            ivShareGetMoney.setVisibility(View.INVISIBLE);
                            Map<String, String> params1 = new HashMap<>();
                            params1.put("user_id", PrefUtils.getParameter("user_id") + "");
                            params1.put("tt_number", PrefUtils.getParameter("tt_number") + "");
                            params1.put("ticket_id", id + "");//产品id
                            HttpUtils.postHttpMessage("http://service.trip-host.example:99/api/weixin/displaycodenew20250121", params1,
                                    ShareIsGoneNewBean.class, new RequestCallBack<ShareIsGoneNewBean>() {
                                        @Override
                                        public void requestSuccess(ShareIsGoneNewBean json) {
                                            if (1 == json.getCode()) {
                                                if (json.getData().getIs_display() == 1) {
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
     * Shows the comma-separated numbers in a list dialog; tapping one opens the dialer with that
     * number and closes the dialog. For example, "111,222" gives two rows. ACTION_DIAL only fills
     * in the dialer and does not place the call, so it needs no call permission.
     */
    private void tiShi(String phone) {
        View view = LayoutInflater.from(App.context).inflate(R.layout.layout_choose_phone_dialog, null, false);
        PhoneListAdapter phoneListAdapter = new PhoneListAdapter(R.layout.item_phone_layout);
        RecyclerView tvSure = view.findViewById(R.id.recyclerView);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog).setView(view);
        List<String> asList = Arrays.asList(phone.split(","));
        tvSure.setLayoutManager(new LinearLayoutManager(this));
        tvSure.setAdapter(phoneListAdapter);
        phoneListAdapter.setNewData(asList);
        // The size is set after builder.show(), because the window only exists once the dialog has
        // been created. On a 1080 × 2340 screen, 4 / 5 of the width and 1 / 2 of the height give
        // 864 × 1170 pixels.
        AlertDialog show = builder.show();

        // 获取屏幕尺寸
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // 设置 AlertDialog 的大小
        WindowManager.LayoutParams layoutParams = show.getWindow().getAttributes();
        layoutParams.width = screenWidth * 4 / 5; // 设置宽度为屏幕宽度的 80%
        layoutParams.height = screenHeight / 2; // 设置高度为屏幕高度的 50%
        show.getWindow().setAttributes(layoutParams);


        phoneListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String phone = (String) adapter.getItem(position);
                Uri uri = Uri.parse("tel:" + phone);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                show.dismiss();
            }
        });
        //点击空白处是否可取消弹窗
        show.setCancelable(true);
        show.show();
    }



    /**
     * Loads the detail for this id with the current user id and fills the header, banner, tags,
     * contact and location views. It then uses the returned coordinates and area name to start the
     * nearby, avatar and reservable ticket requests. The progress dialog closes after any
     * response, and without a network connection only a toast is shown.
     */
    private void getData() {
        if (AppUtils.IsHaveInternet(this)) {
            showProgressDialog(false);
            Map<String, String> params = new HashMap<>();
            params.put("spot_id", this.id);
            params.put("user_id", PrefUtils.getParameter("user_id"));
            ZiJiaHttpsUtils.spotDetail(params, new RequestCallBack<SightSpotContentBean>() {
                @Override
                public void requestSuccess(SightSpotContentBean json) {
                    if (200 == json.getCode()) {
                        content1 = json.getContent();
                        if (content1 != null) {
                            titleinfo.setText("客房房型");
                            volutionList = content1.getVolutionList();
                            List<String> urls = new ArrayList<>();
                            // urls feeds the banner and imgList feeds the preview. Both are filled
                            // in one loop, so positions match between them.
                            for (int i = 0; i < volutionList.size(); i++) {
                                String img = volutionList.get(i).getImg();
                                urls.add(img);
                                imgList.add(img);

                            }
                            //////////人文
                            tvRenWen.setText(content1.getHobby());
                            tvTips.setText(content1.getMember_time());
                            ///轮播图
                            mViewPager.create(urls);
                            address = content1.getAddress();
                            tvLocation1.setText(address + "");
                            title = content1.getTitle();//设置商家名称
                            tvLocation.setText(content1.getDistance() + "");
                            ///////////榜单
                            if (!TextUtils.isEmpty(content1.getTop_ranking())) {
                                llBangDan.setVisibility(View.VISIBLE);
                                tvBangDan.setText(content1.getTop_ranking() + "");
                            } else {
                                llBangDan.setVisibility(View.GONE);
                            }
                            // A comma-separated attribute string becomes one label per part, so
                            // "a,b" gives two labels. An empty or null attribute leaves the labels
                            // view as it was.
                            if (!TextUtils.isEmpty(content1.getAttribute())) {
                                List<String> tags = Arrays.asList(content1.getAttribute().split(","));
                                labels.setLabels(tags, new LabelsView.LabelTextProvider<String>() {
                                    @Override
                                    public CharSequence getLabelText(TextView label, int position, String data) {
                                        return data;
                                    }
                                });
                            }
                            String time = content1.getPlay_duration();
                            String playTime = content1.getSpot_start_time();
                            latitude = content1.getLatitude();
                            longitude = content1.getLongitude();
                            tvTitle.setText(title + "");
                            //联系客服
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
                            getDataFromNetZhouBian(content1.getLatitude(), content1.getLongitude(), content1.getArea_name());//周边景点商家
                            getDataFromNet(content1.getLatitude(), content1.getLongitude());//获取头像
                            Map<String, String> params = new HashMap<>();
                            params.put("pageNumber", "1");
                            params.put("pageSize", "10");
                            params.put("user_id", PrefUtils.getParameter("user_id"));
                            params.put("scenic_id", id);
                            params.put("longitude", PrefUtils.getParameter("x") + "");
                            params.put("latitude", PrefUtils.getParameter("y") + "");
                            params.put("query", "");
                            params.put("keyword", "");
                            // Loads the first page, up to 10 reservable tickets, for this id using
                            // the stored device coordinates. A non-empty list shows the section
                            // and measures its width after layout. An empty list hides it. The
                            // adapter gets the returned list in both cases.
                            HttpUtils.postHttpMessage("http://service.trip-host.example:99/api/Newscenic/index", params,
                                    YuYueListBean.class, new RequestCallBack<YuYueListBean>() {
                                        @Override
                                        public void requestSuccess(YuYueListBean json) {

                                            if (json.getStatus() == 200) {
                                                //有布局
                                                if (json.getList().size() > 0) {
                                                    list = json.getList();
                                                    ll_qiangpiao.setVisibility(View.VISIBLE);
                                                    ll_qiangpiao.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            width1 = ll_qiangpiao.getWidth();
                                                            Log.e("dakdakdkad", width1 + "");
                                                        }
                                                    });
                                                } else {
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
     * Binds one price row: type, price, image, strike-through original price, and the break-fast,
     * refund and coupon texts. The reserve and subsidy buttons are registered as child click
     * targets, and initListener routes them to jump.
     */
    public class TicketHotelListOldAdapter extends BaseQuickAdapter<TicketListNewBean.DataBean, BaseViewHolder> {

        /**
         * @param layoutResId The layout resource id of each item.
         */
        public TicketHotelListOldAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, TicketListNewBean.DataBean item) {
            TextView tv_name = helper.getView(R.id.tv_sight_name);
            TextView tv_content = helper.getView(R.id.tv_house_content);
            TextView tvZaoCan = helper.getView(R.id.tv_have_zaocan);
            TextView tvBuTie = helper.getView(R.id.tvBuTie);
            ImageView riv_shop = helper.getView(R.id.riv_sight_cover);
            TextView tvPrice = helper.getView(R.id.tv_xianjia);
            TextView tv_type = helper.getView(R.id.tv_sight_name);
            tvPrice.setText(item.getTicket_price());
            // tv_type and tv_name point to the same view, so the ticket type is what that view
            // finally shows.
            tv_type.setText(item.getTicket_type());
            helper.addOnClickListener(R.id.btn_yuyue, R.id.tvBuTie);
            ///房间信息
            tvZaoCan.setText(item.getUsed_after_reservation() + "");
            tv_content.setText(item.getRefund_ticket() + "");
            tvBuTie.setText(item.getCoupon() + "");
            Glide.with(mContext).load(item.getImg_info()).into(riv_shop);
            TextView oldPrice = helper.getView(R.id.tv_yuanjia);
            // setFlags replaces the paint's flags with exactly these two, giving struck-through,
            // anti-aliased text for the original price.
            oldPrice.setText("¥" + item.getBiao_price());
            //原价文字中间一条线
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    /**
     * Binds one reservable ticket row with its name, prices and image. It registers the reserve
     * button, subsidy button and cover image as child click targets, which initListener handles.
     */
    class ListAdapter extends BaseQuickAdapter<YuYueListBean.ListBean, BaseViewHolder> {

        /**
         * @param layoutResId The layout resource id of each item.
         */
        public ListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, YuYueListBean.ListBean item) {
            TextView tv_name = helper.getView(R.id.tv_sight_name);
            TextView tv_content = helper.getView(R.id.tv_house_content);
            TextView tvZaoCan = helper.getView(R.id.tv_have_zaocan);
            ImageView riv_shop = helper.getView(R.id.riv_sight_cover);
            TextView tvPrice = helper.getView(R.id.tv_xianjia);
            tv_name.setText(item.getTicket_name());
            tvPrice.setText("¥" + item.getTicket_price());
            helper.addOnClickListener(R.id.btn_yuyue, R.id.tvBuTie, R.id.riv_sight_cover);
            Glide.with(mContext).load(item.getScenery_img()).into(riv_shop);
            TextView oldPrice = helper.getView(R.id.tv_yuanjia);
            oldPrice.setText("¥" + item.getBiao_price());
            //原价文字中间一条线
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    /**
     * Shows one phone number per row in the dialog built by tiShi.
     */
    public class PhoneListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * @param layoutResId The layout resource id of each item.
         */
        public PhoneListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvPhone, item);
        }
    }
}
