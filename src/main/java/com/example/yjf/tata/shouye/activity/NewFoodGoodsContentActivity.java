/*
 * Shows the details of one catering ticket chosen by the "id" intent extra. initView sets up the
 * banner pager and two single-column text lists, then initData reads the id and calls getData,
 * which fetches the ticket, fills the banner, prices and lists, and caches the payload in
 * content1. The location and ordering paths read content1, so they can only use ticket data after
 * a load has succeeded. The booking button first asks the server for the user's subscribe status
 * and branches on it into a verification dialog, a membership dialog or the order confirmation
 * screen. Banner image URLs are also kept in imgList so that a tapped page can open a full-screen
 * preview.
 */
package com.example.yjf.tata.shouye.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.GridItemDecoration;
import com.example.yjf.tata.shouye.adapter.ShouYeBannerAdapter;
import com.example.yjf.tata.shouye.bean.NewFoodGoodsContentBean;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BigDecimalUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.hjq.toast.ToastUtils;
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

public class NewFoodGoodsContentActivity extends BaseActivity {

    @BindView(R.id.banner_view)
    BannerViewPager mViewPager;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.tvXuZhi)
    TextView tvXuZhi;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvHuiYuan)
    TextView tvHuiYuan;
    @BindView(R.id.ticket_prise)
    TextView ticket_prise;
    @BindView(R.id.tvBuTie)
    TextView tvBuTie;
    @BindView(R.id.recyclerViewTuan)
    RecyclerView recyclerViewTuan;
    @BindView(R.id.recyclerViewBuy)
    RecyclerView recyclerViewBuy;

    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Image URLs from the loaded details, in banner page order, so the page index passed to
     * onPageClick picks the same image in the preview; the first entry is also passed on as "img"
     * to the order screen.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Ticket id from the "id" extra; getData sends it as ticketinfo_id and the order screen
     * receives it as "id".
     */
    private String id;
    private StringListAdapter tuanAdapter;
    private StringListAdapter buyAdapter;

    /**
     * Entry point for other screens; the id becomes the "id" extra that initData reads later.
     */
    public static void forward(Context context, String id) {
        Intent intent = new Intent(App.context, NewFoodGoodsContentActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_new_food_goods_content;
    }

    @Override
    protected void initView() {
        // Binding must run before any annotated view field below is touched, otherwise those
        // fields are still null.
        ButterKnife.bind(this);
        // Registers only once; onDestroy unregisters, so the two calls stay paired across the
        // activity's life.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //Banner轮播图
        mViewPager.setIndicatorSliderGap(BannerUtils.dp2px(6));
        mViewPager.setScrollDuration(1500);
        mViewPager.setIndicatorStyle(4);
        mViewPager.setIndicatorSliderGap(BannerUtils.dp2px(4));
        mViewPager.setIndicatorSlideMode(4);
        mViewPager.setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp7));
        mViewPager.setIndicatorSliderColor(getResources().getColor(R.color.colorLine), getResources().getColor(R.color.colorOrange));
        mViewPager.setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp7), getResources().getDimensionPixelOffset(R.dimen.dp_15));
        mViewPager.setIndicatorMargin(0, 0, 0, BannerUtils.dp2px(15));
        // Ties the banner to the activity lifecycle so its paging follows the screen's start and
        // stop.
        mViewPager.setLifecycleRegistry(getLifecycle());
        mViewPager.setIndicatorGravity(0);
        mViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // Opens the preview at the tapped page, e.g. tapping the third banner page gives i
                // = 2 and shows imgList.get(2) first.
                ImagePreview.getInstance()
                        .setContext(NewFoodGoodsContentActivity.this)
                        .setIndex(i)
                        .setImageList(imgList)
                        .start();
            }
        });

        // The adapter is set here so that getData's later create(list) has a page renderer for the
        // image URLs.
        mViewPager.setAdapter(new ShouYeBannerAdapter());
        final GridItemDecoration divider = new GridItemDecoration(this, GridLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        // A staggered grid with one span and vertical orientation lays rows out as a plain
        // vertical list.
        recyclerViewTuan.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        recyclerViewBuy.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        //赋值适配器
        tuanAdapter = new StringListAdapter(R.layout.item_food_tuangou_layout);
        buyAdapter = new StringListAdapter(R.layout.item_food_tuangou_layout);
        recyclerViewTuan.setAdapter(tuanAdapter);
        recyclerViewBuy.setAdapter(buyAdapter);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        getData();
    }

    public void onEvent(MyEvent event) {
        if (TextUtils.equals("动态点赞或取消", event.getMsg())) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the conditional register in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        imageList.clear();
    }

    /**
     * Binds a list of plain strings, one per row, into the row's tvContent text view.
     */
    class StringListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public StringListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvContent, item);
        }
    }

    /**
     * Handles the back icon, the address text and the booking button; the binding class routes all
     * three clicks here.
     */
    @OnClick({R.id.ivBackNew, R.id.tvAddress,R.id.btn_yuding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBackNew:
                finish();
                break;
            case R.id.tvAddress://定位
                // Asks for fine and coarse location before opening the map choice for the ticket's
                // coordinates.
                PermissionX.init(this)
                        .permissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> {
                            String message = "为了使用导航服务,需要申请沓沓APP访问位置信息。您可以通过系统\"设置\"进行权限管理。";
                            scope.showRequestReasonDialog(deniedList, message, "允许", "拒绝");
                        })
                        .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                            String message = "去设置中获取使用权限";
                            scope.showForwardToSettingsDialog(deniedList, message, "允许", "拒绝");
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            // Details may not have loaded yet
                            if (content1 != null && !TextUtils.isEmpty(content1.getLatitude()) && !TextUtils.isEmpty(content1.getLongitude())) {
                                AppUtils.getDiaLocation(this, content1.getLatitude(), content1.getLongitude(), content1.getScenic_spot_name(), content1.getAddress());
                            }
                        });
                break;
            case R.id.btn_yuding:
                // 判断登录情况
                if (AppUtils.IsLogin()) {
                    // The progress dialog is closed in both the success and the error callback
                    // below.
                    showProgressDialog(false);
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", PrefUtils.getParameter("user_id"));
                    // Uses the intent extra directly; if it is missing, string concatenation sends
                    // the literal "null".
                    map.put("ticketinfo_id", "" + getIntent().getStringExtra("id"));
                    HttpUtils.postHttpMessage("http://api.booking.example:99/api/Home/subscribe_status", map,
                            SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                                @Override
                                public void requestSuccess(SubscribeStatusBean json) {//订阅实体类
                                    stopProgressDialog();
                                    // This endpoint reports success as 200, unlike getData, which
                                    // checks for 1; any other code just closes the progress
                                    // dialog.
                                    if (200 == json.getCode()) {
                                        // user_status picks the branch: 1 offers the real-name
                                        // form, 2 opens order confirmation, 3 and 0 offer the
                                        // membership center with different texts, and any other
                                        // value does nothing.
                                        if (1 == json.getUser_status()) {//1是未实名认证
                                            new DialogUtils.Builder(NewFoodGoodsContentActivity.this, true, true, ConstantsFiled.buy_weishiming, "填写", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(NewFoodGoodsContentActivity.this, ShiMingMessageActivity.class));
                                                }
                                            }
                                                    , "取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).create().show();
                                        } else if (2 == json.getUser_status() && content1 != null) {
                                            Intent intent = new Intent(NewFoodGoodsContentActivity.this, BuyFoodOrderConfirmActivity.class);
                                            // The "" prefix makes every extra a non-null String,
                                            // turning null values into "null".
                                            intent.putExtra("id", "" + id);//商品id
                                            intent.putExtra("ticket_id", "" + content1.getTicket_id());
                                            intent.putExtra("ticket_type", "" + content1.getTicket_type());
                                            intent.putExtra("tvTitle", "" + content1.getTicket_type());
                                            // Passed as an int, so the receiver must read it with
                                            // an int getter.
                                            intent.putExtra("vip_pt", 0);
                                            // Guards against a ticket with no images, in which
                                            // case no "img" extra is sent.
                                            if (imgList.size() > 0) {
                                                intent.putExtra("img", imgList.get(0));
                                            }
                                            startActivity(intent);
                                        } else if (3 == json.getUser_status()) {
                                            new DialogUtils.Builder(NewFoodGoodsContentActivity.this, true, true, ConstantsFiled.qiangpiao_tips_xufei, "续费", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    HuiYuanZhongXinTwoActivity.forward(NewFoodGoodsContentActivity.this);
                                                }
                                            }
                                                    , "取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).create().show();
                                        } else if (0 == json.getUser_status()) {
                                            new DialogUtils.Builder(NewFoodGoodsContentActivity.this, true, true, ConstantsFiled.qiangpiao_tips, "开通", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    HuiYuanZhongXinTwoActivity.forward(NewFoodGoodsContentActivity.this);
                                                }
                                            }
                                                    , "取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).create().show();
                                        }
                                    }
                                }

                                @Override
                                public void requestError(String msg, int type) {
                                    stopProgressDialog();
                                }
                            });
                } else {
                    ToastUtils.show("请先登录");
                    startActivity(new Intent(this, LoginFirstStepActivity.class));
                }
                break;
        }
    }

    /**
     * Last loaded ticket details; null until getData gets code 1 with non-null data, and read
     * later by both click paths.
     */
    private NewFoodGoodsContentBean.DataBean content1;

    /**
     * Sends no request without a network connection, shows a toast instead, and leaves content1 as
     * it was.
     */
    private void getData() {
        if (AppUtils.IsHaveInternet(this)) {
            showProgressDialog(false);
            Map<String, String> params = new HashMap<>();
            params.put("ticketinfo_id", id);
            ZiJiaHttpsUtils.Catering_ticket_info(params, new RequestCallBack<NewFoodGoodsContentBean>() {
                @Override
                public void requestSuccess(NewFoodGoodsContentBean json) {
                    // Only code 1 fills the screen; other codes just close the progress dialog.
                    if (1 == json.getCode()) {
                        content1 = json.getData();
                        if (content1 != null) {
                            tvTitle.setText(content1.getTicket_type());
                            List<String> list = new ArrayList<>();
                            // img_info is a comma-separated URL string, e.g. "a.jpg,b.jpg" gives
                            // two banner pages and two new imgList entries; an empty value creates
                            // the banner with no pages.
                            if (!TextUtils.isEmpty(content1.getImg_info())) {
                                // String.split drops trailing empty parts, so "a.jpg," yields one
                                // entry, while "a.jpg,,b.jpg" keeps an empty middle entry.
                                List<String> imgInfo = Arrays.asList(content1.getImg_info().split(","));
                                for (int i = 0; i < imgInfo.size(); i++) {
                                    list.add(imgInfo.get(i));
                                    imgList.add(imgInfo.get(i));
                                }
                            }
                            mViewPager.create(list);
                            tvService.setText(content1.getRefund_ticket() + "");
                            tvXuZhi.setText(content1.getUsed_after_reservation() + "");
                            tvHuiYuan.setText(content1.getMember_ticket_price() + "");//会员价格
                            // Strikes through the regular price so that it reads as the
                            // crossed-out price next to the member price.
                            ticket_prise.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//加横线
                            ticket_prise.setText("¥" + content1.getTicket_price());//普通价格
                            // zhekou is whatever BigDecimalUtils.jian returns for the regular and
                            // member prices; it is shown in tvBuTie after a fixed prefix.
                            String zhekou = BigDecimalUtils.jian(content1.getTicket_price(), content1.getMember_ticket_price());
                            tvAddress.setText(content1.getAddress() + "");
                            tvBuTie.setText("会员券立减¥" + zhekou);
                            // setNewData replaces each list's rows with the scenic_dec and gm_dec
                            // lists from the payload.
                            tuanAdapter.setNewData(content1.getScenic_dec());
                            buyAdapter.setNewData(content1.getGm_dec());
                        }
                    }
                    // Closes the progress dialog whether or not the code was 1.
                    stopProgressDialog();
                }

                @Override
                public void requestError(String msg, int type) {
                    stopProgressDialog();
                }
            });
        } else {
            showToastShort("请检查网络链接！");
        }
    }
}
