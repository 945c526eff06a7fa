/*
 * A report form for one reported item. initView reads the report id, the reason and the type from
 * the intent and shows the reason, initListener wires the submit button, and submit posts all the
 * fields to the server. A code of 200 shows a thank-you toast and closes the screen; any other
 * code shows the server's message, and a network error shows a fixed retry text. initData does
 * nothing.
 */
package com.example.yjf.tata.faxian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 举报详情: the reason picked on JuBaoActivity, an optional description, and the submit button.
 * Extras: jibao_id (what is reported), jibao_title (the reason), type (as JuBaoActivity received it).
 */
public class JuBaoXiangQingActivity extends BaseActivity {

    private String jibao_id;
    private String jibao_title;
    private String type;
    private EditText etContent;
    private TextView tvSubmit;

    @Override
    protected int initContentView() {
        return R.layout.jubao_xiangqing_activity;
    }

    @Override
    protected void initView() {
        // Extras are read once here; submit reuses these fields and sends an empty string for any
        // missing extra.
        jibao_id = getIntent().getStringExtra("jibao_id");
        jibao_title = getIntent().getStringExtra("jibao_title");
        type = getIntent().getStringExtra("type");
        TextView tvCommonTitle = findViewById(R.id.tv_common_title);
        tvCommonTitle.setText("举报");
        TextView tvReason = findViewById(R.id.tv_jubao_title);
        tvReason.setText(jibao_title);
        etContent = findViewById(R.id.et_jubao_content);
        // tvSubmit is looked up here, so initListener has to run after initView or it would set
        // its listener on null.
        tvSubmit = findViewById(R.id.tv_submit);
        LinearLayout llCommonBack = findViewById(R.id.ll_common_back);
        llCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // The wait dialog cannot be cancelled, so both callbacks stop it before showing their
        // toast.
        showProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("jibao_id", jibao_id == null ? "" : jibao_id);
        map.put("type", type == null ? "" : type);
        map.put("title", jibao_title == null ? "" : jibao_title);
        // The description is optional: an untouched field posts an empty string after trim.
        map.put("content", etContent.getText().toString().trim());
        HttpUtils.postHttpMessage("http://api.app.example:99/api/Home/report", map, BaseBean.class, new RequestCallBack<BaseBean>() {
            @Override
            public void requestSuccess(BaseBean json) {
                stopProgressDialog();
                // Only 200 counts as success; the screen stays open on any other code so the user
                // can try again.
                if (json.getCode() == 200) {
                    showToastShort("举报成功，我们会尽快处理");
                    finish();
                } else {
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                showToastShort("连接服务器失败,请稍后再试");
            }
        });
    }
}
