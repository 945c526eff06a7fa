package com.example.yjf.tata.base;

import android.view.View;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Map;

/**
 * 填表提交的页面：标题栏（rl_title、ll_common_back、tv_title），提交按钮点击时 submit()，
 * post() 把表单发给接口，返回 code 为 1 时 onSubmitted()（默认关闭页面）。
 */
public abstract class FormSubmitActivity extends BaseActivity {

    protected abstract String titleText();

    protected abstract void submit();

    protected int submitButtonId() {
        return R.id.btn_submit;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(findViewById(R.id.rl_title)).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText(titleText());
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ll_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(submitButtonId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {

    }

    protected void post(String url, Map<String, String> map) {
        showProgressDialog(false);
        HttpUtils.postHttpMessage(url, map, BaseBean.class, new RequestCallBack<BaseBean>() {
            @Override
            public void requestSuccess(BaseBean json) {
                stopProgressDialog();
                onAnswer(json);
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                showToastShort(errorMsg);
            }
        });
    }

    /**
     * 接口的回答：提示其 msg，成功（code 1）时 onSubmitted()
     */
    protected void onAnswer(BaseBean json) {
        showToastShort(json.getMsg());
        if (1 == json.getCode()) {
            onSubmitted();
        }
    }

    protected void onSubmitted() {
        finish();
    }
}
