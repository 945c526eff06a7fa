/*
 * Collects a payment password through a code-entry widget and returns it to the calling activity.
 * initListener and initData use bound fields, so initView's binding must come first. When entry
 * completes, the trimmed text goes into the "pwd" extra with result code 456, the soft keyboard is
 * hidden and the screen finishes. Back finishes without a result, and the forgotten-password link
 * opens ForgivePwdActivity.
 */
package com.example.yjf.tata.message.qunshou_tui;

import android.content.Intent;
import android.view.View;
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

public class InputPayPwdActivity extends BaseActivity
{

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
    @BindView(R.id.forgive_pwd)
    TextView forgivePwd;

    @Override
    protected void initView()
    {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener()
    {
        // Runs once the widget reports complete input; no length or format check is made here
        // beyond trimming.
        input.setOnCompleteListener(new VerificationCodeInput.Listener()
        {
            @Override
            public void onComplete(String content)
            {
                Intent intent = new Intent();
                intent.putExtra("pwd", content.toString().trim());
                // The caller must match result code 456 to read "pwd"; the keyboard is hidden
                // before finish so it does not stay up over the caller.
                setResult(456, intent);
                AppUtils.hideSoftKeyboard(InputPayPwdActivity.this);
                finish();
            }
        });
    }

    @Override
    protected void initData()
    {
        tvCommonTitle.setText("输入支付密码");
    }

    @Override
    protected int initContentView()
    {
        return R.layout.activity_input_pay_pwd;
    }

    /**
     * Dispatches by view id; other ids fall through and do nothing.
     */
    @OnClick({R.id.ll_common_back, R.id.forgive_pwd})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.forgive_pwd:
                openActivity(ForgivePwdActivity.class);
                break;
        }
    }
}
