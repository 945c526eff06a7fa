/*
 * Shows an order confirmation screen for one listing, whose id comes from the launching intent.
 * The user sets a quantity, a shooting time, a remark and an optional member subsidy, then submits
 * the order and pays. initView reads the extras and calls getDataFromNet. A successful detail
 * reply fills the views and calls getPrice, and every later change to ticketNum or vip_pt calls
 * getPrice again so the server recomputes the total. Submitting creates the order, and normalPay
 * offers the payment routes. The payment outcome arrives as a MyEvent in onEvent, which works only
 * while the EventBus registration made in initView and removed in onDestroy is active.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonBean;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.lvxingshi.bean.LvPaiContentBean;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.new_home.view.LabelsView;
import com.example.yjf.tata.pay.CommonWebPayActivity;
import com.example.yjf.tata.pay.PaySucceedActivity;
import com.example.yjf.tata.pay.PayUtils;
import com.example.yjf.tata.pay.WXZhiFuPHPBean;
import com.example.yjf.tata.pay.ZhiFuBaoPHPBean;
import com.example.yjf.tata.pay.bean.WebPayBean;
import com.example.yjf.tata.pop.PopupInputCard;
import com.example.yjf.tata.shouye.bean.UserTypeBean;
import com.example.yjf.tata.touristguide_and_traveller.bean.LvXingGetPriceBean;
import com.example.yjf.tata.touristguide_and_traveller.bean.LvXingOrderBackBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BigDecimalUtils;
import com.example.yjf.tata.utils.BottomPayDialog;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.OnTimeChooseListener;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Views are injected by ButterKnife from the layout returned by initContentView, so each field is
 * null until bind runs in initView.
 */
public class LvPaiOrderConfirmActivity extends BaseActivity {

    @BindView(R.id.tvGoodsContent)
    TextView tvGoodsContent;
    @BindView(R.id.tvDanJia)
    TextView tvDanJia;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_ticket_num)
    TextView tvTicketNum;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvGoodsTitle)
    TextView tvGoodsTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ciHead)
    CircleImageView ciHead;
    @BindView(R.id.ciCover)
    CustomShapeImageView ciCover;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.iv_moren)
    ImageView ivMoren;
    @BindView(R.id.tv_butie_total_price)
    TextView tvButieTotalPrice;

    /**
     * Listing id sent as "id" to the price and order endpoints; it is set once in initView from
     * the intent extra of the same name.
     */
    private String id;
    /**
     * Puts only the "id" extra, so a screen opened this way reads vip_pt as its default 0 and
     * starts with the subsidy off. The intent is built with App.context but started from the
     * caller's context.
     */
    public static void forward(Context context, String id) {
        Intent intent = new Intent(App.context, LvPaiOrderConfirmActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private String ktid = "";
    private CommonBean commonBean = new CommonBean();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;


    @Override
    protected int initContentView() {
        return R.layout.activity_lvpai_order_confirm;
    }

    /**
     * Subsidy flag: 1 means selected and 0 means not. It is sent as "vip_bt" to the price endpoint
     * and mirrored in ivMoren's selected state.
     */
    int vip_pt = 0;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initView from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, view);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        // A launcher may pass "vip_pt" as 1 to open with the subsidy already selected. The check
        // mark is synced here before any price is fetched.
        vip_pt = getIntent().getIntExtra("vip_pt", 0);
        ivMoren.setSelected(vip_pt == 1);


        // getDataFromNet reads the extra again itself, so this field matters for the later price
        // and order requests.
        id = getIntent().getStringExtra("id");
        tvTitle.setText("确认订单");
        // Starts the only load chain. The price is requested from inside the detail callback,
        // never directly from here.
        getDataFromNet();
    }

    /**
     * Asks the server for the total rather than multiplying locally. Only a reply with code 1
     * overwrites tvTotalMoney, so any other code or a network error leaves the previous total on
     * screen and only dismisses the progress dialog.
     */
    private void getPrice() {
        showProgressDialog(false,"正在加载...");

        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        // For example, three copies with the subsidy on send vip_bt "1" and buy_num "3", and
        // tvTotalMoney shows whatever price the server returns for that pair.
        map.put("vip_bt", vip_pt + "");
        map.put("buy_num", ticketNum + "");

        HttpUtils.postHttpMessage("http://api.guideapp.example:99/api/Travel/order_price", map,
                LvXingGetPriceBean.class, new RequestCallBack<LvXingGetPriceBean>() {
                    @Override
                    public void requestSuccess(LvXingGetPriceBean json) {
                        if (json.getCode() == 1) {
                            tvTotalMoney.setText(json.getData().getPrice() + "");
                        }

                        stopProgressDialog();
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                    }
                });
    }

    /**
     * Loads the listing details. On success it fills the images, texts and unit price, then chains
     * into getPrice. On any other reply it only makes the decrease button unclickable.
     */
    private void getDataFromNet() {
        showProgressDialog(false);

        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns a missing extra into the text "null" rather than omitting
        // the key.
        map.put("travel_id", getIntent().getStringExtra("id") + "");

        HttpUtils.postHttpMessage("http://api.guideapp.example:99/api/Travel/release_info", map,
                LvPaiContentBean.class, new RequestCallBack<LvPaiContentBean>() {
                    @Override
                    public void requestSuccess(LvPaiContentBean json) {
                        if (1 == json.getCode()) {
                            LvPaiContentBean.DataBean data = json.getData();
                            data.getImg();
                            // An empty image URL skips the Picasso load, so the view keeps its
                            // layout image. A URL that fails to load falls back to the tata
                            // mipmap.
                            if (!TextUtils.isEmpty(data.getCapture_img())) {
                                Picasso.with(App.context)
                                        .load(data.getCapture_img())
                                        .placeholder(R.mipmap.tata)
                                        .error(R.mipmap.tata)
                                        .into(ciHead);
                            }
                            if (!TextUtils.isEmpty(data.getCover_img())) {
                                Picasso.with(App.context)
                                        .load(data.getCover_img())
                                        .placeholder(R.mipmap.tata)
                                        .error(R.mipmap.tata)
                                        .into(ciCover);
                            }

                            tvGoodsTitle.setText(data.getTitle());
                            tvGoodsContent.setText(data.getDec());
                            tvName.setText(data.getCapture_name());
                            // The unit price label always shows the member ticket price field,
                            // whether or not the subsidy is selected.
                            tvDanJia.setText("¥" + data.getMember_ticket_price());

                            // Because the total is only fetched here, a failed detail request
                            // leaves the total empty until the user changes the quantity or the
                            // subsidy.
                            getPrice();

                            ivSub.setClickable(true);
                        } else {
                            ivSub.setClickable(false);
                        }

                        stopProgressDialog();
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                    }
                });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Quantity sent as "buy_num" to both price and order requests. It starts at 1, and each path
     * in onViewClicked keeps it at 1 or more.
     */
    int ticketNum = 1;
    @OnClick({R.id.iv_sub, R.id.iv_add, R.id.iv_submit,R.id.ll_butie, R.id.tvTime, R.id.ll_common_back,R.id.tv_ticket_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            // Toggles the subsidy. Turning it on needs a server membership check, while turning it
            // off is immediate.
            case R.id.ll_butie:
                // Membership status comes from a separate endpoint keyed by the stored user_id.
                // vip_pt changes only inside the success callback, and only for status 2.
                if (vip_pt == 0) {
                    showProgressDialog(false);

                    Map<String, String> map = new HashMap<String, String>();
                    map.put("user_id", PrefUtils.getParameter("user_id"));
                    HttpUtils.postHttpMessage("http://members.sampleapp.example:99/api/apppublic/userType",
                            map, UserTypeBean.class, new RequestCallBack<UserTypeBean>() {
                                @Override
                                public void requestSuccess(final UserTypeBean json) {
                                    stopProgressDialog();

                                    if (json.getStatus() == 200) {
                                        if (json.getData().getVip_status() == 1) {// 未开通

                                            new DialogUtils.Builder(LvPaiOrderConfirmActivity.this, true, true, "您还不是会员，无法享受补贴价",
                                                    "立即开通会员", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(LvPaiOrderConfirmActivity.this, HuiYuanZhongXinTwoActivity.class));
                                                }
                                            }, "取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.dismiss();
                                                }
                                            }).create().show();

                                        } else if (json.getData().getVip_status() == 2) {// 已开通
                                            // Sets the flag, the check mark and the subsidy total
                                            // together, then refetches the price with vip_bt "1".
                                            vip_pt = 1;
                                            ivMoren.setSelected(true);
                                            tvButieTotalPrice.setVisibility(View.VISIBLE);
                                            getPrice();
                                        } else if (json.getData().getVip_status() == 3) {// 会员到期
                                            new DialogUtils.Builder(LvPaiOrderConfirmActivity.this, true, true, "您的会员已到期，无法享受补贴价",
                                                    "立即续费会员", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(LvPaiOrderConfirmActivity.this, HuiYuanZhongXinTwoActivity.class));
                                                }
                                            }, "取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.dismiss();
                                                }
                                            }).create().show();
                                        }
                                    } else {
                                        // A non-200 status shows the server's message and leaves
                                        // the subsidy off.
                                        showToastShort(json.getMsg());
                                    }
                                }

                                @Override
                                public void requestError(String errorMsg, int errorType) {
                                    stopProgressDialog();
                                    showToastShort("链接服务器失败");
                                }
                            });
                } else {
                    // Turning the subsidy off clears the flag and the check mark and refetches the
                    // price with vip_bt "0".
                    vip_pt = 0;
                    ivMoren.setSelected(false);
                    getPrice();
                }
                // This runs synchronously, before any membership reply arrives. After the turn-on
                // request it still sees vip_pt 0 and hides the subsidy total, which the status-2
                // callback later shows again. After turning off it also hides it.
                if (vip_pt==0) {
                    tvButieTotalPrice.setVisibility(View.GONE);
                }else {
                    tvButieTotalPrice.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.iv_sub:
                // Each quantity control requires login and otherwise sends the user to the first
                // login step without changing ticketNum.
                if (AppUtils.IsLogin()) {
                    // At 1 the count stays 1 and a toast appears, but getPrice below still runs
                    // and requests the total for one copy again.
                    if (ticketNum > 1) {
                        ticketNum--;
                        tvTicketNum.setText(ticketNum + "");
                    } else {
                        showToastShort("最少购买一份");
                    }
                    getPrice();
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.iv_add:

                if (AppUtils.IsLogin()) {

                    // There is no upper bound here; the server-side price reply is the only check
                    // on large counts.
                    ticketNum++;
                    tvTicketNum.setText(ticketNum + "");
                    getPrice();
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.tvTime:
                // The picked time is written into tvTime, which is also the value later checked
                // and sent as "yp_time".
                AppUtils.startTImeEnd(this, tvTime, new OnTimeChooseListener() {
                    @Override
                    public void OnChang(String time) {
                        tvTime.setText(time);
                    }
                });
                break;
            case R.id.tv_ticket_num:

                if (AppUtils.IsLogin()) {

                    // Opens a numeric input popup below the quantity label, prefilled with the
                    // current count.
                    PopupInputCard inputCard = new PopupInputCard(this);

                    inputCard.setInputType(InputType.TYPE_CLASS_NUMBER);
                    inputCard.setTitle("购买数量");
                    inputCard.setContent(tvTicketNum.getText().toString().trim());

                    inputCard.setOnPositive(s -> {
                        // Clearing the field is treated as asking for one copy.
                        if (TextUtils.isEmpty(s)) {
                            s = "1";
                        }
                        try {
                            // The input is used only when BigDecimalUtils.compare("0", s) is
                            // negative, and otherwise it becomes "1". So "5" sets 5, while "0"
                            // gives 1. If parseInt throws, ticketNum keeps its previous value and
                            // a toast asks for a valid number.
                            ticketNum = Integer.parseInt(
                                    BigDecimalUtils.compare("0", s) < 0 ? s : "1");
                        } catch (NumberFormatException e) {
                            showToastShort("请输入正确的数量");
                        }
                        // Runs on every path, including the parse failure, so the label is
                        // rewritten to the count actually held and the total is refetched.
                        tvTicketNum.setText("" + ticketNum);
                        getPrice();
                    });

                    inputCard.show(tvTicketNum, Gravity.BOTTOM);
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;
            case R.id.iv_submit:
                // The shooting time is checked before login, so a logged-out user without a time
                // sees only the time prompt.
                if (TextUtils.isEmpty(tvTime.getText().toString().trim())) {
                    showToastShort("请选择预计拍摄时间");
                    return;
                }
                String trim = etRemark.getText().toString().trim();
                if (AppUtils.IsLogin()) {
                    showProgressDialog(false, "正在生成订单");
                    Map<String, String> map = new HashMap<>();
                    map.put("id", id);
                    map.put("user_id", PrefUtils.getParameter("user_id"));
                    map.put("buy_num", ticketNum + "");
                    map.put("yp_time", tvTime.getText().toString().trim());
                    // Sends an empty string when the remark is blank, so "lp_message" is always
                    // present in the request.
                    map.put("lp_message", TextUtils.isEmpty(trim) ? "" : trim);
                    // Creates the order with the current id, quantity, time and remark. The
                    // subsidy flag is not part of this request.
                    HttpUtils.postHttpMessage("https://api.guideapp.example:99/api/Travel/addorder", map, LvXingOrderBackBean.class,
                            new RequestCallBack<LvXingOrderBackBean>() {
                                @Override
                                public void requestSuccess(LvXingOrderBackBean json) {

                                    stopProgressDialog();

                                    // Code 1 carries the new order number, which is needed before
                                    // any payment route can start. Other codes show the server
                                    // message and leave the screen as it is.
                                    if (json.getCode() == 1) {
                                        normalPay(json.getData().getOrder_number());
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
                } else {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                }
                break;

        }
    }

    /**
     * Shows the bottom payment dialog for an order that already exists. Each button posts
     * order_number to a payment endpoint and hands the reply to the matching payment route. None
     * of them finishes the activity; that is left to onEvent.
     */
    private void normalPay(final String order_number) {
        BottomPayDialog.show(this, new BottomPayDialog.OnDialogClickListener() {
            @Override
            public void onClickALiPay() {// 支付宝
                Map<String, String> map = new HashMap<>();
                // gatewayType "2" selects this branch's gateway and "1" the other one; both use
                // the same userpay endpoint.
                map.put("gatewayType", "2");
                map.put("order_number", order_number);
                map.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("https://api.guideapp.example:99/api/userindex/userpay", map,
                        ZhiFuBaoPHPBean.class, new RequestCallBack<ZhiFuBaoPHPBean>() {
                            @Override
                            public void requestSuccess(ZhiFuBaoPHPBean json) {
                                if (json.getCode() == 1) {
                                    // The payment data goes to PayUtils.zfb with the tag "menpiao"
                                    // and this activity passed twice as its context arguments.
                                    PayUtils.zfb(json.getData(), "menpiao", LvPaiOrderConfirmActivity.this, LvPaiOrderConfirmActivity.this);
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
            public void onClickWeChatPay() {// 微信
                Map<String, String> map = new HashMap<>();
                map.put("gatewayType", "1");
                map.put("order_number", order_number);
                map.put("user_id", PrefUtils.getParameter("user_id"));
                HttpUtils.postHttpMessage("https://api.guideapp.example:99/api/userindex/userpay", map,
                        WXZhiFuPHPBean.class, new RequestCallBack<WXZhiFuPHPBean>() {
                            @Override
                            public void requestSuccess(WXZhiFuPHPBean json) {
                                if (json.getCode() == 1) {
                                    // Copies the server-signed fields into the WeChat SDK PayReq
                                    // one to one.
                                    PayReq payReq = new PayReq();
                                    payReq.appId = json.getData().getAppid();
                                    payReq.partnerId = json.getData().getPartnerid();
                                    payReq.prepayId = json.getData().getPrepayid();
                                    payReq.nonceStr = json.getData().getNoncestr();
                                    payReq.timeStamp = json.getData().getTimestamp();
                                    // When the server sends no package value, the request falls
                                    // back to the literal "Sign=WXPay".
                                    payReq.packageValue = TextUtils.isEmpty(json.getData().getPackageValue()) ? "Sign=WXPay" : json.getData().getPackageValue();
                                    payReq.sign = json.getData().getSign();
                                    // The request is handed to the shared App.wxapi instance, and
                                    // its result is not received in this method.
                                    App.wxapi.sendReq(payReq);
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
                // 工行分期
                Map<String, String> map = new HashMap<>();
                map.put("order_id", order_number);
                showProgressDialog(false);
                HttpUtils.postHttpMessage("https://pay.guideapp.example/api/Icbc/icbcpay",
                        map, WebPayBean.class, new RequestCallBack<WebPayBean>() {
                            @Override
                            public void requestSuccess(WebPayBean json) {
                                // Success here is code 0, while the other endpoints in this class
                                // use 1. The returned data is opened as a URL in
                                // CommonWebPayActivity.
                                if (json.getCode() == 0) {
                                    Intent intent = new Intent(App.context, CommonWebPayActivity.class);
                                    intent.putExtra("url", "" + json.getData());
                                    startActivity(intent);
                                }
                                // The server message is toasted whatever the code, and the
                                // progress dialog closes afterwards.
                                ToastUtil.toastShortMessage("" + json.getMsg());
                                stopProgressDialog();
                            }

                            @Override
                            public void requestError(String errorMsg, int errorType) {
                                stopProgressDialog();
                            }
                        });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView; without it EventBus would keep delivering events
        // to the destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus for each posted MyEvent. Only two exact message strings have an effect,
     * and any other text is ignored.
     */
    public void onEvent(MyEvent msg) {
        String s = msg.getMsg();
        if (TextUtils.equals("支付成功", s)) {
            // 跳转至支付成功界面(与门票的相同)
            showToastShort("支付成功");
            // The success screen is opened with the "menpiao" extra, then this screen is closed so
            // back navigation skips the paid order.
            Intent intent = new Intent(App.context, PaySucceedActivity.class);
            intent.putExtra("menpiao", "门票");
            startActivity(intent);
            finish();
        } else if (TextUtils.equals("支付成功web", s)) {
            // The web payment success message only closes this screen, without showing the success
            // activity.
            finish();
        }
    }

}
