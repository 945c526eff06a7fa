/*
 * Lets a logged-in user forward an existing item to the circle feed with a caption of their own.
 * initData reads the preview title, text and image, plus the forwarded item's type, id and owner,
 * from intent extras and keeps them in fields. The radio group updates quanxian. The send button
 * reads the caption, checks login, then posts everything in sendData. A reply code of 200 shows
 * the server message and closes the screen; any other code shows the message and leaves the screen
 * open for another try.
 */
package com.example.yjf.tata.faxian.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.RoundImageView;
import com.example.yjf.tata.faxian.bean.CallSuccessBean;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 转发
 */

public class ZhuanFaActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private LinearLayout ll_common_back;
    private RadioGroup rg_all;
    private RoundImageView riv_head;
    private TextView tv_title;
    private TextView tvRemark;
    private TextView tv_common_title;
    private TextView tv_content;
    private EditText et_title;
    // sent as is_public
    private String quanxian = "0";

    @Override
    protected void initView() {
        tvRemark = view.findViewById(R.id.tvRemark);
        tv_common_title = view.findViewById(R.id.tv_common_title);
        ll_common_back = view.findViewById(R.id.ll_common_back);
        riv_head = view.findViewById(R.id.riv_head);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        rg_all = view.findViewById(R.id.rg_all);
        et_title = view.findViewById(R.id.et_title);
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        tvRemark.setOnClickListener(this);
        rg_all.setOnCheckedChangeListener(this);
    }

    /**
     * Preview values from the intent, sent back unchanged as forward_title, address and
     * multi_graph; conent is also what tv_content shows, and image decides whether the thumbnail
     * is shown at all.
     */
    private String title, conent, image;
    /**
     * Identify what is being forwarded and are passed straight through; a missing extra leaves the
     * field null, and it goes into the request map as null.
     */
    private String forward_type, forward_info_id;
    /**
     * Owner of the forwarded item, passed through as forward_user_id.
     */
    private String forward_user_id;

    /**
     * Uses the views found in initView, so initView must have run before this.
     */
    @Override
    protected void initData() {

        Intent intent = getIntent();
        forward_type = intent.getStringExtra("forward_type");
        title = intent.getStringExtra("title");
        forward_info_id = intent.getStringExtra("forward_info_id");
        conent = intent.getStringExtra("conent");
        image = intent.getStringExtra("image");
        forward_user_id = intent.getStringExtra("forward_user_id");
        // With no image URL the thumbnail is set to GONE instead of left blank, so it takes no
        // space beside the text.
        if(!TextUtils.isEmpty(image)) {
            Glide.with(this).load(image).into(riv_head);
        }else {
            riv_head.setVisibility(View.GONE);

        }
        // tvRemark serves as the send button: it gets its label here and is made visible below,
        // and onClick routes its taps to sendData.
        tvRemark.setText("发送");
        tv_common_title.setText("转发");
        tv_content.setText(conent);
        tv_title.setText(title);
        tvRemark.setVisibility(View.VISIBLE);

    }

    @Override
    protected int initContentView() {
        return R.layout.zhuanfa_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            // The caption is read when the button is tapped; an empty caption is still sent, as an
            // empty title.
            case R.id.tvRemark:
                String ti = et_title.getText().toString();
                // When not logged in, this screen is not finished and the login screen opens on
                // top of it, so coming back keeps the caption and the user can tap send again.
                if (AppUtils.IsLogin()) {
                    sendData(ti);
                } else {
                    showToastShort("请先登录");
                    startActivity(new Intent(ZhuanFaActivity.this, LoginFirstStepActivity.class));
                }
                break;
        }
    }

    private void sendData(String ti) {
        // With no connection the method returns without any message and nothing is sent.
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> map = new HashMap<>();
            // circle_id is the fixed value "1" for every forward.
            map.put("circle_id", "1");
            map.put("title", TextUtils.isEmpty(ti) ? "" : ti);
            map.put("forward_title", title);
            map.put("address", conent);
            map.put("user_id", PrefUtils.getParameter("user_id"));
            // is_public follows the radio choice: "0" by default or for rb_dt, "1" for rb_gc.
            map.put("is_public", quanxian);
            map.put("multi_graph", image);
            map.put("forward_user_id", forward_user_id);
            map.put("forward_type", forward_type);
            map.put("forward_info_id", forward_info_id);

            HttpUtils.postHttpMessage("http://203.0.113.1:8082/tt/tt_circle/forwardcirclefriends.do", map, CallSuccessBean.class,
                    new RequestCallBack<CallSuccessBean>() {
                        @Override
                        public void requestSuccess(CallSuccessBean json) {

                            // Success is judged by the code in the reply body. A code of 200
                            // closes the screen after the toast; any other code keeps it open with
                            // the server's message.
                            if (200 == json.getCode()) {
                                showToastShort(json.getMsg());
                                finish();
                            } else {
                                showToastShort(json.getMsg());
                            }
                        }

                        @Override
                        public void requestError(String errorMsg, int errorType) {
                            // A request failure dismisses the progress dialog and shows the error
                            // text; the screen stays open.
                            stopProgressDialog();
                            showToastShort(errorMsg);
                        }
                    });
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two buttons leave quanxian as it was.
        switch (checkedId) {
            case R.id.rb_dt:
                quanxian = "0";
                break;
            case R.id.rb_gc:
                quanxian = "1";
                break;
        }
    }
}
