/*
 * Collects a help request and sends it through FormSubmitActivity's post. submit checks title,
 * address and phone, then fills the request map with the form values, the stored user id and the
 * stored coordinates. On success, onSubmitted posts a MyEvent on the default EventBus and closes
 * the form.
 */
package com.example.yjf.tata.wode.rescue.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.FormSubmitActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.utils.PrefUtils;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 发布求助（Rescue/add_rescue）：求助内容、详细说明、位置、电话和悬赏金额；成功后通知列表刷新
 */
public class SubmitRescueActivity extends FormSubmitActivity {

    private EditText etTitle;
    private EditText etInfomation;
    private EditText etAddress;
    private EditText etPhone;
    private EditText etPrice;

    public static void forward(Context context) {
        Intent intent = new Intent(App.context, SubmitRescueActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_submit_rescue;
    }

    @Override
    protected String titleText() {
        return "发布求助";
    }

    @Override
    protected void initView() {
        super.initView();
        etTitle = findViewById(R.id.et_title);
        etInfomation = findViewById(R.id.et_infomation);
        etAddress = findViewById(R.id.et_address);
        etPhone = findViewById(R.id.et_phone);
        etPrice = findViewById(R.id.et_price);
    }

    /**
     * Names btSubmit as the submit button id for the base class.
     */
    @Override
    protected int submitButtonId() {
        return R.id.btSubmit;
    }

    @Override
    protected void submit() {
        String title = etTitle.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Title, address and phone are checked in that order, so only the first missing one is
        // reported.
        if (TextUtils.isEmpty(title)) {
            showToastShort("请输入求助内容");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showToastShort("请输入所在位置");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToastShort("请输入联系电话");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("title", title);
        // The details field is optional and is sent as an empty string when blank.
        map.put("infomation", etInfomation.getText().toString().trim());
        map.put("address", address);
        map.put("user_phone", phone);
        // A blank price is sent as "0"; any other text is sent trimmed. For example, "" becomes
        // "0" and " 20 " becomes "20".
        map.put("price", TextUtils.isEmpty(etPrice.getText().toString().trim()) ? "0" : etPrice.getText().toString().trim());
        // lat is taken from the stored "y" value and lng from the stored "x" value.
        map.put("lat", PrefUtils.getParameter("y"));
        map.put("lng", PrefUtils.getParameter("x"));
        post("http://api.app.example:99/api/Rescue/add_rescue", map);
    }

    @Override
    protected void onSubmitted() {
        // The event carries only this text, so a receiver can tell it apart only by the string.
        EventBus.getDefault().post(new MyEvent("发布救援成功"));
        finish();
    }
}
