/*
 * Collects feedback text and an optional contact number, then posts them with the stored user id.
 * The title text and the post helper come from FormSubmitActivity. This class only finds the two
 * fields and, in submit, checks them and builds the request map.
 */
package com.example.yjf.tata.wode.activity;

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
 * 意见反馈（Userinfo/feedback）：反馈内容和联系方式
 */
public class FeedBackActivity extends FormSubmitActivity {

    private EditText etContent;
    private EditText etPhone;

    public static void forward(Context context) {
        // The intent is built from the app context but started from the caller's context.
        Intent intent = new Intent(App.context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected String titleText() {
        return "意见反馈";
    }

    @Override
    protected void initView() {
        super.initView();
        etContent = findViewById(R.id.et_content);
        etPhone = findViewById(R.id.et_phone);
    }

    @Override
    protected void submit() {
        String content = etContent.getText().toString().trim();
        // Content is trimmed first, so text made only of spaces is rejected; the phone field may
        // be empty and is then sent as "".
        if (TextUtils.isEmpty(content)) {
            showToastShort("请输入反馈内容");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("content", content);
        map.put("phone", etPhone.getText().toString().trim());
        post("http://api.app.example:99/api/Userinfo/feedback", map);
    }
}
