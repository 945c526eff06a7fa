/*
 * Collects an agent application and sends it through FormSubmitActivity's post. submit checks that
 * name and phone are filled, then builds the request map with the stored user id and the four form
 * values. The answer arrives in onAnswer, which opens the pending-review page on code 1 and
 * otherwise shows the server message.
 */
package com.example.yjf.tata.wode.new_invite;

import android.text.TextUtils;
import android.widget.EditText;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.FormSubmitActivity;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.utils.PrefUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请成为渠道代理（Agent/apply）：姓名、电话、所在地区、申请说明；提交后进入待审核页
 */
public class DaiLiShenQingActivity extends FormSubmitActivity {

    private EditText etName;
    private EditText etPhone;
    private EditText etArea;
    private EditText etReason;

    @Override
    protected int initContentView() {
        return R.layout.activity_dai_li_shen_qing;
    }

    @Override
    protected String titleText() {
        return "代理申请";
    }

    @Override
    protected void initView() {
        super.initView();
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etArea = findViewById(R.id.et_area);
        etReason = findViewById(R.id.et_reason);
    }

    @Override
    protected void submit() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Only name and phone are required. Area and reason are sent even when blank, as empty
        // strings after trim.
        if (TextUtils.isEmpty(name)) {
            showToastShort("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToastShort("请输入手机号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The user id comes from PrefUtils storage, not from the form.
        map.put("user_id", PrefUtils.getParameter("user_id"));
        map.put("name", name);
        map.put("phone", phone);
        map.put("area", etArea.getText().toString().trim());
        map.put("reason", etReason.getText().toString().trim());
        post("http://api.app-service.example:99/api/Agent/apply", map);
    }

    @Override
    protected void onAnswer(BaseBean json) {
        // Code 1 is the accepted case. finish removes the form, so going back from the success
        // page does not return to it.
        if (1 == json.getCode()) {
            openActivity(DaiLiShenQingSuccessActivity.class);
            finish();
        } else {
            showToastShort(json.getMsg());
        }
    }
}
