/*
 * Shows the details of one order. forward starts the screen with an order number, and initView
 * reads that number back from the intent and wraps the scroll view in a loading layout. initData
 * sets up the rules list and posts the number to the order-info endpoint. On a 200 reply the
 * callback stores the content in jsonContent and fills the order's text views, image and rules
 * list. Any other code, or a request error, switches to the error state, whose retry listener
 * sends the same request again. The dial and navigation clicks read from jsonContent, so they rely
 * on a successful load having set it.
 */
package com.example.yjf.tata.wode.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.bean.ScenicOrderInfoBean;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen hooks from BaseActivity. initView must run before initData, because the request started
 * in initData uses order_num and wrap, and both are set in initView.
 */
public class BaoXianOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.civ_jingdian)
    CustomShapeImageView civJingdian;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.tv_ticket_num_total)
    TextView tvTicketNumTotal;
    @BindView(R.id.tv_ticket_price)
    TextView tvTicketPrice;
    @BindView(R.id.imageView5)
    ImageView imageView5;
    @BindView(R.id.cons_spot_info)
    ConstraintLayout consSpotInfo;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.tv_hexiao_num)
    TextView tvHexiaoNum;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.tv_shangjia_name)
    TextView tvShangjiaName;
    @BindView(R.id.tv_shangjia_location)
    TextView tvShangjiaLocation;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.ll_daohang)
    LinearLayout llDaohang;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.tv_ticket_neirong)
    TextView tvTicketNeirong;
    @BindView(R.id.tv_ticket_peice2)
    TextView tvTicketPeice2;
    @BindView(R.id.linearLayout13)
    LinearLayout linearLayout13;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.recycler_rules)
    RecyclerView recyclerRules;
    @BindView(R.id.view8)
    View view8;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.tv_order_buy_num)
    TextView tvOrderBuyNum;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_youhui)
    TextView tvOrderYouhui;
    @BindView(R.id.tv_order_pay_youhui)
    TextView tvOrderPayYouhui;
    @BindView(R.id.tv_order_shifu)
    TextView tvOrderShifu;
    @BindView(R.id.linearLayout14)
    LinearLayout linearLayout14;
    @BindView(R.id.view9)
    View view9;
    @BindView(R.id.ll_order_kuaizhao)
    LinearLayout llOrderKuaizhao;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Order number read from the "order_num" intent extra and sent as the only request parameter.
     * It is null when the extra is missing.
     */
    private String order_num;
    private RulesAdapter rulesAdapter;
    /**
     * Switches scrollView between its loading, content and error states. It is created in
     * initView, before any request can report back.
     */
    private LoadingLayout wrap;
    /**
     * Content of the last reply with code 200. It stays null until then, and onClick reads the
     * phone, coordinates, shop name and address from it.
     */
    private ScenicOrderInfoBean.ContentBean jsonContent;

    /**
     * Puts the order number under the "order_num" key, which initView reads back with the same
     * key.
     */
    public static void forward(Context context, String order_num) {
        Intent intent = new Intent(context, BaoXianOrderDetailActivity.class);
        intent.putExtra("order_num", order_num);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_baoxian_order_detail;
    }

    @Override
    protected void initView() {
        // Binding must happen first because the next statement hands rlTitle to ImmersionBar, and
        // that field is empty until bound.
        ButterKnife.bind(this);
        // Lets the title bar sit below the status bar and switches the status-bar icons and text
        // to dark.
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        order_num = getIntent().getStringExtra("order_num");
        // wrap places the scroll view inside a state layout, and showLoading hides the content
        // until a reply arrives.
        wrap = LoadingLayout.wrap(scrollView);
        wrap.showLoading();
        // Retrying from the error state shows the spinner again and repeats the request with the
        // same order_num.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wrap.showLoading();
                getDataFromNet();
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter starts with no rows; rows are added only when a successful reply calls
        // setNewData.
        rulesAdapter = new RulesAdapter(R.layout.item_rules);
        recyclerRules.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerRules.setAdapter(rulesAdapter);
        // The first request starts only after the adapter is attached, because the success path
        // calls setNewData on rulesAdapter.
        getDataFromNet();
    }

    @Override
    protected void initListener() {

    }

    /**
     * A single handler for the clickable ids. The binding class routes each of these views here
     * through a debouncing listener.
     */
    @OnClick({R.id.ll_common_back, R.id.imageView7, R.id.cons_spot_info, R.id.ll_order_kuaizhao, R.id.ll_daohang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.imageView7:
                //跳转拨打电话的界面
                Uri uri = Uri.parse("tel:" + jsonContent.getPhone());
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, uri));
                break;
            case R.id.ll_daohang:
                // Navigation opens only when both coordinates are non-empty. TextUtils.isEmpty
                // treats null and "" alike, so a missing coordinate makes the tap do nothing.
                if (!TextUtils.isEmpty(jsonContent.getLatitude()) && !TextUtils.isEmpty(jsonContent.getLongitude())) {
                    //根据坐标打开导航
                    AppUtils.getDiaLocation(this, jsonContent.getLatitude(), jsonContent.getLongitude(), jsonContent.getShop_name(), jsonContent.getAddress());
                }
                break;
        }
    }

    /**
     * 网络请求订单详情数据
     */
    public void getDataFromNet() {
        // The request body holds a single parameter, the order number from the intent.
        Map<String, String> map = new HashMap<>();
        map.put("order_num", order_num);
        // The reply is parsed into ScenicOrderInfoBean, and the callback then branches on its code
        // field.
        HttpUtils.postHttpMessage("http://api.app.example:99/api/shop/scenic_order_infonew", map, ScenicOrderInfoBean.class, new RequestCallBack<ScenicOrderInfoBean>() {
            @Override
            public void requestSuccess(ScenicOrderInfoBean json) {
                // The reply can arrive after the screen has closed. Returning here avoids touching
                // views or calling Glide.with on a destroyed activity, which Glide rejects with an
                // exception.
                if (isDestroyed()) {
                    return;
                }
                // Only code 200 counts as success. Any other code shows the error state and shows
                // the server's msg as a short toast.
                if (json.getCode()==200){
                    wrap.showContent();
                    // Stored before the views are filled, so any click after this point can read
                    // the shop data.
                    jsonContent = json.getContent();
                    // The title follows t_status: "0", "1" and "2" select the unused, used and
                    // refunded labels, and any other value leaves the title unchanged.
                    if (json.getContent().getT_status().equals("0")) {
                        tvTitle.setText("未使用");
                    } else if (json.getContent().getT_status().equals("1")) {
                        tvTitle.setText("已使用");
                    } else if (json.getContent().getT_status().equals("2")) {
                        tvTitle.setText("已退款");
                    }
                    //景点图片
                    Glide.with(BaoXianOrderDetailActivity.this).load(json.getContent().getScenery_img()).into(civJingdian);
                    // order_info fills both the ticket name and the product content below, and
                    // sf_price likewise appears in three price views.
                    tvTicketName.setText(json.getContent().getOrder_info());
                    //共计数量
                    tvTicketNumTotal.setText("共计"+json.getContent().getBuy_num() );
                    //实付金额
                    tvTicketPrice.setText("￥" + json.getContent().getSf_price());
                    //有效期起始
                    tvHexiaoNum.setText("生效时间");
                    //有效期期限
                    tvFinishTime.setText(json.getContent().getReserve_time());
                    //商家信息
                    tvShangjiaName.setText("商家名称：" + json.getContent().getShop_name());
                    //商家位置
                    tvShangjiaLocation.setText(json.getContent().getAddress());
                    //产品内容
                    tvTicketNeirong.setText(json.getContent().getOrder_info());
                    //产品价格
                    tvTicketPeice2.setText("￥" + json.getContent().getSf_price());
                    //使用规则
                    rulesAdapter.setNewData(json.getContent().getGuize());
                    //订单编号
                    tvOrderNum.setText(json.getContent().getOrder_num());
                    //创建时间
                    tvOrderTime.setText(json.getContent().getAdd_time());
                    //支付方式
                    switch (json.getContent().getGatewayType()) {
                        // Four gateway codes map to fixed payment-method labels; any other code
                        // blanks the field instead of leaving older text.
                        case "1":
                            tvOrderPayWay.setText("支付宝支付");
                            break;
                        case "2":
                            tvOrderPayWay.setText("微信支付");
                            break;
                        case "0":
                            tvOrderPayWay.setText("余额支付");
                            break;
                        case "5":
                            tvOrderPayWay.setText("工行支付");
                            break;
                        default:
                            tvOrderPayWay.setText("");
                            break;
                    }
                    // Server strings are shown as sent, with a unit suffix for the quantity and a
                    // currency sign before each price. For example, buy_num "2" becomes "2份" and
                    // total_price "30.00" becomes "￥30.00", with no number formatting.
                    tvOrderBuyNum.setText(json.getContent().getBuy_num() + "份");
                    tvOrderPrice.setText("￥"+json.getContent().getTotal_price());
                    tvOrderYouhui.setText("￥"+json.getContent().getYh_price());
                    tvOrderPayYouhui.setText("￥"+json.getContent().getZf_yh());
                    tvOrderShifu.setText("￥"+json.getContent().getSf_price());
                }else{
                    // Leaves jsonContent as it was, so a failed retry keeps any earlier content
                    // for the click handlers.
                    wrap.showError();
                    showToastShort(json.getMsg());
                }

            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Network or parse failures show the error state without a toast. The user can
                // retry through the listener set in initView.
                wrap.showError();
            }
        });



    }

    /**
     * Inner adapter that puts each rule string into the tv_rule view of one item_rules row.
     * setNewData replaces the whole list, so reloading does not add duplicate rows.
     */
    class RulesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RulesAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each row shows its whole string as given, with no trimming.
            helper.setText(R.id.tv_rule, item);
        }
    }
}
