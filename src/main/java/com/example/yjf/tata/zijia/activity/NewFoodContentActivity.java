/*
 * Shows the detail screen for a food venue. initView binds the views, starts two looping
 * animations, sets up the image banner and the ticket and nearby lists, and requests the ticket
 * packages. initData then loads the venue detail, and that detail's coordinates start the
 * nearby-places request. Every onResume reloads the first page of posts linked to this venue and
 * the state of the share-for-reward button. Fields such as content, data, list_img and imageList
 * are filled by these asynchronous callbacks and read later by click handlers. EventBus events
 * update like counts and live status in the posts list in place.
 */
package com.example.yjf.tata.zijia.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import com.example.yjf.tata.shouye.activity.BuyFoodOrderConfirmActivity;
import com.example.yjf.tata.shouye.activity.MoreZhouBianListActivity;
import com.example.yjf.tata.shouye.activity.NewFoodGoodsContentActivity;
import com.example.yjf.tata.shouye.activity.NewHotelContentActivity;
import com.example.yjf.tata.shouye.adapter.NewFoodTicketListOldAdapter;
import com.example.yjf.tata.shouye.adapter.ShouYeBannerAdapter;
import com.example.yjf.tata.shouye.adapter.SightSpotNearByListAdapter;
import com.example.yjf.tata.shouye.bean.MoreZhouBianBean;
import com.example.yjf.tata.shouye.bean.ScenicShareBean;
import com.example.yjf.tata.shouye.bean.ShareIsGoneNewBean;
import com.example.yjf.tata.shouye.bean.SightSpotContentBean;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.shouye.bean.TicketListNewBean;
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
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.config.SelectMimeType;
import com.permissionx.guolindev.PermissionX;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewFoodContentActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerView_ticket)
    RecyclerView recyclerView_ticket;
    @BindView(R.id.tv_title)
    TextView tvTitleTop;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.tvRenWen)
    TextView tvRenWen;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.tvLookService)
    TextView tvLookService;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvContentHour)
    TextView tvContentHour;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.rv_fujinzhoubian)
    RecyclerView rv_fujinzhoubian;
    @BindView(R.id.llzhoubian)
    LinearLayout llzhoubian;
    @BindView(R.id.tvLookMoreTicket)
    TextView tvLookMoreTicket;
    @BindView(R.id.tvTaoCanTop)
    TextView tvTaoCanTop;
    @BindView(R.id.banner_view)
    BannerViewPager mViewPager;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_daohang)
    RelativeLayout rl_daohang;
    @BindView(R.id.ivShareGetMoney)
    ImageView ivShareGetMoney;
    @BindView(R.id.tvDaKa)
    TextView tvDaKa;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tv_more_shared)
    TextView tvMoreShared;
    @BindView(R.id.tv_more_fujinzhoubian)
    TextView tvMoreNeary;
    @BindView(R.id.rv_shared)
    RecyclerView rvShared;

    /**
     * Shows either the first three entries of data or all of them, depending on the state of the
     * tvLookMoreTicket toggle.
     */
    private NewFoodTicketListOldAdapter ticketListOldAdapter;
    /**
     * Fills the horizontal nearby row from the nearbyc response.
     */
    private SightSpotNearByListAdapter sightSpotNearByListAdapter;

    /**
     * Venue id taken from the "id" extra in initData. It is sent as spot_id, as ticket_id, and
     * inside the share link. getTicketInfoFromNet reads the extra directly rather than this field.
     */
    private String id;
    /**
     * Stays null until the detail request succeeds. The navigation, phone, share and poster
     * handlers read it.
     */
    private SightSpotContentBean.ContentBean content;
    /**
     * Banner entries from the detail response; the first one's image is used as the share
     * thumbnail.
     */
    private List<SightSpotContentBean.ContentBean.VolutionListBean> list_img;

    /**
     * The banner and the full-screen preview both use this list, so a tapped banner position is
     * also the preview's start index.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Holds the full ticket list from the last non-empty response, so the toggle can switch
     * between three items and all of them.
     */
    private List<TicketListNewBean.DataBean> data;
    /**
     * Recreated on each successful posts load. It is null until the first one, and onEvent checks
     * for that before touching it.
     */
    private DongTaiAdapter dongTaiAdapter;
    /**
     * Both animators repeat forever and are cancelled in onDestroy.
     */
    private ObjectAnimator animator;
    private ObjectAnimator shareAnimator;



    /**
     * Builds the intent from the application context. NEW_TASK lets a non-activity context start
     * it. CLEAR_TOP removes activities above an existing instance in the task.
     */
    public static void forward(Context context, String id) {
        Intent intent = new Intent(App.context, NewFoodContentActivity.class);
        intent.putExtra("id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override

    protected void initView() {
        // Must run before any @BindView field is used below.
        ButterKnife.bind(this);
        // Pads the title bar for the status bar and switches the status icons to dark.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Kept in a field so onDestroy can cancel it.
        shareAnimator = AppUtils.viewDongHua(ivShareGetMoney);

        // Keyframes are in degrees: 0, -10, 0, 10, 0, -5, 5, 0. It is a wobble that starts and
        // ends at rest, so the RESTART repeat below shows no jump.
        animator = ObjectAnimator.ofFloat(tvDaKa, "rotation", new float[]{0.0F, -10F, 0F, 10F, 0F, -5F, 5F, 0F});

        //设置动画时间
        animator.setDuration(1300);
        //设置旋转次数
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        //设置旋转类型
        animator.setRepeatMode(ObjectAnimator.RESTART);
        //开始动画
        animator.start();


        // A staggered grid with a single column lays the tickets out as a plain vertical list.
        recyclerView_ticket.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        ticketListOldAdapter = new NewFoodTicketListOldAdapter(R.layout.item_new_food_ticket_layout);
        recyclerView_ticket.setAdapter(ticketListOldAdapter);

        mViewPager.setIndicatorSliderGap(BannerUtils.dp2px(6));
        mViewPager.setScrollDuration(1500);
        mViewPager.setIndicatorStyle(4);
        // This call sets the gap that takes effect, 4 dp, replacing the 6 dp set above.
        mViewPager.setIndicatorSliderGap(BannerUtils.dp2px(4));
        mViewPager.setIndicatorSlideMode(4);
        mViewPager.setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp7));
        // The indicator is styled but hidden.
        mViewPager.setIndicatorVisibility(View.GONE);
        mViewPager.setIndicatorSliderColor(getResources().getColor(R.color.colorLine), getResources().getColor(R.color.colorOrange));
        mViewPager.setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp7), getResources().getDimensionPixelOffset(R.dimen.dp_15));
        mViewPager.setIndicatorMargin(0, 0, 0, BannerUtils.dp2px(15));
        // Ties the banner's automatic scrolling to the activity lifecycle.
        mViewPager.setLifecycleRegistry(getLifecycle());
        mViewPager.setIndicatorGravity(0);
        // A tap opens the preview at the same index in imageList, which is the list handed to the
        // banner.
        mViewPager.setOnPageClickListener((clickedView, position) -> {
            //　点击查看大图
            ImagePreview
                    .getInstance()
                    .setContext(NewFoodContentActivity.this)
                    // 设置从第几张开始看（索引从0开始）
                    .setIndex(position)
                    .setImageList(imageList)
                    // 启动
                    .start();
        });

        // The adapter is set here, but pages appear only when getData calls create(imageList).
        mViewPager.setAdapter(new ShouYeBannerAdapter());
        tvTitleTop.setText("详情");


        // Horizontal row, filled by getDataFromNetZhouBian once the venue coordinates are known.
        rv_fujinzhoubian.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sightSpotNearByListAdapter = new SightSpotNearByListAdapter(R.layout.item_nearby_home);
        rv_fujinzhoubian.setAdapter(sightSpotNearByListAdapter);
        // The ticket request starts as soon as views exist and does not wait for the venue detail.
        getTicketInfoFromNet();
    }

    /**
     * Posts scenic_id and, on status 200, shows up to three tickets plus a toggle when there are
     * more. Any other status shows the server message, and network errors are ignored.
     */
    private void getTicketInfoFromNet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("scenic_id", getIntent().getStringExtra("id"));
        HttpUtils.postHttpMessage("http://api.travel.example:99/api/Scenic/newscenicticketprice", params, TicketListNewBean.class, new RequestCallBack<TicketListNewBean>() {
            @Override
            public void requestSuccess(TicketListNewBean json) {
                if (json.getStatus() == 200) {
                    // A null or empty list hides the package heading and leaves the list and
                    // toggle unchanged.
                    if (json.getData() == null || json.getData().size() == 0) {
                        tvTaoCanTop.setVisibility(View.GONE);
                        return;
                    }

                    data = json.getData();

                    if (data.size() > 0) {
                        // With more than three tickets, for example five, only items 0, 1 and 2
                        // are shown and the toggle gets its collapsed label. The full list stays
                        // in data for expanding.
                        if (data.size() > 3) {
                            tvLookMoreTicket.setVisibility(View.VISIBLE);
                            // The list is cleared first so a repeated response does not stack
                            // items. addData(i, ...) then inserts each item at position i.
                            ticketListOldAdapter.getData().clear();
                            tvLookMoreTicket.setText("查看更多");

                            tvLookMoreTicket.setVisibility(View.VISIBLE);
                            for (int i = 0; i < 3; i++) {
                                ticketListOldAdapter.addData(i, data.get(i));
                            }
                            ticketListOldAdapter.notifyDataSetChanged();
                        } else {
                            // Three or fewer tickets are all shown, and the toggle is hidden.
                            tvLookMoreTicket.setVisibility(View.GONE);
                            ticketListOldAdapter.setNewData(data);
                            ticketListOldAdapter.notifyDataSetChanged();
                        }

                    } else {
                        tvLookMoreTicket.setVisibility(View.GONE);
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


    @Override
    protected void initListener() {
        // The clicked item is looked up by adapter position, so it matches whatever list the
        // toggle is currently showing.
        ticketListOldAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TicketListNewBean.DataBean item = (TicketListNewBean.DataBean) adapter.getItem(position);

                switch (view.getId()) {
                    // Booking. A logged-in user first gets a subscription-status check for this
                    // ticket. user_status 1 asks for identity verification, 2 opens order
                    // confirmation with vip_pt 0, 3 offers renewal, and 0 offers membership. Any
                    // other value does nothing.
                    case R.id.btn_yuding:

                        //预定
                        if (AppUtils.IsLogin()) {

                            // Blocking progress dialog; both callbacks below stop it.
                            showProgressDialog(false);
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("user_id", PrefUtils.getParameter("user_id"));
                            hashMap.put("ticketinfo_id", item.getId() + "");
                            HttpUtils.postHttpMessage("http://api.travel.example:99/api/Home/subscribe_status", hashMap, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                                @Override
                                public void requestSuccess(SubscribeStatusBean json) {
                                    stopProgressDialog();
                                    if (200 == json.getCode()) {
                                        if (1 == json.getUser_status()) {
                                            //1==未实名
                                            new DialogUtils.Builder(NewFoodContentActivity.this, true, true, ConstantsFiled.buy_weishiming, "填写", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(NewFoodContentActivity.this, ShiMingMessageActivity.class));
                                                }
                                            }, "取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).create().show();


                                        } else if (2 == json.getUser_status()) {
                                            //2==正常
                                            Intent intent = new Intent(NewFoodContentActivity.this, BuyFoodOrderConfirmActivity.class);
                                            // Each value is concatenated with "" so the extras are
                                            // strings whatever the getter returns.
                                            intent.putExtra("id", item.getId() + "");
                                            intent.putExtra("ticket_id", item.getTicket_id() + "");
                                            intent.putExtra("ticket_type", item.getTicket_type() + "");
                                            intent.putExtra("tvTitle", item.getTitle() + "");
                                            intent.putExtra("vip_pt", 0);
                                            // img_info is a comma-separated list, and its first
                                            // entry becomes the order cover. For "," split returns
                                            // an empty array, which is why the size is checked.
                                            if (!TextUtils.isEmpty(item.getImg_info())) {
                                                String[] split = item.getImg_info().split(",");
                                                List<String> list = Arrays.asList(split);
                                                if (list.size() > 0) {
                                                    String picture = list.get(0);
                                                    intent.putExtra("img", picture);
                                                }
                                            }
                                            startActivity(intent);
                                        } else if (3 == json.getUser_status()) {
                                            //过期了，续费
                                            new DialogUtils.Builder(NewFoodContentActivity.this, true, true, ConstantsFiled.qiangpiao_tips_xufei, "续费", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    HuiYuanZhongXinTwoActivity.forward(NewFoodContentActivity.this);
                                                }
                                            }, "取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).create().show();
                                        } else if (json.getUser_status() == 0) {
                                            //未开通会员
                                            new DialogUtils.Builder(NewFoodContentActivity.this, true, true, ConstantsFiled.qiangpiao_tips, "开通", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    HuiYuanZhongXinTwoActivity.forward(NewFoodContentActivity.this);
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
                            startActivity(new Intent(NewFoodContentActivity.this, LoginFirstStepActivity.class));
                        }
                        break;
                    case R.id.ll_ticket_name:
                        // The web detail page opens only when the ticket has an xq_url.
                        if (!TextUtils.isEmpty(item.getXq_url())) {
                            CommonWebActivity.forward(NewFoodContentActivity.this, item.getXq_url(), "产品详情");
                        }
                        break;
                    // Subsidy price. jump runs the status check, and its type 1 is passed on as
                    // vip_pt.
                    case R.id.tvBuTie:
                        String dia_title = "您还不是会员，无法享受补贴价";
                        jump(item, dia_title, 1);
                        break;
                    case R.id.icCover:
                        // Tapping the cover opens the goods detail for this ticket id.
                        NewFoodGoodsContentActivity.forward(NewFoodContentActivity.this, item.getId() + "");
                        break;

                }
            }
        });
    }

    /**
     * Same status check as booking, but without ticketinfo_id in the request. Only statuses 0, 1
     * and 2 get a response: status 0 shows dia_title, and status 2 forwards type as vip_pt. Users
     * who are not logged in get a toast and the login screen.
     */
    private void jump(TicketListNewBean.DataBean item, String dia_title, int type) {
        if (AppUtils.IsLogin()) {
            showProgressDialog(false);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("user_id", PrefUtils.getParameter("user_id"));
            HttpUtils.postHttpMessage("http://api.travel.example:99/api/Home/subscribe_status", hashMap, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                @Override
                public void requestSuccess(SubscribeStatusBean json) {
                    stopProgressDialog();
                    if (200 == json.getCode()) {
                        if (json.getUser_status() == 0) {
                            //未开通会员
                            new DialogUtils.Builder(NewFoodContentActivity.this, true, true, dia_title, "开通会员", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Opens the membership screen with a plain intent rather than
                                    // its forward helper.
                                    startActivity(new Intent(NewFoodContentActivity.this, HuiYuanZhongXinTwoActivity.class));
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        } else if (1 == json.getUser_status()) {
                            //1==未实名
                            new DialogUtils.Builder(NewFoodContentActivity.this, true, true, ConstantsFiled.buy_weishiming, "填写", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    startActivity(new Intent(NewFoodContentActivity.this, ShiMingMessageActivity.class));
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        } else if (2 == json.getUser_status()) {
                            //2==正常
                            Intent intent = new Intent(NewFoodContentActivity.this, BuyFoodOrderConfirmActivity.class);
                            intent.putExtra("id", item.getId() + "");
                            intent.putExtra("ticket_id", item.getTicket_id() + "");
                            intent.putExtra("ticket_type", item.getTicket_type() + "");
                            intent.putExtra("tvTitle", item.getTitle() + "");
                            intent.putExtra("vip_pt", type);
                            if (!TextUtils.isEmpty(item.getImg_info())) {
                                String[] split = item.getImg_info().split(",");
                                List<String> list = Arrays.asList(split);
                                if (list.size() > 0) {
                                    String picture = list.get(0);
                                    intent.putExtra("img", picture);
                                }
                            }
                            startActivity(intent);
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
            startActivity(new Intent(NewFoodContentActivity.this, LoginFirstStepActivity.class));
        }

    }


    /**
     * Inner adapter with one text row per phone number, used by the chooser dialog in tiShi.
     */
    public class PhoneListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PhoneListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvPhone, item);

        }
    }

    /**
     * Called by EventBus for each posted MyEvent. The message text selects the action, and events
     * for posts are ignored until dongTaiAdapter exists.
     */
    public void onEvent(MyEvent msg) {
        String eventMsg = msg.getMsg();
        if (TextUtils.equals("动态点赞或取消", eventMsg)) {
            String eventData = msg.getData();
            // For a like event, data is "contentId_praise". For example "42_1" sets praise "1" on
            // the post whose content_id is "42". split[1] must be present.
            String[] split = eventData.split("_");
            String s = split[0];
            if (dongTaiAdapter == null) return;
            List<DongTaiBean.ContentBean.CirclelistBean> data = dongTaiAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                // Stops at the first matching post, and the "dianzan" payload lets the adapter
                // rebind only that part.
                if (s.equals(data.get(i).getContent_id())) {
                    data.get(i).setPraise(split[1]);
                    dongTaiAdapter.notifyItemChanged(i, "dianzan");
                    break;
                }
            }
        } else if (TextUtils.equals("发布动态", eventMsg)) {
            // Reloads the first page after the user publishes a post.
            getDataFromNetDongTai();
        }

        else if (TextUtils.equals("动态直播状态改变", eventMsg)) {
            if (dongTaiAdapter==null)return;
            String data = msg.getData();
            List<DongTaiBean.ContentBean.CirclelistBean> circleList = dongTaiAdapter.getData();
            // Every post by the user id in data gets live_static "0". There is no break, so all of
            // that user's posts update.
            for (int i = 0; i < circleList.size(); i++) {
                String user_id = circleList.get(i).getUser_id();
                if (data.equals(user_id)) {
                    circleList.get(i).setLive_static("0");
                    dongTaiAdapter.notifyItemChanged(i,"zhibo");
                }
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both animators were created in initView, so they are non-null here. Cancelling stops
        // their infinite repeats.
        animator.cancel();
        shareAnimator.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        // The field must be set before getData, which sends it as spot_id.
        id = getIntent().getStringExtra("id");
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so posts and the share button refresh after
        // publishing, logging in or paying.
        getDataFromNetDongTai();
        getShareInfo();
    }

    /**
     * Requests page 1 (size 10) of posts of type 10 for this venue. The stored "x" is sent as
     * longitude and "y" as latitude. Without a connection it only shows a toast.
     */
    private void getDataFromNetDongTai() {
        if (AppUtils.IsHaveInternet(App.context)) {

            Map<String, String> maps = new HashMap<>();
            maps.put("longitude", "" + PrefUtils.getString(App.context, "x", ""));
            maps.put("latitude", PrefUtils.getString(App.context, "y", ""));
            maps.put("user_id", PrefUtils.getParameter("user_id"));
            maps.put("fans_id", "");
            maps.put("type", "10");
            maps.put("keyword", "");
            maps.put("ticket_id", id);
            maps.put("pageNumber", "1");
            maps.put("pageSize", "10");
            maps.put("city","");

            HttpUtils.postHttpMessage("https://api.travel.example:99/api/Home/trendsnew", maps, DongTaiBean.class, new RequestCallBack<DongTaiBean>() {
                @Override
                public void requestSuccess(DongTaiBean json) {
                    if (json.getCode() == 200) {

                        // A new adapter, empty view and layout manager are built for every
                        // successful response, so onEvent always works on the latest one.
                        dongTaiAdapter = new DongTaiAdapter(json.getContent().getCirclelist(), NewFoodContentActivity.this);
                        View view = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);


                        dongTaiAdapter.setEmptyView(view);

                        rvShared.setLayoutManager(new LinearLayoutManager(App.context,
                                LinearLayoutManager.VERTICAL, false));
                        // Passes the same list the constructor already received.
                        dongTaiAdapter.setNewData(json.getContent().getCirclelist());

                        rvShared.setAdapter(dongTaiAdapter);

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

    //获取附近周边的结果的接口
    private void getDataFromNetZhouBian(String lati, String longti) {
        BaiduLocation baiduLocation = new BaiduLocation();
        baiduLocation.baiduLocation();
        HashMap<String, String> params = new HashMap<>();
        params.put("dis_km", "1000");
        params.put("pageNumber", "1");
        params.put("query", PrefUtils.getParameter("city"));
        params.put("type", "0");
        params.put("start_km", 0 + "");
        params.put("longitude", longti);
        params.put("latitude", lati);
        HttpUtils.postHttpMessage("http://api.travel.example:99/api/Home/nearbyc", params, MoreZhouBianBean.class, new RequestCallBack<MoreZhouBianBean>() {
            @Override
            public void requestSuccess(MoreZhouBianBean json) {
                if (json.getCode() == 200) {
                    // Replaces the nearby row only on code 200; other codes leave it unchanged.
                    sightSpotNearByListAdapter.setNewData(json.getContent());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    /**
     * Loads the venue detail by spot_id and fills the header, price, labels, service info and
     * banner. It also starts the nearby request. The progress dialog stops after any response code
     * and on error.
     */
    private void getData() {
        if (AppUtils.IsHaveInternet(this)) {

            showProgressDialog(false);
            HashMap<String, String> stringStringHashMap = new HashMap<>();

            BaiduLocation baiduLocation = new BaiduLocation();
            baiduLocation.baiduLocation();
            stringStringHashMap.put("spot_id", id);
            ZiJiaHttpsUtils.spotDetail(stringStringHashMap, new RequestCallBack<SightSpotContentBean>() {
                @Override
                public void requestSuccess(SightSpotContentBean json) {

                    if (200 == json.getCode()) {
                        content = json.getContent();
                        if (content != null) {


                            tvTaoCanTop.setText("团购套餐");
                            tvLocation.setText(content.getAddress());
                            tvRenWen.setText("美食");
                            // For example per_capita "50" is shown as "¥50/人". An empty value
                            // hides the price.
                            if (!TextUtils.isEmpty(content.getPer_capita())) {
                                tvPrice.setVisibility(View.VISIBLE);
                                tvPrice.setText("¥" + content.getPer_capita() + "/人");
                            } else {
                                tvPrice.setVisibility(View.GONE);
                            }

                            String kf_display = content.getKf_display();
                            // "1" shows the service entry and any other non-empty value hides it.
                            // An empty value leaves the layout's default.
                            if (!TextUtils.isEmpty(kf_display)) {
                                if ("1".equals(kf_display)) {
                                    tvLookService.setVisibility(View.VISIBLE);
                                } else {
                                    tvLookService.setVisibility(View.GONE);
                                }
                            }

                            if (!TextUtils.isEmpty(content.getAttribute())) {
                                // Comma-separated attributes become one label each; for example
                                // "A,B" gives two labels.
                                List<String> strings = Arrays.asList(content.getAttribute().split(","));
                                labels.setLabels(strings, new LabelsView.LabelTextProvider<String>() {
                                    @Override
                                    public CharSequence getLabelText(TextView label, int position, String data) {
                                        return data;
                                    }
                                });

                            }


                            // Every branch sets the same name and hours, but type "0" hides the
                            // hours line and every other type shows it.
                            if ("0".equals(content.getKf_type())) {
                                //全天客服
                                tvContent.setText(content.getKf_name());
                                tvContentHour.setText(content.getKf_time());
                                tvContentHour.setVisibility(View.GONE);
                            } else if ("1".equals(content.getKf_type())) {
                                //具体客服时间
                                tvContent.setText(content.getKf_name());
                                tvContentHour.setText(content.getKf_time());
                                tvContentHour.setVisibility(View.VISIBLE);
                            } else {
                                tvContent.setText(content.getKf_name());
                                tvContentHour.setText(content.getKf_time());
                                tvContentHour.setVisibility(View.VISIBLE);
                            }

                            // The nearby request needs these coordinates, so it can start only
                            // after the detail succeeds.
                            getDataFromNetZhouBian(content.getLatitude(), content.getLongitude());


                            tvTitle.setText("" + content.getTitle());

                            // The banner is created only when there is at least one image, and
                            // each URL is appended to imageList.
                            list_img = content.getVolutionList();
                            if (list_img != null) {
                                if (list_img.size() > 0) {

                                    for (int i = 0; i < list_img.size(); i++) {
                                        imageList.add(list_img.get(i).getImg());
                                    }
                                    mViewPager.create(imageList);
                                }
                            }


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

    @Override
    protected int initContentView() {
        // Layout that holds every @BindView target above.
        return R.layout.activity_food_new_content;
    }

    @OnClick({R.id.tvLookMoreTicket, R.id.rl_daohang, R.id.tvLookService, R.id.ll_common_back, R.id.tvShare,R.id.tvLookContent,
            R.id.tvDaKa,R.id.ivShareGetMoney, R.id.tv_more_fujinzhoubian
    })
    @Override
    public void onClick(View view) {
        // This local id shadows the venue-id field, so the branches below reach the field as
        // this.id.
        int id = view.getId();
        if (id == R.id.tvLookMoreTicket) {
            // The button's text holds the toggle state. Expanding shows all of data. Collapsing
            // rebuilds the first three, so with five tickets, items 0, 1 and 2.
            if (tvLookMoreTicket.getText().toString().trim().equals("查看更多")) {
                tvLookMoreTicket.setText("收起");
                ticketListOldAdapter.setNewData(data);
            } else {
                List<TicketListNewBean.DataBean> objects = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (i < 3) {
                        objects.add(data.get(i));
                    }
                }


                ticketListOldAdapter.setNewData(objects);

                tvLookMoreTicket.setText("查看更多");
            }

            ticketListOldAdapter.notifyDataSetChanged();

        } else if (id == R.id.rl_daohang) {
            // Asks for both location permissions and explains the reason first. Permanently denied
            // permissions lead to a settings dialog. Navigation starts only if every permission is
            // granted and the venue has both coordinates.
            PermissionX.init(this)
                    .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason((scope, deniedList) -> {
                                String message = "使用导航功能需要获取以下权限才能正常使用";
                                scope.showRequestReasonDialog(deniedList, message, "允许", "拒绝");
                            }
                    ).onForwardToSettings((scope, deniedList) -> {
                String message = "去设置中获取使用权限";
                scope.showForwardToSettingsDialog(deniedList, message, "允许", "拒绝");
            }).request((allGranted, grantedList, deniedList) -> {
                if (allGranted) {
                    if (content != null && !TextUtils.isEmpty(content.getLatitude()) && !TextUtils.isEmpty(content.getLongitude())) {
                        AppUtils.getDiaLocation(this, content.getLatitude(), content.getLongitude(), content.getTitle(), content.getAddress());
                    }
                } else {

                    showToastShort("未授权无法导航");
                }
            });

        } else if (id == R.id.tvLookService) {
            new ServiceSelectDialog(NewFoodContentActivity.this, R.style.testDialog, "客服").show();
        } else if (id == R.id.ll_common_back) {
            finish();
        }

        else if(id==R.id.tvLookContent){
            // The phone field can hold several comma-separated numbers, which tiShi splits.
            if (content != null && !TextUtils.isEmpty(content.getPhone())) {
                tiShi(content.getPhone());
            }else{
                com.luck.picture.lib.utils.ToastUtils.showToast(NewFoodContentActivity.this,
                        "该商家无联系电话");
            }
        }


        else if (id == R.id.ivShareGetMoney) {
            // Share for reward. Code 1 with type "1" shows the QR-code dialog using code_img. Any
            // other type requests poster data and opens the poster picker when bg_img is not
            // empty. The progress dialog stops after the first response and does not wait for the
            // poster request.
            HashMap<String, String> hasmap = new HashMap<>();
            hasmap.put("user_id", "" + PrefUtils.getParameter("user_id"));
            hasmap.put("ticket_id", "" + this.id);
            showProgressDialog(false);
            HttpUtils.postHttpMessage("http://api.travel.example:99/api/Weixin/scenic_share", hasmap, ScenicShareBean.class, new RequestCallBack<ScenicShareBean>() {
                @Override
                public void requestSuccess(ScenicShareBean json) {
                    if (1 == json.getCode()) {

                        ScenicShareBean.DataBean shareData = json.getData();
                        String type = shareData.getType();
                        if ("1".equals(type)) {
                            String code_img = shareData.getCode_img();
                            if (!TextUtils.isEmpty(code_img)) {

                                ShowShareDialog showShareDialog = new ShowShareDialog();
                                // The dialog title comes from the loaded venue detail.
                                showShareDialog.setData(content.getTitle(), code_img);
                                showShareDialog.show(getSupportFragmentManager(), "showshare");
                            } else {
                                com.luck.picture.lib.utils.ToastUtils.showToast(NewFoodContentActivity.this,
                                        "无二维码");
                            }

                        } else {

                            //调用绘制海报的接口

                            Map<String, String> params = new HashMap<>();
                            params.put("user_id", "" + PrefUtils.getParameter("user_id"));
                            params.put("tt_number", "" + PrefUtils.getParameter("tt_number"));
                            params.put("ticket_id", "" + NewFoodContentActivity.this.id);
                            HttpUtils.postHttpMessage("http://api.travel.example:99/api/weixin/displaycodenew20250121", params, ShareIsGoneNewBean.class, new RequestCallBack<ShareIsGoneNewBean>() {
                                @Override
                                public void requestSuccess(ShareIsGoneNewBean json) {
                                    if (1 == json.getCode()) {

                                        if (json.getData().getBg_img().size() > 0) {
                                            BottomChooseShareTypeActionUtils.showViewpager(NewFoodContentActivity.this,
                                                    "" + NewFoodContentActivity.this.id,
                                                    json);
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
        } else if (id == R.id.tvDaKa) {
            // Opens post publishing for all media types, tagged with "2" and this venue's id.
            FaBuDongTaiActivity.forward(this, SelectMimeType.ofAll(), "2", this.id);
        }
        else if (id == R.id.tvShare) {
            // Sharing requires login. The thumbnail is the first banner image, or "" if there is
            // none. The same venue link is passed as both link and URL, and nothing happens until
            // content is loaded.
            if (AppUtils.IsLogin()) {
                String img = "";
                if (list_img != null && list_img.size() > 0) {
                    img = list_img.get(0).getImg();
                }
                if (content == null) return;

                SharedUtils.showPopupWindow(App.context, this, content.getTitle(), "http://wap.travel.example:89/wap/index/new_scenic?id="+this.id+"&targetAction_iOS=景点详情&android=SightSpotContentActivity2&forward_info_id="+this.id,
                        content.getAddress(), img, "http://wap.travel.example:89/wap/index/new_scenic?id="+this.id+"&targetAction_iOS=景点详情&android=SightSpotContentActivity2&forward_info_id="+this.id,
                        "", "9", this.id, "0");
            } else {
                openActivity(LoginFirstStepActivity.class);
            }
        } else if (id == R.id.tv_more_fujinzhoubian) {
            // Opens the full nearby list with the stored "x" and "y" and the stored current
            // location. A fixed city name is used when no location is stored.
            MoreZhouBianListActivity.forward(this,
                    PrefUtils.getParameter("x"),
                    PrefUtils.getParameter("y"),
                    TextUtils.isEmpty(PrefUtils.getParameter("current_location")) ? "哈尔滨市" : PrefUtils.getParameter("current_location"));
        }
    }

    /**
     * Logged-out users get the reward button hidden. Otherwise the button image is loaded, and
     * is_display decides whether the button shows. When hidden, a second request can still make it
     * visible. The progress dialog stops when the image loads or fails, or on a non-1 code or an
     * error.
     */
    private void getShareInfo() {
        if (AppUtils.IsLogin()) {
            HashMap<String, String> hasmap = new HashMap<>();
            hasmap.put("user_id", "" + PrefUtils.getParameter("user_id"));
            hasmap.put("ticket_id", "" + id);
            showProgressDialog(false);
            HttpUtils.postHttpMessage("http://api.travel.example:99/api/Weixin/scenic_share", hasmap, ScenicShareBean.class, new RequestCallBack<ScenicShareBean>() {
                @Override
                public void requestSuccess(ScenicShareBean json) {
                    if (1 == json.getCode()) {
                        ScenicShareBean.DataBean data = json.getData();
                        // Memory and disk caching are both turned off, so a changed button image
                        // is fetched fresh on each resume.
                        Glide.with(NewFoodContentActivity.this)
                                .load(data.getButton_img())
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(new CustomTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        ivShareGetMoney.setImageDrawable(resource);
                                        stopProgressDialog();
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        stopProgressDialog();
                                    }
                                });

                        if (data.getIs_display() == 1) {
                            ivShareGetMoney.setVisibility(View.VISIBLE);
                        } else {
                            // INVISIBLE rather than GONE keeps the button's space in the layout
                            // while the second request decides.
                            ivShareGetMoney.setVisibility(View.INVISIBLE);

                            Map<String, String> params = new HashMap<>();
                            params.put("user_id", "" + PrefUtils.getParameter("user_id"));
                            params.put("tt_number", "" + PrefUtils.getParameter("tt_number"));
                            params.put("ticket_id", "" + NewFoodContentActivity.this.id);
                            HttpUtils.postHttpMessage("http://api.travel.example:99/api/weixin/displaycodenew20250121", params, ShareIsGoneNewBean.class, new RequestCallBack<ShareIsGoneNewBean>() {
                                @Override
                                public void requestSuccess(ShareIsGoneNewBean json) {
                                    if (1 == json.getCode()) {
                                        // The second response decides visibility on its own
                                        // is_display value.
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
     * Splits the comma-separated phone string into rows and shows them in a dialog. Tapping a row
     * opens the dialer with that number and closes the dialog. ACTION_DIAL only fills in the
     * number, so no call permission is needed.
     */
    private void tiShi(final String phone) {
        View view = LayoutInflater.from(App.context).inflate(R.layout.layout_choose_phone_dialog, null);
        PhoneListAdapter phoneListAdapter = new PhoneListAdapter(R.layout.item_phone_layout);
        // 电话号码列表
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        //设置dialog样式，自定义界面要通过方法引入
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog).setView(view);


        String[] split = phone.split(",");
        List<String> list = Arrays.asList(split);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(phoneListAdapter);
        phoneListAdapter.setNewData(list);


        // The size is applied to the window of the dialog that show() returned. On a 1080×1920
        // screen it becomes 864 wide (4/5) and 960 high (half).
        final AlertDialog mDialog = builder.show();
        // 弹窗宽为屏宽的4/5，高为屏高的一半
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        layoutParams.width = width * 4 / 5;
        layoutParams.height = height / 2;
        mDialog.getWindow().setAttributes(layoutParams);
        phoneListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped string is used as-is after "tel:", so any spaces around a comma stay
                // in the number.
                Uri data = Uri.parse("tel:" + adapter.getItem(position));

                Intent intent = new Intent(Intent.ACTION_DIAL, data);

                startActivity(intent);

                mDialog.dismiss();

            }
        });
        mDialog.setCancelable(true);

        mDialog.show();
    }
}
