/*
 * Shows a payment-method screen for one order and runs the payment through whichever row the user
 * taps. forward() launches it with an order number and a type string. initData() reads both, picks
 * a server url for that type and shows the balance row only for types "1" to "5". onClick sends
 * each tap to a request built for that channel and type. Outside results arrive through EventBus
 * in onEvent, which closes the screen and runs the follow-up for the type, while balance payment
 * goes through a password screen and returns in onActivityResult.
 */
package com.example.yjf.tata.pay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.lvxingshi.bean.LvPaiZFBbean;
import com.example.yjf.tata.message.helper.ChatLayoutHelper;
import com.example.yjf.tata.message.qunshou_tui.InputPayPwdActivity;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.pay.bean.InviteVipBean;
import com.example.yjf.tata.pay.bean.WebPayBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.xiaodian.QueRenDingDanActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AppPay extends BaseActivity implements View.OnClickListener {


    /**
     * Order identifier from the launching intent. It is sent as order_number, or as order_number2
     * when type is "1".
     */
    private String order_number;

    /**
     * Payment category from the intent. The code checks huiyuan, huiyuan_help, liwu, shangpin,
     * hongbao, dingzhi, lvpai and "1" to "5".
     */
    private String type;
    /**
     * Read from preferences in initData and sent only by zfb() and PayUtils.wx. The other requests
     * read the id again through PrefUtils.getParameter.
     */
    private String user_id;
    /**
     * Endpoint chosen in initData from type. It stays null for any type that initData does not
     * list.
     */
    private String url;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_yu_er)
    ImageView ivYuEr;
    @BindView(R.id.rl_yu_er)
    RelativeLayout rlYuEr;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.iv_icbc)
    ImageView iv_icbc;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    /**
     * Never assigned. The back row is handled in onClick by its id instead.
     */
    private LinearLayout ll_common_back;

    /**
     * The intent is built with App.context but started with the caller's context. Only
     * order_number and type are put here, so the "price" extra read for lvpai is not set by this
     * method.
     */
    public static void forward(Context context, String order_number, String type) {
        Intent intent = new Intent(App.context, AppPay.class);
        intent.putExtra("order_number", order_number);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_app_pay;
    }


    @Override
    protected void initView() {
        // Binding must come first, because ImmersionBar uses rlTitle as the title bar it pads
        // below the status bar.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        // Guarded because EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching an activity that has been destroyed.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }



    /**
     * EventBus calls this for every MyEvent posted, including the ones this method posts itself.
     * Only the messages "支付成功" and "支付成功web" are acted on, so the messages re-posted below never
     * re-enter a branch. Example: with type "hongbao", a "支付成功" event sends the red packet, closes
     * the screen and posts "发红包成功", which this method then ignores.
     */
    public void onEvent(MyEvent event){
        String msg = event.getMsg();
        if(TextUtils.equals("支付成功",msg)||TextUtils.equals("支付成功web",msg)){
            // Member payment first announces success, then reports the stored inviter number to
            // invitMember.
            if ("huiyuan".equals(type)){

                EventBus.getDefault().post(new MyEvent("会员支付成功"));


                Map<String, String> map = new HashMap<>();
                map.put("user_id", PrefUtils.getParameter("user_id"));
                map.put("tata_number", PrefUtils.getString(App.context,"invite_tt_number",""));
                HttpUtils.postHttpMessage("http://invite.example:99/api/tatapublic/invitMember", map, InviteVipBean.class, new RequestCallBack<InviteVipBean>() {
                    @Override
                    public void requestSuccess(InviteVipBean json) {
                        // The stored inviter number is cleared only on status 200. If the status
                        // is anything else the screen stays open.
                        if (200 == json.getStatus()){
                            PrefUtils.putString(App.context,"invite_tt_number","");

                            finish();
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        // On a request error the inviter number stays in preferences, but the
                        // screen still closes.
                        showToastShort(errorMsg);
                        finish();
                    }
                });

            }

            else  if ("huiyuan_help".equals(type)){

                // Same flow as huiyuan, but it uses the *_help preference keys and a different
                // success message.
                EventBus.getDefault().post(new MyEvent("会员支付成功帮助"));

                Map<String, String> map = new HashMap<>();
                map.put("user_id", PrefUtils.getParameter("user_id_help"));
                map.put("tata_number", PrefUtils.getString(App.context,"invite_tt_number_help",""));
                HttpUtils.postHttpMessage("http://invite.example:99/api/tatapublic/invitMember", map, InviteVipBean.class, new RequestCallBack<InviteVipBean>() {
                    @Override
                    public void requestSuccess(InviteVipBean json) {
                        if (200 == json.getStatus()){
                            PrefUtils.putString(App.context,"invite_tt_number_help","");

                            finish();
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        showToastShort(errorMsg);
                        finish();
                    }
                });



            }
            else if ("liwu".equals(type)){
                // finish() only schedules the close, so the event on the next line is still
                // posted.
                finish();

                EventBus.getDefault().post(new MyEvent("礼物充值成功"));

            }else if ("hongbao".equals(type)){
                //发红包
                ChatLayoutHelper.sendHongBao();

                // The red packet is sent before the screen closes and before its success event is
                // posted.
                finish();

                EventBus.getDefault().post(new MyEvent("发红包成功"));

            }else if ("shangpin".equals(type)){
                // Opens the success screen, then closes both the order-confirmation screen,
                // through its static instance, and this one.
                startActivity(new Intent(App.context,PaySucceedActivity.class));

                QueRenDingDanActivity.instance.finish();
                finish();
            }else if ("dingzhi".equals(type)){

                EventBus.getDefault().post(new MyEvent("定制支付成功"));

                finish();
            }
             else  if ("1".equals(type)) {
                        // Types "1" to "5" and lvpai only return result code 4321 to the caller. A
                        // balance payment uses the same code on success.
                        setResult(4321);
                        finish();
                    }else  if ("2".equals(type)) {
                setResult(4321);
                finish();
            }else  if ("3".equals(type)) {
                setResult(4321);
                finish();
            }else  if ("4".equals(type)) {
                setResult(4321);
                finish();
            }else  if ("5".equals(type)) {
                setResult(4321);
                finish();
            }
            else if ("lvpai".equals(type)){
                setResult(4321);
                finish();
            }
        }
    }


    @Override
    protected void initData() {
        tvTitle.setText("支付方式");
        user_id = PrefUtils.getString(this, "user_id", "");
        Intent intent = getIntent();
        order_number = intent.getStringExtra("order_number");
        type = intent.getStringExtra("type");
        // The balance row appears only for the types that use redPay.do, the endpoint that
        // onActivityResult posts the password to.
        if ("1".equals(type) || "2".equals(type) || "3".equals(type)|| "4".equals(type) || "5".equals(type)){
            rlYuEr.setVisibility(View.VISIBLE);
        }else {
            rlYuEr.setVisibility(View.GONE);
        }
        // Example: "liwu" maps to rechargeCoin, "shangpin" and "hongbao" share tt_pay_order.do,
        // and "1" to "5" share redPay.do. An empty or null type leaves url null.
        if (!TextUtils.isEmpty(type)) {
            if ("huiyuan".equals(type)) {
                url = "https://api.example:99/api/userindex/userpay";
            }else if ("huiyuan_help".equals(type)) {
                url = "https://api.example:99/api/userindex/userpay";
            }else if ("liwu".equals(type)) {
                url = "https://api.example:99/api/direct/rechargeCoin";
            }
            else if ("shangpin".equals(type)) {
                url = "https://203.0.113.10:8082/tt/tt_order/tt_pay_order.do";
            }
            else if ("hongbao".equals(type)) {
                url = "https://203.0.113.10:8082/tt/tt_order/tt_pay_order.do";
            } else if ("1".equals(type)) {
                url = "https://203.0.113.10:8082/tt/red/redPay.do";
            } else if ("2".equals(type)) {
                url = "https://203.0.113.10:8082/tt/red/redPay.do";
            } else if ("3".equals(type)) {
                url = "https://203.0.113.10:8082/tt/red/redPay.do";
            } else if ("4".equals(type)) {
                url = "https://203.0.113.10:8082/tt/red/redPay.do";
            } else if ("5".equals(type)) {
                url = "https://203.0.113.10:8082/tt/red/redPay.do";
            }
        }
    }


    @Override
    protected void initListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without setting a result. Returning false reports the key as
        // unhandled, but finish() has already been requested.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Builds the shared redPay.do parameters with gatewayType "1". The order goes under
     * order_number2 for type "1" and under order_number otherwise, and type is always sent.
     * Without a network connection nothing happens and no message is shown.
     */
    private void redPayZFB() {
        //        走支付宝支付
        boolean ishave = AppUtils.IsHaveInternet(this);
        if (ishave) {
            showProgressDialog(false);
            Map<String, String> map = new HashMap<>();
            map.put("user_id", PrefUtils.getParameter("user_id"));
            if (!"1".equals(type)){
                map.put("order_number", order_number);
            }
            map.put("type", type);
            if ("1".equals(type)) {
                map.put("order_number2", order_number);
            }
            map.put("gatewayType", "1");

            OkHttpUtils.post()
                    .url("https://203.0.113.10:8082/tt/red/redPay.do")
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            stopProgressDialog();
                        }

                        @Override
                        public void onResponse(String response) {
                            stopProgressDialog();
                            final ZhiFuBaoBean zhiFuBaoBean = JsonUtil.parseJsonToBean(response, ZhiFuBaoBean.class);
                            // Only a parsed reply with code 200 goes on to the pay call, which
                            // receives the reply's content and this activity for its callback.
                            if (null != zhiFuBaoBean && 200 == zhiFuBaoBean.getCode()) {
                                App.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        PayUtils.zfb(zhiFuBaoBean.getContent(), type, AppPay.this, AppPay.this);
                                    }
                                });
                            }
                        }
                    });
        }
    }

    /**
     * Payment path for types that rely on url. The body is parsed inside parseNetworkResponse, and
     * the pay call is queued through App.handler rather than made inline.
     */
    private void zfb() {
        boolean ishave = AppUtils.IsHaveInternet(this);
        if (ishave) {
            showProgressDialog(false);
            OkHttpUtils.post()
                    .url(url)
                    .addParams("order_number", order_number)
                    .addParams("user_id", user_id)
                    .addParams("gatewayType", "1")
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.Callback() {

                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            // The body can be read only once. The same string is returned below,
                            // which is what onResponse receives.
                            final String string = response.body().string();
                            if (!TextUtils.isEmpty(string)) {
                                final ZhiFuBaoBean zhiFuBaoBean = JsonUtil.parseJsonToBean(string, ZhiFuBaoBean.class);
                                if (null != zhiFuBaoBean && 200 == zhiFuBaoBean.getCode()) {
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            PayUtils.zfb(zhiFuBaoBean.getContent(), type, AppPay.this, AppPay.this);
                                        }
                                    });
                                }
                            }
                            // onResponse only dismisses the dialog, so a reply without code 200
                            // ends silently.
                            return string;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            stopProgressDialog();
                        }

                        @Override
                        public void onResponse(Object response) {
                            stopProgressDialog();
                        }
                    });

        }
    }

    /**
     * Same parameter rules as redPayZFB, but with gatewayType "2". The reply's content fields are
     * copied into a PayReq and sent through App.wxapi.
     */
    public void redPaywx() {
        boolean ishave = AppUtils.IsHaveInternet(App.context);
        if (ishave) {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", PrefUtils.getParameter("user_id"));
            if (!"1".equals(type)){
                map.put("order_number", order_number);
            }
            map.put("type", type);
            if ("1".equals(type)) {
                map.put("order_number2", order_number);
            }
            map.put("gatewayType", "2");
            // A one-element array lets the anonymous callback store a value in a local, because
            // Java lets inner classes capture only effectively final locals.
            final WXZhiFuBean.ContentBean[] content = new WXZhiFuBean.ContentBean[1];
            OkHttpUtils.post()
                    .url("https://203.0.113.10:8082/tt/red/redPay.do")
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            stopProgressDialog();
                        }

                        @Override
                        public void onResponse(String response) {
                            stopProgressDialog();
                            if (!TextUtils.isEmpty(response)) {
                                WXZhiFuBean wxZhiFuBean = JsonUtil.parseJsonToBean(response, WXZhiFuBean.class);
                                if (wxZhiFuBean != null) {
                                    content[0] = wxZhiFuBean.getContent();
                                }
                                // Nothing is sent when the body is empty, fails to parse or has no
                                // content.
                                if (content[0] != null) {
                                    String appid = content[0].getAppid();
                                    String partnerid = content[0].getPartnerid();
                                    String prepayid = content[0].getPrepayid();
                                    String noncestr = content[0].getNoncestr();
                                    String timestamp = content[0].getTimestamp();
                                    String packageValue = content[0].getPackageValue();
                                    String sign = content[0].getSign();
                                    PayReq payReq = new PayReq();
                                    payReq.appId = appid;
                                    payReq.partnerId = partnerid;
                                    payReq.prepayId = prepayid;
                                    payReq.nonceStr = noncestr;
                                    payReq.timeStamp = timestamp;
                                    payReq.packageValue = packageValue;
                                    payReq.sign = sign;
                                    App.wxapi.sendReq(payReq);
                                }
                            }
                        }
                    });
        } else {
            // Without a network connection the user only gets a toast, and no request is made.
            Toast.makeText(App.context, "请检查网络", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 123 comes from the balance row click, and result code 456 with a "pwd"
        // extra comes from InputPayPwdActivity. Any other result is ignored.
        if (requestCode == 123 && resultCode == 456) {//余额支付
            showProgressDialog(false, "正在校验密码...");
            String pwd = data.getStringExtra("pwd");
            //请求后台支付
            boolean ishave = AppUtils.IsHaveInternet(App.context);
            if (ishave) {
                Map<String, String> map = new HashMap<>();
                map.put("user_id", PrefUtils.getParameter("user_id"));
                if (!"1".equals(type)){
                    map.put("order_number", order_number);
                }
                map.put("type", type);
                if ("1".equals(type)) {
                    map.put("order_number2", order_number);
                }
                // gatewayType "0" marks a balance payment and is the only request here that
                // carries the password. The order_number/order_number2 rule is the same as in the
                // other redPay.do requests.
                map.put("gatewayType", "0");
                map.put("password", pwd);
                HttpUtils.postHttpMessage("https://203.0.113.10:8082/tt/red/redPay.do", map, BaseBean.class, new RequestCallBack<BaseBean>() {
                    @Override
                    public void requestSuccess(BaseBean json) {
                        // The caller tells success (4321) from failure (43211) by result code, and
                        // either way the screen closes.
                        if (json.getCode() == 200) { //支付成功
                            stopProgressDialog();
                            setResult(4321);
                            showToastShort("支付成功");
                            finish();
                        } else { //支付失败
                            showToastShort(json.getMsg());
                            stopProgressDialog();
                            setResult(43211);
                            finish();
                        }
                    }

                    // A request error sets 43211 but leaves the screen open, so the user can pick
                    // another method.
                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                        showToastShort(errorMsg);
                        setResult(43211);
                    }
                });
            } else {
                stopProgressDialog();
                Toast.makeText(App.context, "请检查网络", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Dispatches by view id. Only the WeChat row and the rl_zhifubao row pass through
     * isFastDoubleClick. rl_icbc has no field in this class and is reached only through the
     * binding's listener.
     */
    @Override
    @OnClick({R.id.ll_common_back,R.id.rl_yu_er, R.id.rl_wechat, R.id.rl_zhifubao,R.id.rl_icbc})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;

            case R.id.rl_icbc:

                icbcpay();

                break;
            case R.id.rl_wechat:
                if (!AppUtils.isFastDoubleClick()) {
                    boolean weixinAvilible = AppUtils.isWeixinAvilible(this);
                    if (weixinAvilible) {
                        // Routing example: type "3" goes to redPaywx, huiyuan and huiyuan_help go
                        // to PhpPayUtils.wx with the order alone, and lvpai also sends the "price"
                        // extra. Every other type uses PayUtils.wx with the url from initData.
                        if ("1".equals(type) || "2".equals(type) || "3".equals(type) || "4".equals(type) || "5".equals(type)) {
                            redPaywx();
                        } else if ("huiyuan".equals(type)) {
                            //支付
                            PhpPayUtils.wx(order_number);
                        }else if ("huiyuan_help".equals(type)) {
                            //支付
                            PhpPayUtils.wx(order_number);
                        } else if ("lvpai".equals(type)) {
                            PayUtils.wxLvPai(order_number, getIntent().getStringExtra("price"));
                        } else {
                            PayUtils.wx(url, order_number, user_id);
                        }
                    } else {
                        showToastShort("目前您的微信版本过低或未安装微信，需要安装微信才能使用");
                    }
                }
                break;
            case R.id.rl_yu_er:
                //余额支付，打开输入密码界面
                startActivityForResult(new Intent(this, InputPayPwdActivity.class), 123);
                break;
            case R.id.rl_zhifubao:
                if (!AppUtils.isFastDoubleClick()) {
                    // The split mirrors the WeChat row: "1" to "5" go to redPay.do, the member
                    // types use PhpPayUtils with their type name, lvpai has its own request, and
                    // the rest go through url.
                    if ("1".equals(type) || "2".equals(type) || "3".equals(type) || "4".equals(type) || "5".equals(type)) {
                        redPayZFB();
                    } else if ("huiyuan".equals(type)) {
                        PhpPayUtils.zfb(order_number, AppPay.this, "huiyuan");
                    }   else if ("huiyuan_help".equals(type)) {
                        PhpPayUtils.zfb(order_number, AppPay.this, "huiyuan_help");
                    } else if ("lvpai".equals(type)) {
                        zfbLvPai();
                    } else {
                        zfb();
                    }
                }
                break;
        }
    }

    /**
     * Sends only the order as order_id. Reply code 0 opens CommonWebPayActivity with the returned
     * data as its url. The reply message is toasted whatever the code.
     */
    private void icbcpay() {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_number);

        showProgressDialog(false);
        HttpUtils.postHttpMessage("https://pay.example/api/Icbc/icbcpay", map, WebPayBean.class, new RequestCallBack<WebPayBean>() {
            @Override
            public void requestSuccess(WebPayBean json) {

                if (json.getCode() == 0){

                    Intent intent=new Intent(App.context, CommonWebPayActivity.class);
                    // String concatenation turns the data value into text for the extra, whatever
                    // its type.
                    intent.putExtra("url",""+json.getData());
                    startActivity(intent);
                }
                ToastUtil.toastShortMessage( ""+json.getMsg());
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });

    }

    /**
     * Uses userpayjb with the "price" extra as total_price and gatewayType "2". Success here is
     * code 1 rather than 200.
     */
    private void zfbLvPai() {
        //        走支付宝支付
        boolean ishave = AppUtils.IsHaveInternet(this);
        if (ishave) {
            showProgressDialog(false);
            OkHttpUtils.post()
                    .url("https://api.example:99/api/userindex/userpayjb")
                    .addParams("order_number", order_number)
                    .addParams("total_price", getIntent().getStringExtra("price"))
                    .addParams("gatewayType", "2")
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.Callback() {

                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            final String string = response.body().string();
                            if (!TextUtils.isEmpty(string)) {
                                final LvPaiZFBbean bbean = JsonUtil.parseJsonToBean(string, LvPaiZFBbean.class);
                                if (null != bbean && 1 == bbean.getCode()) {
                                    App.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The whole raw response string is passed on, not a
                                            // single field of the parsed bean.
                                            PayUtils.zfbLvPai(string, type, AppPay.this, AppPay.this);
                                        }
                                    });
                                }
                            }
                            return string;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            stopProgressDialog();
                        }

                        @Override
                        public void onResponse(Object response) {
                            stopProgressDialog();
                        }
                    });
        }
    }
}
