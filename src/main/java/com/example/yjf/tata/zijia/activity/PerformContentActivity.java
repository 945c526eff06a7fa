/*
 * Shows one performance's details and venue list, and starts ticket buying from a chosen venue.
 * forward puts the id into the intent, and getData posts that id. On success, getData fills the
 * text views, the image banner and the venue grid, and keeps the response data and its ticket_id.
 * Tapping a venue goes through jump, which requires login and then fetches the user's status. That
 * status leads to a membership dialog, a real-name dialog or order confirmation. initListener uses
 * listAdapter, so it must run after initView has created it.
 */
package com.example.yjf.tata.zijia.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.shouye.activity.YanChuOrderConfirmActivity;
import com.example.yjf.tata.shouye.adapter.ShouYeBannerAdapter;
import com.example.yjf.tata.shouye.bean.PerformContentBean;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerformContentActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitleTop;

    @BindView(R.id.banner_view)
    BannerViewPager mViewPager;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Starts empty and is replaced by the split image list on a successful load. The banner's page
     * click previews from this list, so it must stay in step with what the banner shows.
     */
    private List<String> imageList = new ArrayList<>();
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvLocation1)
    TextView tvLocation1;

    @BindView(R.id.tvTimeIn)
    TextView tvTimeIn;

    @BindView(R.id.tvLocation)
    TextView tvLocation;

    /**
     * Detail data from the last successful load. It is null before that, which the navigation
     * click checks.
     */
    PerformContentBean.DataBean content;

    /**
     * Starts this activity with the performance id as the "id" extra, which getData later sends to
     * the server.
     */
    public static void forward(Context context, String id) {
        Intent intent = new Intent(context, PerformContentActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        // Must run before any bound field is used below. Through the @OnClick annotation it also
        // attaches onClick to the back and navigation views.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
          .titleBar(rlTitle)
          .statusBarDarkFont(true)
          .init();
        // This EventBus throws when the same subscriber registers twice, so the check keeps a
        // repeated call harmless. onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Two columns, laid out vertically.
        recyclerView_ticket.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        listAdapter = new ListAdapter(R.layout.item_goupiao_layout);
        // Adds 4dp on every side of every item, so two neighbouring tickets sit 8dp apart while
        // the outer edges get 4dp.
        recyclerView_ticket.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = UIUtils.dp2px(PerformContentActivity.this, 4);
                outRect.left = UIUtils.dp2px(PerformContentActivity.this, 4);
                outRect.top = UIUtils.dp2px(PerformContentActivity.this, 4);
                outRect.bottom = UIUtils.dp2px(PerformContentActivity.this, 4);
            }
        });
        recyclerView_ticket.setAdapter(listAdapter);

        mViewPager.setIndicatorSliderGap(BannerUtils.dp2px(6));
        mViewPager.setScrollDuration(1500);
        mViewPager.setIndicatorStyle(4);
        // This call replaces the 6dp gap set just above, so 4dp is the gap in effect.
        mViewPager.setIndicatorSliderGap(BannerUtils.dp2px(4));
        mViewPager.setIndicatorSlideMode(4);
        mViewPager.setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp7));
        mViewPager.setIndicatorSliderColor(getResources().getColor(R.color.colorLine), getResources().getColor(R.color.colorOrange));
        mViewPager.setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp7), getResources().getDimensionPixelOffset(R.dimen.dp_15));
        mViewPager.setIndicatorMargin(0, 0, 0, BannerUtils.dp2px(15));
        // Hands the banner this activity's lifecycle so it can react to the activity's lifecycle
        // events itself.
        mViewPager.setLifecycleRegistry(getLifecycle());
        mViewPager.setIndicatorGravity(0);
        /*
         * 设置Page点击监听
         */
        mViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {

            @Override
            public void onPageClick(View clickedView, int position) {
                // Opens a preview of imageList at the tapped page. The index matches because the
                // banner and imageList are built from the same split list.
                ImagePreview
                  .getInstance()
                  .setContext(PerformContentActivity.this)
                  .setIndex(position)
                  .setImageList(imageList)
                  .start();
            }
        });
        // The adapter is set here, but pages only appear once getData calls create with the image
        // list.
        mViewPager.setAdapter(new ShouYeBannerAdapter());

        tvTitleTop.setText("详情");
    }

    @Override
    protected void initListener() {
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are VenueListBean because the adapter is filled from getVenue_list.
                PerformContentBean.DataBean.VenueListBean item = (PerformContentBean.DataBean.VenueListBean) adapter.getItem(position);
                jump(item);
            }
        });
    }

    private void jump(PerformContentBean.DataBean.VenueListBean venueListBean) {
        // Without a login no request is sent; the user gets a toast and the login screen instead.
        if (AppUtils.IsLogin()) {
            showProgressDialog(false);
            // 获取用户登录，是否实名
            Map<String, String> map = new HashMap<>();
            map.put("user_id", PrefUtils.getParameter("user_id"));
            // A response code other than 200 just closes the progress dialog, and so does a
            // user_status outside 0, 1 and 2.
            HttpUtils.postHttpMessage("http://api.ticketing.example:99/api/Home/subscribe_status", map, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                @Override
                public void requestSuccess(SubscribeStatusBean json) {
                    stopProgressDialog();
                    if (200 == json.getCode()) {
                        // Status 0 offers the membership screen, 1 offers the real-name screen,
                        // and 2 goes straight to order confirmation.
                        if (json.getUser_status() == 0) {// 不是会员
                            new DialogUtils.Builder(PerformContentActivity.this, true, true, "您还不是会员，是否开通会员？", "开通会员", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    startActivity(new Intent(PerformContentActivity.this, HuiYuanZhongXinTwoActivity.class));
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                        } else if (1 == json.getUser_status()) {// 未实名认证
                            new DialogUtils.Builder(PerformContentActivity.this, true, true, ConstantsFiled.buy_weishiming, "填写", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    startActivity(new Intent(PerformContentActivity.this, ShiMingMessageActivity.class));
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                        } else if (2 == json.getUser_status()) {// 实名认证
                            // ticket_id was already assigned from the same detail response,
                            // because getData stores it before filling the venue list, and only
                            // listed venues can be tapped. The venue id is turned into a string,
                            // so 12 becomes "12".
                            YanChuOrderConfirmActivity.forward(PerformContentActivity.this, venueListBean.getTitle(),ticket_id, venueListBean.getId()+"");
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    // On failure the dialog closes and the user stays on this screen with no
                    // message.
                    stopProgressDialog();
                }
            });
        } else {
            ToastUtils.show("请先登录");
            startActivity(new Intent(this, LoginFirstStepActivity.class));
        }
    }

    /**
     * This EventBus finds subscriber methods by the name onEvent. This one reads the message and
     * does nothing with it.
     */
    public void onEvent(MyEvent messageEvent) {
        messageEvent.getMsg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // With no network connection no request is made. Only a toast is shown, and the views stay
        // empty.
        if (AppUtils.IsHaveInternet(this)) {
            showProgressDialog(false);

            Map<String, String> map = new HashMap<>();
            map.put("id", getIntent().getStringExtra("id"));
            HttpUtils.postHttpMessage("http://api.ticketing.example:99/api/Tickets/performance_info", map, PerformContentBean.class, new RequestCallBack<PerformContentBean>() {
                @Override
                public void requestSuccess(PerformContentBean json) {
                    // This endpoint reports success as code 1, unlike the status request in jump,
                    // which uses 200. Any other code leaves the views unchanged.
                    if (1 == json.getCode()) {
                        String scenery_img = json.getData().getScenery_img();
                        if (!TextUtils.isEmpty(scenery_img)) {
                            // The comma-separated string becomes the banner pages; for example
                            // "a.jpg,b.jpg" gives two pages. A null or empty string leaves both
                            // the banner and imageList untouched.
                            List<String> list = Arrays.asList(scenery_img.split(","));
                            imageList = list;
                            mViewPager.create(list);
                        }
                        content = json.getData();
                        // Stored before the venue list is shown, so jump can pass it on when a
                        // venue is tapped.
                        ticket_id = json.getData().getTicket_id();

                        tvTitle.setText(json.getData().getTitle());
                        // Concatenating with "" turns a null value into the text "null" rather
                        // than failing.
                        tvLocation1.setText("" + json.getData().getAddress());
                        tvTimeIn.setText("" + json.getData().getScheduled_date());
                        tv_more_fujinzhoubian.setText("" + json.getData().getDec());
                        List<PerformContentBean.DataBean.VenueListBean> venue_list = json.getData().getVenue_list();
                        // Replaces the whole venue list shown in the grid.
                        listAdapter.setNewData(venue_list);
                    }
                    // Runs for every response code, so the dialog closes even when the data is
                    // rejected.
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
    @OnClick({R.id.ll_common_back, R.id.rl_daohang})
    public void onClick(View v) {
        // Only the two ids bound through @OnClick reach this switch.
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.rl_daohang:
                // content stays null until the detail request has returned
                if (content != null && !TextUtils.isEmpty(content.getLatitude()) && !TextUtils.isEmpty(content.getLongitude())) {
                    // Navigation starts only when both coordinates are non-empty. The title and
                    // address are passed along with them.
                    AppUtils.getDiaLocation(this, content.getLatitude(), content.getLongitude(), content.getTitle(), content.getAddress());
                }
                break;
        }
    }

    /**
     * Shows the performance's dec text once data has loaded.
     */
    @BindView(R.id.tv_more_fujinzhoubian)
    TextView tv_more_fujinzhoubian;

    private String ticket_id;

    /**
     * An inner class, so it is tied to this activity. Each cell shows only the venue title in
     * tvContent.
     */
    public class ListAdapter extends BaseQuickAdapter<PerformContentBean.DataBean.VenueListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PerformContentBean.DataBean.VenueListBean item) {
            helper.setText(R.id.tvContent, item.getTitle());
        }
    }

    /**
     * Created in initView and filled in getData; initListener attaches the item click to it.
     */
    private ListAdapter listAdapter;

    /**
     * Layout inflated for this activity; it must contain every id bound in this class.
     */
    @Override
    protected int initContentView() {
        return R.layout.activity_perform_content;
    }

    @BindView(R.id.recyclerView_ticket)
    RecyclerView recyclerView_ticket;
}
