/*
 * Form for answering a photo-shoot request: the user enters a plan description and a price, and
 * submit checks both before posting them with the stored user id and the request id through the
 * base class's post. The type extra changes only the title.
 */
package com.example.yjf.tata.touristguide_and_traveller.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.FormSubmitActivity;
import com.example.yjf.tata.utils.PrefUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交接拍方案（Brigade/plan_add）：方案说明和报价
 */
public class YuePaiSubmitActivity extends FormSubmitActivity {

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
    protected String titleText() {
        // Only the exact extra "mine" selects the first title; null or any other value, such as
        // the empty type passed from YuePaiContentActivity, selects the second.
        return "mine".equals(getIntent().getStringExtra("type")) ? "我的方案" : "提交方案";
    }

    @Override
    protected void initView() {
        super.initView();
        etContent = findViewById(R.id.et_content);
        etPrice = findViewById(R.id.et_price);
    }

    @Override
    protected void submit() {
        // Both fields are trimmed, so input made only of spaces counts as empty and shows the
        // matching toast without posting.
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
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        // A missing id extra is sent as the text "null" because of the empty-string prefix.
        map.put("id", "" + getIntent().getStringExtra("id"));
        map.put("content", content);
        map.put("price", price);
        post("http://api.service.example:99/api/Brigade/plan_add", map);
    }
}
