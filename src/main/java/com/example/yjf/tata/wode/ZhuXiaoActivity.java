/*
 * Account cancellation screen. If the user isn't logged in, the cancel button sends them to the
 * login screen; otherwise it posts the stored user id to the cancellation endpoint. On a 200
 * reply, the stored user id and tt_number are blanked, the login flag is cleared and the screen
 * closes. Any other reply just shows the server message.
 */
package com.example.yjf.tata.wode;

import android.view.View;
import android.widget.TextView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 注销账号：说明注销后果，已登录时确认后提交 Logoff/cancleUser 并清除登录状态，未登录时去登录
 */
public class ZhuXiaoActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_zhu_xiao;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(findViewById(R.id.rl_title)).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText("注销账号");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ll_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_zhuxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login state is checked first, so the request is sent only while
                // AppUtils.IsLogin reports a logged-in user.
                if (!AppUtils.IsLogin()) {
                    showToastShort("请先登录");
                    openActivity(LoginFirstStepActivity.class);
                    return;
                }
                zhuXiao();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void zhuXiao() {
        showProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Logoff/cancleUser", map, CallSuccessBean.class, new RequestCallBack<CallSuccessBean>() {
            @Override
            public void requestSuccess(CallSuccessBean json) {
                stopProgressDialog();
                showToastShort(json.getMsg());
                if (200 == json.getCode()) {
                    // These three preference values are reset before closing; this is the local
                    // sign-out after the server accepts the cancellation.
                    PrefUtils.putString(App.context, "user_id", "");
                    PrefUtils.putString(App.context, "tt_number", "");
                    PrefUtils.putBoolean(App.context, "ISLOGIN", false);
                    finish();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // On failure only the dialog closes and the login state is left untouched, so the
                // user can press the button again.
                stopProgressDialog();
            }
        });
    }
}
