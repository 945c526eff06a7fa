/*
 * Lets the user request a verification code for a typed phone number and then, once a code has
 * been entered, moves on to the reset screen carrying that code. The code box fills yanzhengma
 * through the completion listener set in initListener. The confirm button reads only that field,
 * so the code reaches the next screen through the intent extra and not through stored state. Views
 * are bound in initView, so input and tvCommonTitle are usable in initListener and initData only
 * if initView has run first.
 */
package com.example.yjf.tata.message.qunshou_tui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.view.VerificationCodeInput;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记支付密码: sends a verification code to the phone, then the code leads to 设置密码
 * (ResetPwdFirstActivity).
 */
public class ForgivePwdActivity extends BaseActivity
{
    /**
     * Last complete code reported by the verification input. It is empty until onComplete fires,
     * and the confirm button will not proceed while it is empty. It is not checked against the
     * server on this screen.
     */
    private String yanzhengma = "";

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
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bt_que)
    Button btQue;
    @BindView(R.id.tv_user_code)
    TextView tvUserCode;
    @BindView(R.id.verificationCodeInput)
    VerificationCodeInput input;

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
                // Stores the whole entered code as soon as the input reports completion, then
                // hides the keyboard because no more typing is needed.
                yanzhengma = content;
                AppUtils.hideSoftKeyboard(ForgivePwdActivity.this);
            }
        });
    }

    @Override
    protected void initData()
    {
        tvCommonTitle.setText("忘记密码");
    }

    @Override
    protected int initContentView()
    {
        return R.layout.activity_forgive_pwd;
    }

    @OnClick({R.id.ll_common_back, R.id.bt_que, R.id.tv_user_code})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_user_code:
                // The number is trimmed, so input of only spaces counts as empty and is rejected
                // below without any request.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone))
                {
                    showToastShort("请输入手机号");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("user_phone", phone);
                // Only user_phone is sent. On success the server's msg is toasted as it is,
                // without reading its code, so a refused number still shows the server's own text.
                // A failed request shows a fixed retry message instead.
                HttpUtils.postHttpMessage("http://api.app.example:99/api/Userinfo/getVerifyCode", map, BaseBean.class, new RequestCallBack<BaseBean>()
                {
                    @Override
                    public void requestSuccess(BaseBean json)
                    {
                        showToastShort(json.getMsg());
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType)
                    {
                        showToastShort("获取验证码失败，请稍后重试");
                    }
                });
                break;
            case R.id.bt_que:
                // Only checks that a code was completed. An unfinished entry leaves yanzhengma at
                // its previous value, which is empty on first use.
                if (TextUtils.isEmpty(yanzhengma))
                {
                    showToastShort("请输入验证码");
                    return;
                }
                Intent intent = new Intent(ForgivePwdActivity.this, ResetPwdFirstActivity.class);
                // The code goes to the next screen under the key yanzhengma, and the phone number
                // is not passed along. finish removes this screen, so going back from the next one
                // does not return here.
                intent.putExtra("yanzhengma", yanzhengma);
                startActivity(intent);
                finish();
                break;
        }
    }
}
