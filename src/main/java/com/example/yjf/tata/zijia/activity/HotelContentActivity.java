/*
 * Shows the detail screen for one hotel and fills it from the network. initData reads the "id"
 * extra and starts two requests: the hotel details fill the title, check-in and check-out times,
 * price and image banner, and the room request fills the room list. When the details arrive, the
 * hotel's own coordinates start a third request for nearby places, shown in a horizontal list.
 * onResume reloads the first page of posts tied to this id, and EventBus events either patch those
 * posts in place or reload them. The content and list_img fields stay null until the details
 * request succeeds, so the click handlers that use them check for that first.
 */
package com.example.yjf.tata.zijia.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.bean.BaiduLocation;
import com.example.yjf.tata.faxian.dongtai.DongTaiAdapter;
import com.example.yjf.tata.faxian.dongtai.DongTaiBean;
import com.example.yjf.tata.faxian.dongtai.FaBuDongTaiActivity;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.GridItemDecoration;
import com.example.yjf.tata.shouye.activity.MoreZhouBianListActivity;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.shouye.adapter.ShouYeBannerAdapter;
import com.example.yjf.tata.shouye.adapter.SightSpotNearByListAdapter;
import com.example.yjf.tata.shouye.bean.MoreZhouBianBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.SharedUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.zijia.adapter.HotelHouseListAdapter;
import com.example.yjf.tata.zijia.bean.HotelContentBean;
import com.example.yjf.tata.zijia.bean.HotelInfoDiaBean;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.config.SelectMimeType;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelContentActivity extends BaseActivity {

    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitleTop;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvDaKa)
    TextView tvDaKa;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvContentHour)
    TextView tvContentHour;
    @BindView(R.id.tvLookContent)
    ImageView tvLookContent;
    @BindView(R.id.rv_shared)
    RecyclerView rvShared;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_more_shared)
    TextView tvMoreShared;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.rl_daohang)
    RelativeLayout rlDaohang;
    @BindView(R.id.tv_more_fujinzhoubian)
    TextView tvMoreFujinzhoubian;
    @BindView(R.id.rv_fujinzhoubian)
    RecyclerView rv_fujinzhoubian;
    @BindView(R.id.recyclerView_room)
    RecyclerView recyclerView_room;
    @BindView(R.id.tvRenWen)
    TextView tvRenWen;
    @BindView(R.id.llzhoubian)
    LinearLayout llzhoubian;
    /**
     * Hotel detail from the last successful details response. The share, phone and navigation
     * handlers read it, so it is null until getData succeeds.
     */
    private HotelContentBean.ContentBean content;
    /**
     * Hotel id taken from the launching intent. It is sent with the details, rooms and posts
     * requests and reused in the share links and the post publisher.
     */
    private String id;
    /**
     * Replaced by a new adapter on every successful posts response and null before the first one,
     * which is why both onEvent branches return early when it is null.
     */
    private DongTaiAdapter dongTaiAdapter;


    @BindView(R.id.banner_view)
    BannerViewPager mViewPager;
    private List<HotelContentBean.ContentBean.ListImgBean> list_img;
    /**
     * Image URLs taken from list_img. Both the banner and ImagePreview read this same list, so a
     * tapped banner position maps straight to the preview index.
     */
    private List<String> imageList = new ArrayList<>();
    private SightSpotNearByListAdapter sightSpotNearByListAdapter;


    private HotelHouseListAdapter joinedListAdapter;
    /**
     * Kept as a field so onDestroy can cancel it, because its repeat count of -1 keeps it running
     * until it is cancelled.
     */
    private ObjectAnimator animator;


    @Override
    protected void initView() {
        // Fills every @BindView field, so it has to run before any of them is touched below.
        ButterKnife.bind(this);
        // Pads rlTitle below the status bar and switches the status bar icons to dark.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();

        // Registers only once, so MyEvent posts reach onEvent. onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // There are eight rotation keyframes, evenly spaced over the 1300 ms duration, about 186
        // ms apart (1300 / 7). They tilt tvDaKa to -10 and +10 degrees, then -5 and +5 degrees,
        // and end back at 0.
        animator = ObjectAnimator.ofFloat(tvDaKa, "rotation", 0f, -10f, 0f, 10f, 0f, -5f, 5f, 0f);
        //动画执行时长
        animator.setDuration(1300);
        //-1代表动画一直重复
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        // 开始动画
        animator.start();



        mViewPager.setIndicatorSliderGap(BannerUtils.dp2px(6f));
        mViewPager.setScrollDuration(1500);
        // The indicator sizes come from dimension resources. Each pair of colors and widths is
        // given unselected first, then selected: colorLine at 7dp wide against colorOrange at 15dp
        // wide, all 7dp tall and 15dp above the bottom. The lifecycle registry ties the banner to
        // this activity's lifecycle.
        mViewPager.setIndicatorStyle(4).setIndicatorSliderGap(BannerUtils.dp2px(4f)).setIndicatorSlideMode(4)
                .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp7))
                .setIndicatorSliderColor(getResources().getColor(R.color.colorLine), getResources().getColor(R.color.colorOrange))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp7), getResources().getDimensionPixelOffset(R.dimen.dp_15))
                .setIndicatorMargin(0, 0, 0, BannerUtils.dp2px(15f))
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorGravity(0);
        // Tapping a banner page opens a full-screen preview of imageList, starting at the page
        // that was tapped.
        mViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                ImagePreview
                        .getInstance()
                        .setContext(HotelContentActivity.this)
                        .setIndex(position)
                        .setImageList(imageList)
                        .start();
            }
        });
        // The adapter is attached here with no data. Pages only appear once getData calls
        // create(imageList).
        mViewPager.setAdapter(new ShouYeBannerAdapter());
        tvTitleTop.setText("详情");


        // Nearby places scroll horizontally. This adapter is filled later by
        // getDataFromNetZhouBian.
        rv_fujinzhoubian.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sightSpotNearByListAdapter = new SightSpotNearByListAdapter(R.layout.item_nearby_home);
        rv_fujinzhoubian.setAdapter(sightSpotNearByListAdapter);

        // Rooms are shown in a vertical list with a divider drawable between rows.
        // getHotelRoomInfo fills it.
        joinedListAdapter = new HotelHouseListAdapter(R.layout.item_hotel_house_layout);
        recyclerView_room.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        GridItemDecoration recyclerViewDivider = new GridItemDecoration(this, 1);
        recyclerViewDivider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView_room.addItemDecoration(recyclerViewDivider);
        recyclerView_room.setAdapter(joinedListAdapter);
    }

    @Override
    protected void initListener() {
        // An item's type_id chooses the target screen. "1" opens SightSpotContentActivity, "3"
        // opens another HotelContentActivity, and any other value, "2" included, opens
        // NewFoodContentActivity. Each one receives the item's id as the "id" extra.
        sightSpotNearByListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        // The cast depends on this adapter being filled only with MoreZhouBianBean
                        // content, which is what getDataFromNetZhouBian supplies.
                        MoreZhouBianBean.ContentBean item = (MoreZhouBianBean.ContentBean) adapter.getItem(position);
                        String type_id = item.getType_id();
                        if ("1".equals(type_id)) {
                            Intent intent = new Intent(HotelContentActivity.this, SightSpotContentActivity.class);
                            intent.putExtra("id", item.getId());
                            startActivity(intent);
                        } else if ("3".equals(type_id)) {
                            // Opening this same class stacks a new detail screen for the nearby
                            // hotel. That screen runs its own requests and has its own EventBus
                            // registration.
                            Intent intent = new Intent(HotelContentActivity.this, HotelContentActivity.class);
                            intent.putExtra("id", item.getId());
                            startActivity(intent);
                        } else if ("2".equals(type_id)) {
                            if ("0".equals(item.getType())) {
                                Intent intent = new Intent(HotelContentActivity.this, NewFoodContentActivity.class);
                                intent.putExtra("id", item.getId());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(HotelContentActivity.this, NewFoodContentActivity.class);
                                intent.putExtra("id", item.getId());
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(HotelContentActivity.this, NewFoodContentActivity.class);
                            intent.putExtra("id", item.getId());
                            startActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // If the extra is missing this is null, and it is still put into the request parameters as
        // it is.
        id = intent.getStringExtra("id");
        // Each request fills only its own views, so the order in which they finish does not change
        // the result.
        getData();
        getHotelRoomInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posts are loaded here instead of in initData, so the list also refreshes whenever the
        // user comes back to this screen, for example after publishing from tvDaKa.
        getDataFromNetDongTai();
    }

    /**
     * EventBus delivers MyEvent here by method name. The msg text decides which branch runs, and
     * any other text is ignored.
     */
    public void onEvent(MyEvent myEvent) {
        String msg = myEvent.getMsg();
        // The data has the form content_id_praise. For example, "57_1" sets praise "1" on the post
        // whose content_id is "57" and redraws only that row with the "dianzan" payload. It stops
        // at the first match.
        if (TextUtils.equals("动态点赞或取消", msg)) {
            String data = myEvent.getData();
            String[] split = data.split("_");
            String s = split[0];
            if (dongTaiAdapter == null) {
                return;
            }
            List<DongTaiBean.ContentBean.CirclelistBean> lists = dongTaiAdapter.getData();
            for (int i = 0; i < lists.size(); i++) {
                if (s.equals(lists.get(i).getContent_id())) {
                    lists.get(i).setPraise(split[1]);
                    dongTaiAdapter.notifyItemChanged(i, "dianzan");
                    return;
                }
            }
        } else if (TextUtils.equals("发布动态", msg)) {
            getDataFromNetDongTai();
        }else if (TextUtils.equals("动态直播状态改变", msg)) {
            // The data is a user id. Every post by that user gets live_static "0" and is redrawn
            // with the "zhibo" payload. Unlike the like branch, the loop keeps going because one
            // user can own several posts.
            if (dongTaiAdapter == null) {
                return;
            }
            String data = myEvent.getData();
            List<DongTaiBean.ContentBean.CirclelistBean> lists = dongTaiAdapter.getData();
            for (int i = 0; i < lists.size(); i++) {
                if (data.equals(lists.get(i).getUser_id())) {
                    lists.get(i).setLive_static("0");
                    dongTaiAdapter.notifyItemChanged(i,"zhibo");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the endlessly repeating rotation so it no longer drives tvDaKa once the screen is
        // gone.
        if (animator != null) {
            animator.cancel();
        }
        // Pairs with the registration in initView so that destroyed screens no longer receive
        // events.
        EventBus.getDefault().unregister(this);
    }

    private void getDataFromNetDongTai() {
        // Requests the first page of 10 posts filtered by ticket_id, which is this hotel's id. The
        // user position comes from the "x" and "y" values stored in PrefUtils.
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> params = new HashMap<>();
            params.put("longitude", "" + PrefUtils.getString(App.context, "x", ""));
            params.put("latitude", PrefUtils.getString(App.context, "y", ""));
            params.put("user_id", PrefUtils.getParameter("user_id"));
            params.put("fans_id", "");
            params.put("type", "10");
            params.put("keyword", "");
            params.put("pageNumber", "1");
            params.put("pageSize", "10");
            params.put("ticket_id", id);
            params.put("city", "");

            HttpUtils.postHttpMessage("https://api.service.example:99/api/Home/trendsnew", params, DongTaiBean.class, new RequestCallBack<DongTaiBean>() {
                @Override
                public void requestSuccess(DongTaiBean json) {

                    // A non-200 code, or an error in requestError, leaves the current list and
                    // adapter as they were.
                    if (json.getCode() == 200) {

                        // A fresh adapter is built for each response, and onEvent always works on
                        // whichever one is current. The empty view is shown when the returned list
                        // has no posts.
                        dongTaiAdapter = new DongTaiAdapter( json.getContent().getCirclelist(), HotelContentActivity.this);
                        View emptyView = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
                        dongTaiAdapter.setEmptyView(emptyView);
                        rvShared.setLayoutManager(new LinearLayoutManager(App.context, LinearLayoutManager.VERTICAL, false));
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

    /**
     * lat and lon come from the hotel record, not from the user, so the nearby list is centred on
     * the hotel. The search starts at 0 km, uses a dis_km of 1000 and queries the stored city.
     */
    private void getDataFromNetZhouBian(final String lat,final String lon ) {

        BaiduLocation baiduLocation = new BaiduLocation();
        baiduLocation.baiduLocation();//初始化

        Map<String, String> params = new HashMap<>();
        params.put("dis_km", "1000");
        params.put("pageNumber", "1");
        params.put("query", PrefUtils.getParameter("city"));
        params.put("type", "0");
        params.put("start_km", "0");
        params.put("longitude", lon);
        params.put("latitude", lat);

        HttpUtils.postHttpMessage("http://api.service.example:99/api/Home/nearbyc", params, MoreZhouBianBean.class, new RequestCallBack<MoreZhouBianBean>() {
            @Override
            public void requestSuccess(MoreZhouBianBean json) {
                // Replaces the nearby list with the returned items. Errors and non-200 codes leave
                // it unchanged.
                if (json.getCode() == 200) {
                    sightSpotNearByListAdapter.setNewData(json.getContent());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
            }
        });
    }

    private void getData() {

        if (AppUtils.IsHaveInternet(this)) {
            // The dialog is closed by stopProgressDialog on both the success path and the error
            // path.
            showProgressDialog(false);
            Map<String, String> params = new HashMap<String, String>();
            BaiduLocation baiduLocation = new BaiduLocation();
            baiduLocation.baiduLocation();//初始化
            params.put("id", id);
            params.put("longitude", PrefUtils.getParameter("x"));
            params.put("latitude", PrefUtils.getParameter("y"));
            params.put("user_id", "" + PrefUtils.getParameter("user_id"));

            ZiJiaHttpsUtils.hoteldetails(params, new RequestCallBack<HotelContentBean>() {
                @Override
                public void requestSuccess(final HotelContentBean json) {
                    if (200 == json.getCode()) {
                        tvRenWen.setText("住宿");
                        // Stored before the null check, so later clicks see null here if the
                        // response carried no content.
                        content = json.getContent();
                        if (content != null) {
                            getDataFromNetZhouBian( content.getLatitude(),content.getLongitude());
                            tvTitle.setText(content.getHotel_name() +"");
                            // access_time holds the check-in time, then a comma, then the
                            // check-out time. For example, "14:00,12:00" shows "14:00后入住" and
                            // "12:00前离店".
                            if (!TextUtils.isEmpty(content.getAccess_time())) {

                                    String[] split = content.getAccess_time().split(",");
                                    tvContent.setText(split[0] + "后入住");
                                    tvContentHour.setText(split[1] + "前离店");

                            }
                            tvMoney.setText(content.getPer_capita() + "");

                            list_img = content.getList_img();

                            if (list_img != null && list_img.size() > 0) {
                                // Appends each image URL to imageList, then builds the banner
                                // pages from the whole list.
                                for (int i = 0; i < list_img.size(); i++) {
                                    imageList.add(list_img.get(i).getImg());
                                }

                                mViewPager.create(imageList);
                            }
                        }

                    }
                    // Runs after the code check, so the dialog closes even when the response code
                    // is not 200.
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
     * Sends only the hotel id, with no network check or progress dialog. A null or empty room list
     * leaves the adapter unchanged.
     */
    private void getHotelRoomInfo() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);

        ZiJiaHttpsUtils.hotelroominfo(params, new RequestCallBack<HotelInfoDiaBean>() {
            @Override
            public void requestSuccess(final HotelInfoDiaBean json) {
                if (200 == json.getCode()) {
                    List<HotelInfoDiaBean.ContentBean> content = json.getContent();
                    if (content != null &&  content.size() > 0) {
                        joinedListAdapter.setNewData(content);
                    }

                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_hotel_content;
    }

    /**
     * A single handler for every bound click. The view id picks the action.
     */
    @OnClick({R.id.ll_common_back, R.id.iv_caidan, R.id.tvShare, R.id.tvDaKa, R.id.tvLookContent, R.id.rl_daohang,R.id.tv_more_fujinzhoubian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tvShare:
                // Sharing requires a logged-in user; otherwise the login screen opens. list_img is
                // only assigned after content has been checked non-null, so a non-empty list_img
                // means content is already set. Its first image becomes the share thumbnail.
                if (AppUtils.IsLogin()) {
                    if (list_img != null && list_img.size() > 0) {
                        String img = list_img.get(0).getImg();
                        SharedUtils.showPopupWindow(App.context, this, content.getHotel_name(),
                                "http://h5.service.example:89/wap/index/new_scenic?id=" + id
                                + "&targetAction_iOS=景点详情&android=SightSpotContentActivity2&forward_info_id=" + id,
                                content.getAddress() , img,
                                "http://h5.service.example:89/wap/index/new_scenic?id=" + id
                                + "&targetAction_iOS=景点详情&android=SightSpotContentActivity2&forward_info_id=" + id,
                                "", "9", id, "0");
                    }
                } else {
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.tvDaKa:

                // Opens the post publisher for all media types, passing "3" and the hotel id. When
                // the user returns, onResume reloads the posts.
                FaBuDongTaiActivity.forward(HotelContentActivity.this, SelectMimeType.ofAll(), "3", id);
                break;
            case R.id.tvLookContent:
                // Asks for confirmation, then dials the hotel's phone. Nothing happens until the
                // details have loaded.
                if (content != null) {
                    AppUtils.CallPhone(HotelContentActivity.this, "是否拨打商家电话？", content.getPhone());
                }
                break;
            case R.id.rl_daohang:
                // Navigation needs both hotel coordinates. If either is empty the tap does
                // nothing.
                if (content != null && !TextUtils.isEmpty(content.getLatitude()) && !TextUtils.isEmpty(content.getLongitude())) {
                    AppUtils.getDiaLocation(HotelContentActivity.this, content.getLatitude(), content.getLongitude(), content.getHotel_name(), content.getAddress());

                }
                break;
            case R.id.tv_more_fujinzhoubian:
                // The full nearby list uses the user's stored x and y rather than the hotel's
                // coordinates. When current_location is empty, it falls back to a fixed city name.
                MoreZhouBianListActivity.forward(this,PrefUtils.getParameter("x"),PrefUtils.getParameter("y"),TextUtils.isEmpty(PrefUtils.getParameter("current_location")) ? "哈尔滨市" : PrefUtils.getParameter("current_location"));


                break;
            default:
                break;
        }
    }
}
