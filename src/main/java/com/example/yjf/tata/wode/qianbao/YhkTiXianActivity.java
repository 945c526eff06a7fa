/*
 * Runs a withdrawal screen that pays a wallet amount out to a bank card once the user confirms it
 * with an SMS verification code. initData fills the fields from the launching Intent and shows the
 * holder, bank and card. Requesting a code AES-encrypts the typed phone into enString, and
 * submitting sends that same encrypted phone with the code, so a code request has to come before a
 * useful submit. Both requests parse their reply on the network callback thread and post UI
 * changes to App.handler.
 */
package com.example.yjf.tata.wode.qianbao;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.main.YanZhengMaBean;
import com.example.yjf.tata.utils.AES;
import com.example.yjf.tata.utils.CountDownTimerUtils;
import com.example.yjf.tata.utils.JsonUtil;
import com.example.yjf.tata.utils.PrefUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

/**
 * Serves as the click listener for its own back, get-code and submit views; onClick dispatches on
 * the view id.
 */
public class YhkTiXianActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_common_back;
    private TextView tv_common_title;
    private TextView tvGetPassWord;
    private TextView tv_tata_id;
    private TextView tv_id_card;
    private TextView tv_name;
    private EditText et_name;
    private TextView tv_tijiao;
    private String user_name;
    private String card_number;
    private String bank_name;
    private AES mAes;
    /**
     * Encrypted phone number written only by getPassWord and read by tiXian; it stays null until a
     * code has been requested.
     */
    private String enString;
    /**
     * Withdrawal amount received as a string extra and forwarded unchanged as the money_in
     * parameter.
     */
    private String money_in;
    private EditText et_number;
    private CountDownTimerUtils countDownTimer;

    @Override
    protected void initView() {
        // The back button and title sit inside an included title layout, so they are found through
        // R.id.title_include first.
        ll_common_back = view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        tvGetPassWord = view.findViewById(R.id.tvGetPassWord);
        tv_tata_id = view.findViewById(R.id.tv_tata_id);
        tv_id_card = view.findViewById(R.id.tv_id_card);
        tv_name = view.findViewById(R.id.tv_name);
        et_name = view.findViewById(R.id.et_name);
        tv_tijiao = view.findViewById(R.id.tv_tijiao);
        et_number = view.findViewById(R.id.et_number);
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        tvGetPassWord.setOnClickListener(this);
        tv_tijiao.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra gives null here, and the TextViews below then show empty text.
        user_name = intent.getStringExtra("user_name");
        card_number = intent.getStringExtra("card_number");
        bank_name = intent.getStringExtra("bank_name");
        money_in = intent.getStringExtra("money_in");
        tv_tata_id.setText(user_name);
        tv_name.setText(bank_name);
        tv_id_card.setText(card_number);
        mAes = new AES();
        // Bound to the get-code view with a 60000 ms span and 1000 ms tick; it is started only
        // after the server accepts a code request.
        countDownTimer = new CountDownTimerUtils(tvGetPassWord, 60000, 1000);
        tv_common_title.setText("提现");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tvGetPassWord:
                // The phone number is read from et_name, and only its length is checked: a
                // non-empty 10-character entry gets the wrong-number toast, while any 11-character
                // entry is sent.
                String number = et_name.getText().toString().trim();
                if (!TextUtils.isEmpty(number)) {
                    if (number.length() == 11) {
                        getPassWord(number);
                    } else {
                        showToastShort("请输入正确的手机号");
                    }
                } else {
                    showToastShort("请输入手机号");
                }

                break;
            case R.id.tv_tijiao:
                // The code is only checked for being non-empty; nothing here requires that
                // getPassWord has run.
                String s = et_number.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    showToastShort("请输入验证码");
                    return;
                }
                tiXian( s);
                break;
        }
    }

    /**
     * 提现
     */
    private void tiXian(String code_message) {
        // Sends the amount, card details, encrypted phone and code together; money_type is fixed
        // at "1".
        OkHttpUtils.post()
                .url("https://203.0.113.10:8082/tt/mywallet/cash_out.do")
                .addParams("user_id", PrefUtils.getParameter("user_id"))
                .addParams("money_type", "1")
                .addParams("money_in", money_in)
                .addParams("user_phone", enString)
                .addParams("code_message", code_message)
                .addParams("user_name", user_name)
                .addParams("bank_name", bank_name)
                .addParams("card_number", card_number)
                .build()
                .execute(new Callback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        showToastShort("网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response) {

                    }

                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // The body can be read only once, so it is kept in a local; this callback
                        // runs off the main thread, which is why finishing, navigation and toasts
                        // are posted to App.handler.
                        final String string = response.body().string();
                        if (!TextUtils.isEmpty(string)) {
                            final CallSuccessBean callSuccessBean = JsonUtil.parseJsonToBean(string, CallSuccessBean.class);
                            if (callSuccessBean != null) {
                                App.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        int code = callSuccessBean.getCode();
                                        String msg = callSuccessBean.getMsg();
                                        // On code 200 this screen closes and the success screen
                                        // opens; the server message is toasted whether or not the
                                        // code is 200.
                                        if (200 == code) {
                                            finish();
                                            openActivity(TiXianSucceedActivity.class);
                                        }
                                        showToastShort(msg);
                                    }
                                });
                            }
                        }
                        // The returned string goes on to onResponse, which does nothing with it.
                        return string;
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void getPassWord(String trim) {
        // If encryption yields an empty string the request is skipped, and enString keeps that
        // empty value for a later submit.
        enString = AES.encrypt(trim);
        if (TextUtils.isEmpty(enString)) return;
        OkHttpUtils.post()
                .url("http://203.0.113.10:8082/tt/mywallet/verifyCode.do")
                .addParams("user_phone", enString)
                .addParams("user_id", PrefUtils.getParameter("user_id"))
                .build()
                .execute(new Callback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        showToastShort("验证码获取失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response) {

                    }

                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String string = response.body().string();
                        if (!TextUtils.isEmpty(string)) {
                            // An empty body or a reply that does not parse gives no toast and
                            // leaves the countdown stopped.
                            YanZhengMaBean bean = JsonUtil.parseJsonToBean(string, YanZhengMaBean.class);
                            if (bean != null) {
                                final String content = bean.getContent();
                                final int code = bean.getCode();
                                App.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only code 200 starts the countdown; otherwise the server
                                        // content is shown, or a generic failure text when it is
                                        // empty.
                                        if (200 == code) {
                                            countDownTimer.start();
                                            showToastShort(content);
                                        } else {
                                            showToastShort(TextUtils.isEmpty(content) ? "验证码获取失败，请稍后重试" : content);
                                        }
                                    }
                                });
                            }
                        }
                        return string;
                    }
                });
    }

    @Override
    protected int initContentView() {
        // Layout supplying every view id looked up in initView.
        return R.layout.yhk_tixian_activity;
    }
}
