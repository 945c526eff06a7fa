/*
 * First step of setting a new payment password. The user types the new password, which is passed
 * with a verification code to ResetPwdSecondActivity for confirmation. The code arrives in the
 * "yanzhengma" extra, and the completion listener stores the typed password in newPwd. Confirm is
 * refused until newPwd is non-empty, then starts the second step for request 123. This screen
 * finishes only if that step returns result 1234, so backing out of the confirmation lands here
 * again.
 */
package com.example.yjf.tata.message.qunshou_tui;

import android.content.Intent;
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
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.view.VerificationCodeInput;

public class ResetPwdFirstActivity extends BaseActivity
{

    /**
     * Verification code from the launching intent, forwarded unchanged to the next step.
     */
    private String yanzhengma = "";
    /**
     * Starts empty so confirm is refused until the widget completes.
     */
    private String newPwd = "";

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
                // Overwritten on each completion, so the latest full entry is the one sent on.
                newPwd = content;
                AppUtils.hideSoftKeyboard(ResetPwdFirstActivity.this);
            }
        });

    }

    @Override
    protected void initData()
    {
        tvCommonTitle.setText("设置密码");
        yanzhengma = getIntent().getStringExtra("yanzhengma");
    }

    @Override
    protected int initContentView()
    {
        return R.layout.activity_reset_pwd_first;
    }


    @OnClick({R.id.ll_common_back, R.id.bt_que})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.bt_que:
                // Example: pressing confirm before the widget completes leaves newPwd as "", so a
                // prompt is shown and nothing starts.
                if (TextUtils.isEmpty(newPwd) || "".equals(newPwd))
                {
                    showToastShort("请输入新的密码");
                    return;
                }
                Intent intent = new Intent(ResetPwdFirstActivity.this, ResetPwdSecondActivity.class);
                intent.putExtra("yanzhengma", yanzhengma);
                intent.putExtra("newPwd", newPwd);
                startActivityForResult(intent, 123);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 1234 is the result ResetPwdSecondActivity sets on success; any other outcome keeps this
        // screen open.
        if (requestCode == 123 && resultCode == 1234)
        {
            finish();
        }
    }
}
