/*
 * Shows one shop order's details, fetched by its order number and refreshed from the server every
 * five seconds until the order reaches a state where polling is stopped. A Timer thread posts a
 * message to a Handler, and the Handler calls getDataFromNet, which fills the views and picks a
 * courier layout or a pickup layout from the free_shipping field. Click handlers start refund,
 * receipt confirmation, refund withdrawal, tracking and navigation, and most of them read the last
 * downloaded content. Those actions, and EventBus events from other screens, reload the order.
 * onDestroy stops the timer and removes queued messages so no fetch runs after the screen is gone.
 */
package com.example.yjf.tata.wode.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.main.utils.UIUtils;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.message.qunshou_tui.bean.BasePHPBean;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BindKuaiDiDialog;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.bean.ShopOrderInfoBean;
import com.example.yjf.tata.wode.xiaodian.DianPuXiangQingActivity;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class GoodsOrderDetailsActivity extends BaseActivity {

    /**
     * Order number taken from the launching intent; requests send it under the key order_num or
     * order_number, depending on the endpoint.
     */
    private String order_num;
    /**
     * Fixed-rate poller. It is cancelled once the order is in a courier state or a finished pickup
     * state, and always in onDestroy.
     */
    private Timer timer;
    private LoadingLayout wrap;
    /**
     * Last successful response body. It stays null until the first code-200 reply, so the click
     * handlers that dereference it assume a load has already succeeded.
     */
    private ShopOrderInfoBean.ContentBean content;
    @BindView(R.id.civ_goods)
    CustomShapeImageView civGoods;
    @BindView(R.id.tv_use_rule)
    TextView tvUseRule;
    @BindView(R.id.btn_wuliu2)
    ShadowLayout btnWuliu2;
    @BindView(R.id.btn_wuliu)
    ShadowLayout btnWuliu;
    @BindView(R.id.btn_shouhuo)
    ShadowLayout btnShouhuo;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.imageView8)
    ImageView imageView8;
    @BindView(R.id.tv_name_tel)
    TextView tvNameTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_er_code)
    ImageView ivErCode;
    @BindView(R.id.ll_daitihuo)
    LinearLayout llDaitihuo;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.goods_num)
    TextView goodsNum;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_date)
    TextView tvGoodsDate;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_shifukuan)
    TextView tvShifukuan;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.btn_daohang)
    ShadowLayout btnDaohang;
    @BindView(R.id.btn_jindu)
    ShadowLayout btnJindu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.ll_title_part)
    LinearLayout llTitlePart;
    @BindView(R.id.ll_order_kuaizhao)
    LinearLayout llOrderKuaizhao;
    @BindView(R.id.ll_btns)
    LinearLayout llBtns;
    @BindView(R.id.linearLayout12)
    LinearLayout linearLayout12;
    @BindView(R.id.linearLayout8)
    LinearLayout linearLayout8;
    @BindView(R.id.ll_daifahuo)
    LinearLayout llDaifahuo;
    @BindView(R.id.ll_daishouhuo)
    LinearLayout llDaishouhuo;
    @BindView(R.id.ll_daituikuan)
    LinearLayout llDaituikuan;
    @BindView(R.id.ll_daituihuo)
    LinearLayout llDaituihuo;
    @BindView(R.id.btn_tuikuan)
    ShadowLayout btnTuikuan;
    @BindView(R.id.btn_cancel_tuikuan)
    ShadowLayout btnCancelTuikuan;
    @BindView(R.id.view10)
    View view10;
    @BindView(R.id.layout_ziti)
    LinearLayout layoutZiti;
    @BindView(R.id.btn_pingjia)
    ShadowLayout btnPingjia;
    @BindView(R.id.btn_wuliu3)
    ShadowLayout btnWuliu3;
    @BindView(R.id.layout_ziti_ercode)
    LinearLayout layoutZitiErcode;
    @BindView(R.id.tv_ziti_address)
    TextView tvZitiAddress;
    @BindView(R.id.layout_kuaidi)
    LinearLayout layoutKuaidi;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.layout_goods_info)
    ConstraintLayout layoutGoodsInfo;
    /**
     * Assigned only when a courier order has status "6". btn_wuliu3 and the EVENT_KUAIDI event
     * both call into it.
     */
    private BindKuaiDiDialog bindKuaiDiDialog;
    /**
     * Created as a field during activity construction, so it is bound to the main looper. Timer
     * ticks post message 1 from the timer thread, and the network call starts from the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                getDataFromNet();
            }
        }

    };
    /**
     * Courier tracking number from the latest response. The tracking buttons refuse to open the
     * query page when it is empty.
     */
    private String courier_number;


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // May be null if the activity was not started through forWard. It is then sent as a null
        // map value.
        order_num = getIntent().getStringExtra("order_num");

        timer = new Timer();
        // Delay 0 with period 5000 ms fires the first fetch at once and then one every five
        // seconds. getDataFromNet touches wrap, so initView must already have run when the first
        // message is handled.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 0, 5000);

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        //透明状态栏，必须写
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true)
                .init();
        tvTitle.setText("订单详情");

        // Wraps the scroll view in a loading, content and error switcher. Every response path
        // below ends by calling showContent or showError on it.
        wrap = LoadingLayout.wrap(scrollView);
        wrap.showLoading();
        //设置重试监听
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wrap.showLoading();
                getDataFromNet();
            }
        });
    }

    /**
     * Launch helper that puts the order number under the "order_num" extra, which initData reads
     * back.
     */
    public static void forWard(Context context, String order_num) {
        Intent intent = new Intent(context, GoodsOrderDetailsActivity.class);
        intent.putExtra("order_num", order_num);
        context.startActivity(intent);
    }

    /**
     * Posts the order number to the order-info endpoint. On code 200 it fills every view and then
     * chooses a layout and button set from free_shipping, type_name and market_type. Any other
     * code, or a request error, shows the error view.
     */
    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("order_num", order_num);

        HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/shop_order_info", map, ShopOrderInfoBean.class, new RequestCallBack<ShopOrderInfoBean>() {
            @Override
            public void requestSuccess(ShopOrderInfoBean json) {
                // Only 200 counts as success here. The confirm-receipt call below treats 1 as
                // success instead.
                if (json.getCode() == 200) {
                    wrap.showContent();
                    tvNameTel.setText(json.getContent().getUser_name_phone());//收货人手机号
                    tvAddress.setText(json.getContent().getRecieve_address());//收货地址
                    shopName.setText(json.getContent().getSeller_shop_name());
                    tvGoodsName.setText(json.getContent().getShop_name());
                    // Saved for the click handlers. The lines above read the same object directly
                    // from json.
                    content = json.getContent();
                    Glide.with(GoodsOrderDetailsActivity.this).load(json.getContent().getShop_img()).into(civGoods);
                    Glide.with(GoodsOrderDetailsActivity.this).load(json.getContent().getSeller_img()).into(ivShop);
                    // Builds the summary line from item count and paid amount; for example, num 2
                    // and pay_price 39.90 give "共2件商品 ￥39.90".
                    tvShifukuan.setText("共" + json.getContent().getNum() + "件商品 ￥" + content.getPay_price());
                    tvOrderNum.setText(content.getOrder_number());
                    tvOrderTime.setText(content.getSys_time());
                    tvUseRule.setText(content.getGuige_info());
                    goodsNum.setText("x" + content.getNum());
                    labels.setLabels(content.getOrder_fu_list());
                    tvGoodsPrice.setText("￥" + content.getShop_price());
                    courier_number = content.getCourier_number();
                    // Maps the gateway code to a display label. Codes 0, 1, 2 and 5 each have a
                    // label, and any other code clears the text.
                    switch (json.getContent().getGatewayType()) {
                        case "0":
                            tvOrderPayWay.setText("余额");
                            break;
                        case "1":
                            tvOrderPayWay.setText("支付宝");
                            break;
                        case "2":
                            tvOrderPayWay.setText("微信");
                            break;
                        case "5":
                            tvOrderPayWay.setText("工行支付");
                            break;
                        default:
                            tvOrderPayWay.setText("");
                            break;

                    }

                    // Every state-dependent section and button is hidden first because the same
                    // views are refilled on each poll. Without this, a state change between polls
                    // would leave the old panel showing next to the new one.
                    llDaifahuo.setVisibility(View.GONE);
                    llDaishouhuo.setVisibility(View.GONE);
                    llDaituikuan.setVisibility(View.GONE);
                    llDaituihuo.setVisibility(View.GONE);
                    btnTuikuan.setVisibility(View.GONE);
                    btnShouhuo.setVisibility(View.GONE);
                    btnCancelTuikuan.setVisibility(View.GONE);
                    btnPingjia.setVisibility(View.GONE);
                    btnJindu.setVisibility(View.GONE);

                    // free_shipping decides the freight text: "2" shows pickup, "0" shows free
                    // shipping, and any other value shows the freight price.
                    if ("2".equals(json.getContent().getFree_shipping())) {
                        tvYunfei.setText("自提");
                    } else if ("0".equals(json.getContent().getFree_shipping())) {
                        tvYunfei.setText("包邮");
                    } else {
                        tvYunfei.setText("￥" + json.getContent().getFree_price());
                    }


                    //free_shipping 配送方式,0为包邮,1需要配送费和快递单,2为自提
                    //快递
                    if ("1".equals(json.getContent().getFree_shipping())) {
                        // Courier orders are fetched once and then stop polling, whatever their
                        // status. Later refreshes come only from user actions, events or the retry
                        // button.
                        if (timer != null) {
                            timer.cancel();
                        }
                        layoutKuaidi.setVisibility(View.VISIBLE);
                        layoutZiti.setVisibility(View.GONE);
                        layoutZitiErcode.setVisibility(View.GONE);
                        //订单状态
                        switch (json.getContent().getType_name()) {
                            // type_name selects the panel and buttons; statuses 0, 3 and 7, and
                            // unlisted values, leave everything hidden by the reset above.
                            case "0":
                                break;
                            case "1":
                                llDaifahuo.setVisibility(View.VISIBLE);//待发货
                                btnTuikuan.setVisibility(View.VISIBLE);
                                break;
                            case "2":
                                llDaishouhuo.setVisibility(View.VISIBLE);//待收货
                                btnTuikuan.setVisibility(View.VISIBLE);
                                btnShouhuo.setVisibility(View.VISIBLE);
                                break;
                            case "3":
                                btnPingjia.setVisibility(View.GONE);
                                break;
                            case "5":
                                btnCancelTuikuan.setVisibility(View.VISIBLE);
                                llDaituikuan.setVisibility(View.VISIBLE);//待退款
                                btnJindu.setVisibility(View.GONE);
                                break;
                            case "6":
                                btnCancelTuikuan.setVisibility(View.VISIBLE);//待退货
                                llDaituihuo.setVisibility(View.VISIBLE);
                                // A new dialog object is built on every reload of a status-6
                                // order. Its dismiss callback sends the express company name and
                                // waybill number to the binding endpoint.
                                bindKuaiDiDialog = new BindKuaiDiDialog();
                                bindKuaiDiDialog.setOnDismissListener(new BindKuaiDiDialog.onDismissListener() {
                                    @Override
                                    public void dialogDismiss(String express_delivery_name, String express_delivery_order) {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("order_number", order_num);//订单编号
                                        map.put("express_delivery_name", express_delivery_name);
                                        map.put("express_delivery_order", express_delivery_order);
                                        HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/express_delivery_bd", map, BasePHPBean.class, new RequestCallBack<BasePHPBean>() {
                                            @Override
                                            public void requestSuccess(BasePHPBean json) {
                                                // On status 200 the order is reloaded; otherwise the
                                                // error view is shown. The server message is shown
                                                // as a toast in both cases.
                                                if (json.getStatus() == 200) {
                                                    wrap.showLoading();
                                                    getDataFromNet();
                                                } else {
                                                    wrap.showError();
                                                }    showToastShort(json.getMsg());
                                            }

                                            @Override
                                            public void requestError(String errorMsg, int errorType) {
                                                wrap.showError();

                                            }
                                        });
                                    }
                                });
                                break;
                            case "7":
                                break;
                        }
                    } else {
                        //自提
                        layoutKuaidi.setVisibility(View.GONE);
                        // Reached for every free_shipping value other than "1", including "0", so
                        // free-shipping orders also get the pickup layout and QR code.
                        layoutZiti.setVisibility(View.VISIBLE);
                        layoutZitiErcode.setVisibility(View.VISIBLE);
                        //二维码
                        Bitmap bitmap = AppUtils.createQRCode(json.getContent().getMarket_number(), UIUtils.dp2px(GoodsOrderDetailsActivity.this, 77), UIUtils.dp2px(GoodsOrderDetailsActivity.this, 77), null);
                        // The QR code encodes market_number as a 77 dp square bitmap, converted to
                        // pixels for the current screen density.
                        ivErCode.setImageBitmap(bitmap);
                        tvZitiAddress.setText("自提地点：" + json.getContent().getArea_market());
                        //核销状态
                        switch (json.getContent().getMarket_type()) {
                            // market_type "1" means still waiting for pickup. Polling is not
                            // cancelled on this path, so the screen keeps reloading until the
                            // status moves to "2" or "7".
                            case "1":
                                llDaitihuo.setVisibility(View.VISIBLE);
                                btnTuikuan.setVisibility(View.VISIBLE);
                                ivState.setVisibility(View.GONE);
                                break;
                            case "2":
                                //已使用
                                if (timer != null) {
                                    // Status "2" is final, so polling stops and the used stamp
                                    // replaces the pickup panel and refund button.
                                    timer.cancel();
                                }
                                llDaitihuo.setVisibility(View.GONE);
                                btnTuikuan.setVisibility(View.GONE);
                                ivState.setVisibility(View.VISIBLE);
                                ivState.setImageResource(R.mipmap.yishiyong);
                                break;
                            case "7":
                                if (timer != null) {
                                    timer.cancel();
                                }
                                //已退款
                                llDaitihuo.setVisibility(View.GONE);
                                btnTuikuan.setVisibility(View.GONE);
                                ivState.setVisibility(View.VISIBLE);
                                ivState.setImageResource(R.mipmap.yituikuan);
                                break;
                        }
                    }

                } else {
                    // A non-200 code leaves the views from the previous poll filled but covered by
                    // the error view.
                    wrap.showError();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Transport failures also show the error view. The timer keeps running, so a later
                // tick can recover on its own.
                wrap.showError();
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_goods_order_details;
    }

    /**
     * One handler for all bound clicks, dispatched on view id. The ll_order_kuaizhao and
     * iv_er_code ids are bound but have no case, so clicks on them do nothing.
     */
    @OnClick({R.id.ll_common_back, R.id.btn_wuliu, R.id.btn_shouhuo, R.id.btn_jindu, R.id.btn_wuliu2, R.id.btn_wuliu3, R.id.ll_title_part, R.id.layout_goods_info,
            R.id.btn_tuikuan, R.id.btn_pingjia, R.id.btn_cancel_tuikuan, R.id.ll_order_kuaizhao, R.id.btn_daohang, R.id.iv_er_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.ll_title_part:
                //商家信息
                if (!TextUtils.isEmpty(content.getSeller_id())) {
                    // Opens the seller's shop page only when the response carried a seller id.
                    Intent intent = new Intent(getContext(), DianPuXiangQingActivity.class);
                    intent.putExtra("shop_id", content.getSeller_id());
                    startActivity(intent);
                }
                break;
            case R.id.layout_goods_info:
                // The goods id is turned into a string by concatenation, so a non-string refer_id
                // is accepted.
                Intent intent = new Intent(App.context, ShiPinGoodsContentActivity.class);
                intent.putExtra("goods_id", "" + content.getRefer_id());
                startActivity(intent);

                break;
            case R.id.btn_wuliu:
            case R.id.btn_wuliu2:
                // Both tracking buttons share this path. With no courier number they only show a
                // toast and return before any intent is built.
                if (TextUtils.isEmpty(courier_number)) {
                    showToastShort("卖家未填写快递单号");
                    return;
                }
                Intent intentWu = new Intent(this, CommonWebActivity.class);
                intentWu.putExtra("url", "https://m.kuaidi100.com/result.jsp?nu=" + courier_number);
                intentWu.putExtra("type", "物流查询");
                startActivity(intentWu);
                break;
            case R.id.btn_wuliu3:
                // Shows the express-binding dialog created for status "6". Its result arrives
                // through the dismiss listener set in getDataFromNet.
                bindKuaiDiDialog.show(getSupportFragmentManager(), BindKuaiDiDialog.class.getSimpleName());
                break;
            case R.id.btn_daohang:
                //导航
                String latitude = content.getLatitude();
                String longitude = content.getLongitude();
                String area_market = content.getArea_market();
                // Navigation starts only when both coordinates are present. The pickup address is
                // passed as both the name and the address arguments.
                if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                    AppUtils.getDiaLocation(this, latitude, longitude, area_market, area_market);
                }
                break;
            case R.id.btn_pingjia:
                // The review button only shows a toast.
                showToastShort("评价");
                break;
            // Both refund screens get only the order number and load the rest themselves.
            case R.id.btn_jindu:
                //退款进度
                GoodsTuiKuanFinishActivity.forward(this, order_num);
                break;
            case R.id.btn_tuikuan:
                //退款
                GoodsTuiKuanActivity.forward(this, order_num);
                break;
            case R.id.btn_shouhuo:
                //确认收货
                queRenShouHuo();
                break;
            case R.id.btn_cancel_tuikuan:
                //撤销退款申请
                cheXiao(order_num);
                break;
        }
    }


    /**
     * Asks for confirmation in a custom dialog and, on confirm, posts request_refund "0" for the
     * order to withdraw the refund request. On success it reloads this screen and tells other
     * screens through EventBus to refresh.
     */
    private void cheXiao(final String order_number) {

        View dialog = LayoutInflater.from(App.context).inflate(R.layout.wenxintishi, null);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tv_queren = (TextView) dialog.findViewById(R.id.tv_queren);
        TextView tv_quxiao = (TextView) dialog.findViewById(R.id.tv_quxiao);
        tv_content.setText("是否撤销申请？");
        final AlertDialog dialog01 = new AlertDialog.Builder(this, R.style.Dialog)
                .setView(dialog).show();

        //获取屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels; //屏幕宽
        int heigh = dm.heightPixels; //屏幕高
        WindowManager.LayoutParams w_params = dialog01.getWindow().getAttributes();
        // Sizes the dialog relative to the screen; for example, a 1080 x 1920 display gives an 864
        // x 960 dialog.
        w_params.width = width * 4 / 5;//宽
        w_params.height = heigh / 2;//高
        dialog01.getWindow().setAttributes(w_params);

        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection the confirm tap does nothing: no request is sent and the
                // dialog stays open.
                if (AppUtils.IsHaveInternet(GoodsOrderDetailsActivity.this)) {
                    showProgressDialog(false);
                    OkHttpUtils.post()
                            .url("http://203.0.113.10:8082/tt/tt_order/updateorderrequestrefund.do")
                            .addParams("device_id", AppUtils.getId(GoodsOrderDetailsActivity.this))
                            .addParams("order_number", order_number)
                            .addParams("request_refund", "0")
                            .build()
                            .execute(new com.zhy.http.okhttp.callback.Callback() {
                                @Override
                                public Object parseNetworkResponse(Response response) throws IOException {
                                    // The body is read and parsed here, in the library's parse
                                    // step, before onResponse runs. The UI work is therefore
                                    // wrapped in a Runnable posted through App.handler.
                                    final String string = response.body().string();
                                    if (!TextUtils.isEmpty(string)) {
                                        CallSuccessBean taxi_bean = JsonUtil.parseJsonToBean(string, CallSuccessBean.class);
                                        if (taxi_bean != null) {
                                            final int code = taxi_bean.getCode();
                                            final String msg = taxi_bean.getMsg();
                                            // Only code 200 closes the dialog and reloads. Other
                                            // codes leave the dialog open with no message shown.
                                            if (200 == (code)) {
                                                App.handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        showToastShort(msg);
                                                        dialog01.dismiss();
                                                        wrap.showLoading();
                                                        getDataFromNet();
                                                        EventBus.getDefault().post(new MyEvent("刷新全部订单"));
                                                    }
                                                });
                                            }
                                        }
                                    }
                                    // The raw body is returned only to satisfy the callback
                                    // signature. onResponse ignores it.
                                    return string;
                                }

                                @Override
                                public void onError(Request request, Exception e) {
                                    // The progress dialog is closed on both failure and success,
                                    // but the confirmation dialog stays open after a failure.
                                    stopProgressDialog();
                                }

                                @Override
                                public void onResponse(Object response) {
                                    stopProgressDialog();
                                }
                            });
                }
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog01.dismiss();
            }
        });
        // Stops the back button and outside taps from closing the dialog, so only the two buttons
        // can close it.
        dialog01.setCancelable(false);//设置不能被取消
        dialog01.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and then stops polling. Removing message 1 drops any tick the
        // timer queued before it was cancelled.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler.removeMessages(1);
        }
    }


    /**
     * Found by EventBus through its onEvent naming rule. The refresh-all-orders message reloads
     * this order, and EVENT_KUAIDI passes a scanned or chosen courier number into the binding
     * dialog.
     */
    public void onEvent(MyEvent event) {
        //刷新全部订单
        if (event.getMsg().equals("刷新全部订单")) {
            wrap.showLoading();
            getDataFromNet();
        } else if (ConstantsFiled.EVENT_KUAIDI.equals(event.getMsg())) {
            String data = event.getData();
            // Assumes the binding dialog exists, which is the case only after a status-6 courier
            // order has loaded.
            bindKuaiDiDialog.setKuaiDiNum(data);
        }
    }


    /**
     * Asks the user to confirm receipt and then posts user id and order number. Success is code 1,
     * which reloads this order and broadcasts the refresh event.
     */
    private void queRenShouHuo() {
        new DialogUtils.Builder(this, true, true, "您是否已经收到货了?", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showProgressDialog(true);
                Map<String, String> map = new HashMap<>();
                map.put("user_id", PrefUtils.getParameter("user_id"));
                map.put("order_number", order_num);//订单编号
                HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/shop_confirm_receipt", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                    @Override
                    public void requestSuccess(BaseBean json) {
                        stopProgressDialog();
                        // This endpoint uses 1 as its success code, unlike the 200 checked by the
                        // other calls in this class.
                        if (json.getCode() == 1) {

                            wrap.showLoading();
                            getDataFromNet();
                            EventBus.getDefault().post(new MyEvent("刷新全部订单"));
                        }
                        // The server message is shown whether or not the confirmation succeeded.
                        showToastShort(json.getMsg());
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                        // Transport failure shows a fixed connection-failed toast and does not
                        // change the loading layout.
                        showToastShort("连接服务器失败");
                    }
                });
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Returns the activity itself as the Context for intents built in onClick.
     */
    private Context getContext() {
        return this;
    }
}
