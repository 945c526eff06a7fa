/*
 * Books an airport pickup or drop-off: `forward` passes the airport, time, addresses, order name
 * and flight number, and `initView` reads them into fields. `initData` calls `getPrice`, which
 * fills the car and price views while a loading layout covers the content. Submitting checks the
 * contact name and phone, creates the order on the server, keeps the returned `order_number` and
 * opens a bottom dialog with three payment choices. A later `MyEvent` carrying one of three
 * success messages opens the order detail for that `order_number` and closes this screen. The
 * class registers with EventBus in `initView` and unregisters in `onDestroy`.
 */
package com.example.yjf.tata.shouye.jiesongji;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.pay.CommonWebPayActivity;
import com.example.yjf.tata.pay.PayUtils;
import com.example.yjf.tata.pay.WXZhiFuPHPBean;
import com.example.yjf.tata.pay.ZhiFuBaoPHPBean;
import com.example.yjf.tata.pay.bean.WebPayBean;
import com.example.yjf.tata.shouye.bean.AddAirportOrderInfoBean;
import com.example.yjf.tata.shouye.bean.AirportPriceCountBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BottomPayDialog;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class JieSongJiYuDingActivity extends BaseActivity {

    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.civ_car_image)
    CustomShapeImageView civCarImage;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.scroll_container)
    NestedScrollView scrollContainer;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.tv_cancel_tiaojian)
    TextView tvCancelTiaojian;
    @BindView(R.id.tv_car_danjia)
    TextView tvCarDanjia;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRemark2)
    TextView tvRemark2;
    @BindView(R.id.tv_ren_num)
    TextView tvRenNum;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_ticket_num)
    TextView tvTicketNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_wait_time)
    TextView tvWaitTime;
    @BindView(R.id.tv_xingli_num)
    TextView tvXingliNum;
    @BindView(R.id.tv_yuding_time)
    TextView tvYudingTime;

    /**
     * Loading/content/error wrapper around scrollContainer; getPrice's result decides which state
     * it shows.
     */
    private LoadingLayout wrap;
    /**
     * Starts at 1 and changes only through the iv_add and iv_sub taps, and iv_sub never takes it
     * below 1.
     */
    private int ticketNum = 1;
    /**
     * These six values come from the intent extras set by forward; a missing extra leaves the
     * field null.
     */
    private String airport_id;
    private String pay_time;
    private String upper_address;
    private String below_address;
    private String airport_order_name;
    private String hangban_num;
    /**
     * Set only after generateOrder succeeds; payment and onEvent both read it.
     */
    private String order_number;

    /**
     * Extra keys must match the ones initView reads back, or those fields end up null.
     */
    public static void forward(Context context, String airport_id, String pay_time, String upper_address,
            String below_address, String airport_order_name, String hangban_num) {
        Intent intent = new Intent(context, JieSongJiYuDingActivity.class);
        intent.putExtra("airport_id", airport_id);
        intent.putExtra("pay_time", pay_time);
        intent.putExtra("upper_address", upper_address);
        intent.putExtra("below_address", below_address);
        intent.putExtra("airport_order_name", airport_order_name);
        intent.putExtra("hangban_num", hangban_num);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_jie_song_ji_yu_ding;
    }

    @Override
    protected void initView() {
        // Must run before any @BindView field is used, which includes the ImmersionBar call that
        // needs rlTitle.
        ButterKnife.bind(this);
        //沉浸式状态栏
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(false)
                .init();
        ivCommonBack.setImageResource(R.mipmap.back_white);
        // The check prevents a second registration of this activity with EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        airport_id = getIntent().getStringExtra("airport_id");
        pay_time = getIntent().getStringExtra("pay_time");
        upper_address = getIntent().getStringExtra("upper_address");
        below_address = getIntent().getStringExtra("below_address");
        airport_order_name = getIntent().getStringExtra("airport_order_name");
        hangban_num = getIntent().getStringExtra("hangban_num");
        tvStartAddress.setText(upper_address);
        tvEndAddress.setText(below_address);
        tvYudingTime.setText("预定时间：" + pay_time);

        // The content stays hidden behind the loading state until getPrice answers.
        wrap = LoadingLayout.wrap(scrollContainer);
        wrap.showLoading();
        // A retry returns the view to loading and repeats the whole price request.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //错误提示点击重试的点击事件
                wrap.showLoading();
                getPrice();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        getPrice();
    }

    /**
     * Posts user_id, airport_id and pay_time; "" + value turns a null field into the text null,
     * not an empty string.
     */
    private void getPrice() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("airport_id", "" + airport_id);
        map.put("pay_time", "" + pay_time);
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/airport/price_count", map, AirportPriceCountBean.class, new RequestCallBack<AirportPriceCountBean>() {
            @Override
            public void requestSuccess(AirportPriceCountBean json) {
                stopProgressDialog();
                // Only code 1 counts as success; any other code shows the error state with its
                // retry button, plus the server's message.
                if (json.getCode() == 1) {
                    wrap.showContent();
                    // The member price fills both the total and the unit price, and the unit price
                    // gets a ¥ prefix.
                    tvTotalPrice.setText(json.getData().getMember_price());
                    tvCarDanjia.setText("￥" + json.getData().getMember_price());
                    Glide.with(JieSongJiYuDingActivity.this).load(json.getData().getAirport_img()).into(civCarImage);
                    tvCarName.setText(json.getData().getAirport_name());
                    // Counts are shown with a × prefix, so 4 people reads "×4".
                    tvRenNum.setText("×" + json.getData().getPeople());
                    tvXingliNum.setText("×" + json.getData().getLuggage());
                    tvWaitTime.setText(json.getData().getWait_name());
                    tvCancelTiaojian.setText(json.getData().getChargeback_time_name());
                } else {
                    wrap.showError();
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A network failure also ends in the retryable error state.
                wrap.showError();
                showToastLong("服务器连接错误,请稍后重试!");
            }
        });
    }

    /**
     * civ_car_image and tv_ticket_num are bound here but match no case, so their taps do nothing.
     */
    @OnClick({R.id.ll_common_back, R.id.civ_car_image, R.id.iv_sub, R.id.tv_ticket_num, R.id.iv_add, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Fields are trimmed before the check, so text of only spaces counts as empty; the
                // name is checked before the phone.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToastShort("请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(etTel.getText().toString().trim())) {
                    showToastShort("请输入乘车人联系电话");
                    return;
                }
                generateOrder();
                break;
            case R.id.iv_add:
                // 添加门票
                if (AppUtils.IsLogin()) {
                    ticketNum++;
                    totalMoney();
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.iv_sub:
                // 减少门票
                if (AppUtils.IsLogin()) {
                    // From 2 a tap goes to 1, and from 1 it only shows the toast and stays at 1.
                    if (ticketNum > 1) {
                        ticketNum--;
                    } else {
                        showToastShort("门票最少购买一张");
                    }
                    // Runs whether or not the count changed.
                    totalMoney();
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    /**
     * 生成接送机订单
     */
    private void generateOrder() {

        showProgressDialog(false, "正在生成订单");

        // The order carries the price query's airport_id and pay_time plus the trimmed contact
        // fields, so the order matches the quote shown.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("airport_id", "" + airport_id);
        map.put("pay_time", "" + pay_time);
        map.put("user_name", "" + etName.getText().toString().trim());
        map.put("user_phone", "" + etTel.getText().toString().trim());
        map.put("upper_address", "" + upper_address);
        map.put("below_address", "" + below_address);
        map.put("airport_order_name", "" + airport_order_name);
        // Unlike the fields above, no "" is prepended here, so a null flight number goes into the
        // map as null.
        map.put("flight_num", hangban_num);
        HttpUtils.postHttpMessage("https://api.shop.example:99/api/airport/addairportorderinfo", map, AddAirportOrderInfoBean.class, new RequestCallBack<AddAirportOrderInfoBean>() {
            @Override
            public void requestSuccess(AddAirportOrderInfoBean json) {

                stopProgressDialog();

                if (json.getCode() == 1) {
                    // Stored in the field, not only passed on, because onEvent needs it after the
                    // payment returns.
                    order_number = json.getData().getOrder_number();
                    // Payment is offered right after the order is created, and each option reuses
                    // the same order number.
                    normalPay(order_number);

                } else {
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                showToastLong("服务器连接错误,请稍后重试!");
            }
        });
    }


    private void totalMoney() {

    }

    /**
     * 支付
     */
    private void normalPay(final String order_number) {
        // The Alipay and WeChat options post to the same userpay endpoint and differ only in
        // gatewayType and the response bean.
        BottomPayDialog.show(this, new BottomPayDialog.OnDialogClickListener() {
            @Override
            public void onClickALiPay() {
                Map<String, String> map = new HashMap<>();
                map.put("gatewayType", "2");//	1：微信 2：支付宝
                map.put("order_number", order_number);
                map.put("user_id", PrefUtils.getParameter("user_id"));

                HttpUtils.postHttpMessage("https://api.shop.example:99/api/userindex/userpay", map, ZhiFuBaoPHPBean.class, new RequestCallBack<ZhiFuBaoPHPBean>() {
                    @Override
                    public void requestSuccess(ZhiFuBaoPHPBean json) {

                        if (json.getCode() == 1) {
                            // The server's Alipay data goes to PayUtils along with the "jiesongji"
                            // tag and this activity.
                            PayUtils.zfb(json.getData(), "jiesongji", JieSongJiYuDingActivity.this, JieSongJiYuDingActivity.this);

                        } else {
                            showToastShort(json.getMsg());
                        }

                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        showToastShort("链接服务器失败");
                    }
                });
            }

            @Override
            public void onClickWeChatPay() {
                Map<String, String> map = new HashMap<>();
                map.put("gatewayType", "1");//	1：微信 2：支付宝
                map.put("order_number", order_number);
                map.put("user_id", PrefUtils.getParameter("user_id"));

                HttpUtils.postHttpMessage("https://api.shop.example:99/api/userindex/userpay", map, WXZhiFuPHPBean.class, new RequestCallBack<WXZhiFuPHPBean>() {
                    @Override
                    public void requestSuccess(WXZhiFuPHPBean json) {

                        if (json.getCode() == 1) {

                            // The WeChat PayReq is built field by field from the server's prepay
                            // data.
                            PayReq req = new PayReq();
                            req.appId = json.getData().getAppid();
                            req.partnerId = json.getData().getPartnerid();
                            req.prepayId = json.getData().getPrepayid();
                            req.nonceStr = json.getData().getNoncestr();
                            req.timeStamp = json.getData().getTimestamp();
                            // When the server sends no package value, this falls back to
                            // "Sign=WXPay", the fixed value the WeChat SDK uses for app payments.
                            req.packageValue = TextUtils.isEmpty(json.getData().getPackageValue()) ? "Sign=WXPay" : json.getData().getPackageValue();
                            req.sign = json.getData().getSign();
                            // sendReq only hands the request to the app-wide WeChat API; the
                            // payment result arrives later, outside this callback.
                            App.wxapi.sendReq(req);

                        } else {
                            showToastShort(json.getMsg());
                        }

                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        showToastShort("链接服务器失败");
                    }
                });

            }

            @Override
            public void onClickGongHangPay() {
                // Web payment uses a different host and sends the order number under the key
                // order_id.
                Map<String, String> map = new HashMap<>();
                map.put("order_id", order_number);

                showProgressDialog(false);
                HttpUtils.postHttpMessage("https://web.shop.example/api/Icbc/icbcpay", map, WebPayBean.class, new RequestCallBack<WebPayBean>() {
                    @Override
                    public void requestSuccess(WebPayBean json) {
                        // This endpoint signals success with code 0, unlike the others in this
                        // class, which use 1.
                        if (json.getCode() == 0) {
                            Intent intent = new Intent(App.context, CommonWebPayActivity.class);
                            intent.putExtra("url", "" + json.getData());
                            startActivity(intent);
                        }
                        // The server's message appears whether or not the page opened.
                        ToastUtil.toastShortMessage("" + json.getMsg());
                        stopProgressDialog();
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        // A network failure only closes the dialog and shows no message.
                        stopProgressDialog();
                    }
                });

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so this activity stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Three messages ("支付成功", "接送机支付成功" and "支付成功web") each show a toast, open the order detail
     * for order_number and finish; any other message is ignored.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        //支付成功
        if (TextUtils.equals("支付成功", msg)) {

            showToastShort("支付成功");
            // 跳转订单详情的页面
            JieSongJiOrderDetailActivity.forward(this, order_number);
            // Finishing means pressing back from the detail screen does not return to this booking
            // form.
            finish();
        }

        if (TextUtils.equals("接送机支付成功", msg)) {
            showToastShort("支付成功");
            // 跳转订单详情的页面
            JieSongJiOrderDetailActivity.forward(this, order_number);
            finish();
        }

        if (TextUtils.equals("支付成功web", msg)) {

            showToastShort("支付成功");
            JieSongJiOrderDetailActivity.forward(this, order_number);
            finish();
        }
    }
}
