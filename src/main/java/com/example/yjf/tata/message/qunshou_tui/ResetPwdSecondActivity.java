/*
 * Second step: confirms the new payment password and submits it. The verification code and the
 * first entry arrive as intent extras, and the completion listener stores the repeated entry in
 * newPwdAgain. On confirm, the entry must be non-empty and equal to newPwd; then a progress dialog
 * is shown and a POST sends the stored user_id, the code and the password. A response code of 200
 * sets result 1234, which ResetPwdFirstActivity waits for before finishing too. The server message
 * is shown either way, and request errors show their message and keep the screen open.
 */
package com.example.yjf.tata.message.qunshou_tui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.VerificationCodeInput;

import java.util.HashMap;
import java.util.Map;

public class ResetPwdSecondActivity extends BaseActivity
{

    /**
     * Empty until the widget completes, which blocks submission.
     */
    private String newPwdAgain = "";
    private String yanzhengma;
    private String newPwd;

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_wenxintishi)
    TextView tvWenxintishi;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.title_view_heng)
    View titleViewHeng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.verificationCodeInput)
    VerificationCodeInput input;
    @BindView(R.id.bt_que)
    Button btQue;

    @Override
    protected void initView()
    {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener()
    {
        input.setOnCompleteListener(new VerificationCodeInput.Listener()
        {
            @Override
            public void onComplete(String content)
            {
                newPwdAgain = content;
                AppUtils.hideSoftKeyboard(ResetPwdSecondActivity.this);
            }
        });
    }

    @Override
    protected void initData()
    {
        yanzhengma = getIntent().getStringExtra("yanzhengma");
        // First entry from the previous step, compared with the repeated entry before sending.
        newPwd = getIntent().getStringExtra("newPwd");
        tvCommonTitle.setText("确认密码");
    }

    @Override
    protected int initContentView()
    {
        return R.layout.activity_reset_pwd_second;
    }


    @OnClick({R.id.ll_common_back, R.id.bt_que})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.bt_que: //开始重置忘记的支付密码
                if (TextUtils.isEmpty(newPwdAgain) || "".equals(newPwdAgain))
                {
                    showToastShort("请再次输入新的密码");
                    return;
                }

                // Example: "123456" then "123465" shows the mismatch prompt and sends no request.
                if (!newPwd.equals(newPwdAgain))
                {
                    showToastShort("两次输入密码不一致");
                    return;
                }


                showProgressDialog(false, "正在请求中...");
                Map<String, String> map = new HashMap<>();
                // user_id comes from stored preferences, tying the new password to that account
                // along with the code.
                map.put("user_id", PrefUtils.getParameter("user_id"));
                map.put("code_message", yanzhengma);
                map.put("password", newPwdAgain);

                // Both callbacks stop the progress dialog, so it does not stay open after a reply
                // or an error.
                HttpUtils.postHttpMessage("https://203.0.113.1:8082/tt/red/setNewPassword.do", map, BaseBean.class, new RequestCallBack<BaseBean>()
                {
                    @Override
                    public void requestSuccess(BaseBean json)
                    {
                        stopProgressDialog();
                        // Only code 200 counts as success; any other code leaves the user here
                        // with the server's message to retry.
                        if (json.getCode() == 200)
                        {
                            setResult(1234);
                            finish();
                        }
                        showToastShort(json.getMsg());
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType)
                    {
                        stopProgressDialog();
                        showToastShort(errorMsg);
                    }
                });
                break;
        }
    }
}
