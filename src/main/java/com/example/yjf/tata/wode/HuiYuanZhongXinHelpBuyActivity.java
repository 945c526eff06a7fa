/*
 * Runs a screen for buying a membership on behalf of another phone number. The caller starts it
 * with a "vip" extra and, optionally, a "price" extra. The code button sends the AES-encrypted
 * phone to request a verification code and starts a countdown on that button. The buy button runs
 * two chained requests. The first registers the phone and returns an account whose user id and
 * number are saved in preferences. The second creates a member order for that account, and its
 * order number is handed to AppPay. The screen registers with EventBus and closes itself when the
 * matching payment message arrives.
 */
package com.example.yjf.tata.wode;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.main.YanZhengMaBean;
import com.example.yjf.tata.pay.AppPay;
import com.example.yjf.tata.utils.AES;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.CountDownTimerUtilsNotBackground;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.bean.HelpLandBackBean;
import com.example.yjf.tata.wode.bean.ScanOpenMemberBean;
import com.luck.picture.lib.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class HuiYuanZhongXinHelpBuyActivity extends BaseActivity {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.tv_yanzhengma)
    TextView tvGetPassWord;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    /**
     * Countdown shown on the code button: 60000 ms total with a 1000 ms tick. It is built in
     * initData, and getPassWord calls start on it, so it must exist before the button is tapped.
     */
    private CountDownTimerUtilsNotBackground countDownTimer;
    private AES mAes;
    /**
     * Starts the screen without a "price" extra, so initView reads null for the price.
     */
    public static void forward(Context context, String vip) {
        Intent intent = new Intent(context, HuiYuanZhongXinHelpBuyActivity.class);
        intent.putExtra("vip", vip);
        context.startActivity(intent);
    }
    /**
     * Starts the screen with both extras; the price string is shown on the buy button.
     */
    public static void forward(Context context,String vip,String price){
        Intent intent=new Intent(context,HuiYuanZhongXinHelpBuyActivity.class);
        intent.putExtra("vip",vip);
        intent.putExtra("price",price);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_vip_buy_help;
    }

    @Override
    protected void initView() {
        // Binding must come first because the lines below write to tvBuy.
        ButterKnife.bind(this);
        // The isRegistered check stops a second register call, which EventBus rejects for a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String vip = getIntent().getStringExtra("vip");
        String price=getIntent().getStringExtra("price");
        // For example, a price of "99" shows "¥99立即开通".
        tvBuy.setText("¥"+price+"立即开通");

    }
    /**
     * EventBus 2 calls a public one-argument method named onEvent for every MyEvent posted. Only
     * the one success message string closes the screen and shows the toast; any other message is
     * ignored.
     */
    public void onEvent(MyEvent myEvent) {
        if (TextUtils.equals("会员支付成功帮助", myEvent.getMsg())) {
            finish();
            ToastUtils.showToast(this, "帮买成功");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding the destroyed activity and calling
        // onEvent on it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        countDownTimer = new CountDownTimerUtilsNotBackground(tvGetPassWord, 60000, 1000);
        mAes = new AES();
    }
    //获取验证码
    private void getPassWord(String etPhone) {
        countDownTimer.start();
        String encrypt = AES.encrypt(etPhone);
        if (!TextUtils.isEmpty(encrypt)) {
            Map<String, String> params = new HashMap<>();
            params.put("user_phone", encrypt);
            HttpUtils.postHttpMessage("http://api.app.example:99/api/Userinfo/getVerifyCode", params, YanZhengMaBean.class, new RequestCallBack<YanZhengMaBean>() {
                @Override
                public void requestSuccess(YanZhengMaBean json) {
                    int code = json.getCode();
                    showToastShort(json.getMsg());
                }

                @Override
                public void requestError(String error, int type) {
                    showToastShort("获取验证码失败，请稍后重试");
                }
            });
        }
    }

    /**
     * Single handler for the four views wired up by the binding class; each is dispatched by its
     * view id.
     */
    @OnClick({R.id.ll_common_back, R.id.tvXieYi, R.id.tv_yanzhengma, R.id.tvBuy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_yanzhengma:
                // The phone is trimmed first, so input made only of spaces counts as empty and
                // shows a prompt instead of sending a request.
                String etPhoneStr = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(etPhoneStr)) {
                    showToastShort("请输入手机号");
                } else {
                    getPassWord(etPhoneStr);
                }
                break;
            case R.id.tvBuy:
                // Only the phone field is checked before ordering. When it is empty, the field's
                // own hint text is used as the toast and no request is made.
                String etPhone1Str = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(etPhone1Str)){
                    ToastUtils.showToast(this,etPhone.getHint().toString().trim());
                    return;
                }
                buy(etPhone1Str,"code","name","idcard");
                break;
            case R.id.tvXieYi:
                // Opens the privacy-policy page in CommonWebActivity; the "url" and "type" extras
                // tell it which page to load.
                Intent intent = new Intent(App.context, CommonWebActivity.class);
                intent.putExtra("url", ConstantsFiled.privacy_rule_address);
                intent.putExtra("type", "yinsizhengce");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * First step: posts the current user's id, the entered phone and the "vip" extra to help_land.
     * On code 1, its data supplies the user id and number used for the order request below. Any
     * other code shows the server message.
     */
    private void buy(String etPhone1Str, String etCodeStr, String etNameStr, String etIdCardStr) {
        // The dialog is not cancelable. It stays up until a callback of the first request calls
        // stopProgressDialog, so the order request then runs with no dialog showing.
        showProgressDialog(false,"正在生成订单...");
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("user_phone", etPhone1Str);
        // Prefixing "" makes the value a String; a missing extra becomes the text "null".
        map.put("vip", ""+getIntent().getStringExtra("vip"));

        HttpUtils.postHttpMessage("http://api.app.example:99/api/Userinfo/help_land", map, HelpLandBackBean.class, new RequestCallBack<HelpLandBackBean>() {
            @Override
            public void requestSuccess(HelpLandBackBean helpLandBackBean) {
                stopProgressDialog();
                // This endpoint signals success with 1, while the order endpoint below uses 200.
                if (1==helpLandBackBean.getCode()){
                    HelpLandBackBean.DataBean data = helpLandBackBean.getData();
                    if (data!=null){

                        HashMap<String, String> scanParams = new HashMap<>();
                        // Both ids are saved under keys ending in "_help", so they sit apart from
                        // the logged-in user's own "user_id".
                        PrefUtils.putParameter("user_id_help",data.getContent().getUser_id());
                        PrefUtils.putParameter("invite_tt_number_help",data.getContent().getReco_tt_num());
                        scanParams.put("user_id", data.getContent().getUser_id());
                        // like_type "1" and type "0" are fixed values for every order made from
                        // this screen.
                        scanParams.put("like_type", "1");
                        scanParams.put("tt_number", data.getContent().getReco_tt_num());
                        scanParams.put("type", "0");
                        scanParams.put("vip", ""+getIntent().getStringExtra("vip"));//会员
                        HttpUtils.postHttpMessage("http://api.app.example:99/api/Scenic/addmemberorderinfo", scanParams, ScanOpenMemberBean.class, new RequestCallBack<ScanOpenMemberBean>() {
                            @Override
                            public void requestSuccess(ScanOpenMemberBean scanOpenMemberBean) {
                                stopProgressDialog();
                                // An order number is needed to pay. If the content or its order
                                // number is missing, nothing happens and no message is shown.
                                if (200 == scanOpenMemberBean.getCode()){
                                    ScanOpenMemberBean.ContentBean content = scanOpenMemberBean.getContent();
                                    if (content!=null){
                                        if (!TextUtils.isEmpty(content.getOrder_number())){
                                            // "huiyuan_help" is the tag passed to AppPay for this
                                            // purchase.
                                            AppPay.forward(HuiYuanZhongXinHelpBuyActivity.this,content.getOrder_number(),"huiyuan_help");
                                        }
                                    }

                                }else {
                                    showToastShort(scanOpenMemberBean.getMsg());
                                }
                            }

                            @Override
                            public void requestError(String error, int type) {
                                // A network failure only closes the dialog; no message is shown.
                                stopProgressDialog();

                            }
                        });


                    }
                }else {
                    showToastShort(helpLandBackBean.getMsg());
                }


            }

            @Override
            public void requestError(String error, int type) {
                // As with the order request, a failure here only dismisses the progress dialog.
                stopProgressDialog();

            }
        });



    }

}
