/*
 * Signs a user in with a phone number and a verification code taken from one of two input panels
 * the screen toggles between; the phone panel also has a referrer field, prefilled from a saved
 * invite number. getVerifyCode checks the phone, starts a countdown on the get-code text and
 * requests a code. login checks one panel's inputs and builds the request map, which land posts.
 * On success the user fields and a logged-in flag go into preferences, a MyEvent is posted on
 * EventBus and the activity finishes.
 */
package com.example.yjf.tata.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.faxian.activity.FullScreenVideoView;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.CountDownTimerUtilsNotBackground;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * 登录：手机号 + 验证码登录（新用户自动注册，可填推荐人沓沓号）。
 */
public class LoginFirstStepActivity extends BaseActivity {

    /**
     * Two parallel input groups: etPhone, etCode, cb and etRecoTtNum belong to llPhoneLogin, the
     * *Tata fields to llTataLogin; login() takes one group as arguments, so both share the same
     * checks and request.
     */
    EditText etPhone;
    RelativeLayout rl_back;
    EditText etCode;
    TextView tvGetPassWord;
    LinearLayout login;
    FullScreenVideoView videoview;
    ImageView iv_login_bg;
    CheckBox cb;
    TextView tvFuwuxieyi;
    TextView tvYinsi;
    TextView tvTataNumberLogin;
    LinearLayout llPhoneLogin;
    EditText etPhoneTata;
    EditText etCodeTata;
    CheckBox cbTata;
    TextView tvFuwuxieyiTata;
    TextView tvYinsiTata;
    LinearLayout loginTata;
    TextView tvToPhoneLogin;
    LinearLayout llTataLogin;
    EditText etRecoTtNum;
    LinearLayout layoutVerificationCode;

    @Override
    protected int initContentView() {
        return R.layout.activity_login_first_step;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Starts on the phone panel with the video view hidden; afterwards only onViewClicked
        // swaps the two panels.
        videoview.setVisibility(View.GONE);
        llPhoneLogin.setVisibility(View.VISIBLE);
        llTataLogin.setVisibility(View.GONE);
        // A saved invite number is copied into the referrer field only when it is non-empty, and
        // the user can still edit or clear it before logging in.
        String invite = PrefUtils.getString(App.context, "invite_tt_number", "");
        if (!TextUtils.isEmpty(invite)) {
            etRecoTtNum.setText(invite);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Only the phone panel's agreement links get listeners here; the second panel's links go
        // through onViewClicked to the same two pages.
        tvFuwuxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebActivity.forward(LoginFirstStepActivity.this, ConstantsFiled.fuwuxieyi, "fuwuxieyi");
            }
        });
        tvYinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebActivity.forward(LoginFirstStepActivity.this, ConstantsFiled.privacy_rule_address, "yinsizhengce");
            }
        });
    }

    /**
     * Dispatches clicks by view id. The phone panel's login passes its referrer field, while the
     * second panel passes null, so no referrer is sent from it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_yanzhengma:
                getVerifyCode();
                break;
            case R.id.login:
                login(etPhone, etCode, cb, etRecoTtNum);
                break;
            case R.id.tv_tata_number_login:
                llPhoneLogin.setVisibility(View.GONE);
                llTataLogin.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_to_phone_login:
                llTataLogin.setVisibility(View.GONE);
                llPhoneLogin.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_fuwuxieyi_tata:
                CommonWebActivity.forward(this, ConstantsFiled.fuwuxieyi, "fuwuxieyi");
                break;
            case R.id.tv_yinsi_tata:
                CommonWebActivity.forward(this, ConstantsFiled.privacy_rule_address, "yinsizhengce");
                break;
            case R.id.login_tata:
                login(etPhoneTata, etCodeTata, cbTata, null);
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        String phone = etPhone.getText().toString().trim();
        // Only the length is checked, not the characters, so any trimmed 11-character string
        // passes.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showToastShort("请输入正确的手机号");
            return;
        }
        if (!AppUtils.IsHaveInternet(App.context)) {
            showToastShort("网络连接失败");
            return;
        }
        // The 60 000 ms countdown with 1 000 ms ticks starts before the request is sent, so it
        // keeps running even if the request fails.
        new CountDownTimerUtilsNotBackground(tvGetPassWord, 60000, 1000).start();
        Map<String, String> map = new HashMap<>();
        map.put("user_phone", phone);
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Userinfo/getVerifyCode", map, YanZhengMaBean.class, new RequestCallBack<YanZhengMaBean>() {
            @Override
            public void requestSuccess(YanZhengMaBean json) {
                // The server message is shown whatever its code, so a rejected request still shows
                // the server's reason.
                showToastShort(json.getMsg());
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                showToastShort("获取验证码失败");
            }
        });
    }

    /**
     * 手机号 + 验证码登录（手机号登录页与沓沓快捷登录页各有一组输入框），reco 为推荐人输入框，没有时为 null
     */
    private void login(EditText etPhone, EditText etCode, CheckBox cb, EditText reco) {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Checks run in the order phone, code, agreement box; the first failure shows its toast
        // and stops. For example, a valid phone with an empty code never reaches the checkbox
        // check.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showToastShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToastShort("请输入验证码");
            return;
        }
        if (!cb.isChecked()) {
            showToastShort("请先阅读并同意《服务协议》和《隐私政策》");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_phone", phone);
        map.put("code", code);
        // From the phone panel the key is always sent, as an empty string when the field is blank;
        // when reco is null the key is left out of the map entirely.
        if (reco != null) {
            map.put("reco_tt_num", reco.getText().toString().trim());
        }
        // Concatenating with an empty string turns App.szImei into text whatever its type.
        map.put("equipment_id", "" + App.szImei);
        land(map);
    }

    private void land(Map<String, String> map) {
        showProgressDialog(false, "登录中...");
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Userinfo/land", map, LoginBean.class, new RequestCallBack<LoginBean>() {
            @Override
            public void requestSuccess(LoginBean json) {
                stopProgressDialog();
                // The request counts as a login only with both a 200 code and non-null content;
                // any other response shows the server message and keeps the screen open.
                if (json.getCode() == 200 && json.getContent() != null) {
                    LoginBean.ContentBean content = json.getContent();
                    // The nickname is stored through putParameter while the other fields use
                    // putString with the app context, and ISLOGIN is set only after every field is
                    // written.
                    PrefUtils.putString(App.context, "user_id", content.getUser_id());
                    PrefUtils.putString(App.context, "tt_number", content.getTt_number());
                    PrefUtils.putString(App.context, "user_login_phone", content.getUser_phone());
                    PrefUtils.putString(App.context, "head_img", content.getHead_img());
                    PrefUtils.putParameter("my_nick_name", content.getNick_name());
                    PrefUtils.putBoolean(App.context, "ISLOGIN", true);
                    showToastShort("登录成功");
                    // The event is posted before finish, so subscribers learn of the login before
                    // this screen closes.
                    EventBus.getDefault().post(new MyEvent("登录成功了"));
                    finish();
                } else {
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // The dialog is cleared first in both callbacks; a failure shows a fixed message,
                // and errorMsg and errorType are not displayed.
                stopProgressDialog();
                showToastShort("登录失败，请稍后重试");
            }
        });
    }
}
