package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交接拍方案（Brigade/plan_add）：方案说明和报价
 */
public class YuePaiSubmitActivity extends BaseActivity {

    private EditText etContent;
    private EditText etPrice;

    public static void forward(Context context, String id, String type) {
        Intent intent = new Intent(App.context, YuePaiSubmitActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_yue_pai_submit;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(findViewById(R.id.rl_title)).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText("mine".equals(getIntent().getStringExtra("type")) ? "我的方案" : "提交方案");
        etContent = findViewById(R.id.et_content);
        etPrice = findViewById(R.id.et_price);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ll_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        String price = etPrice.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToastShort("请填写方案说明");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            showToastShort("请填写报价");
            return;
        }
        showProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("id", "" + getIntent().getStringExtra("id"));
        map.put("content", content);
        map.put("price", price);
        HttpUtils.postHttpMessage("http://api.service.example:99/api/Brigade/plan_add", map, BaseBean.class, new RequestCallBack<BaseBean>() {
            @Override
            public void requestSuccess(BaseBean json) {
                stopProgressDialog();
                showToastShort(json.getMsg());
                if (1 == json.getCode()) {
                    finish();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                showToastShort(errorMsg);
            }
        });
    }
}
