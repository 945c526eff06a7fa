/*
 * Shop verification screen. On start it asks the server for the user's shop status, keyed by the
 * stored user id and the device id, and shows a status line, plus the refusal reason when refused.
 * Both type entries open the document-upload screen with a type number and then close this one;
 * back simply closes it.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.bean.XiaoDianStateBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 小店认证: shows where the shop application stands (Shop/findusershopstatic: 3 waiting for
 * review, 2 refused with the reason) and lets the user (re)apply as a company shop
 * (XDShangChuanShenFenActivity type 0) or a personal shop (type 1).
 */
public class XDRenZhengActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_common_back;
    private TextView tv_title;
    private TextView tv_state;
    private TextView tv_refuse_content;
    private TextView tv_qiye;
    private TextView tv_geren;

    @Override
    protected int initContentView() {
        return R.layout.activity_xd_ren_zheng;
    }

    @Override
    protected void initView() {
        ll_common_back = (LinearLayout) findViewById(R.id.ll_common_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_refuse_content = (TextView) findViewById(R.id.tv_refuse_content);
        tv_qiye = (TextView) findViewById(R.id.tv_qiye);
        tv_geren = (TextView) findViewById(R.id.tv_geren);
        tv_title.setText("小店认证");
        tv_qiye.setText("企业店铺认证");
        tv_geren.setText("个人店铺认证");
    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefUtils.getParameter("user_id"));
        params.put("device_id", AppUtils.getId(this));
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Shop/findusershopstatic", params, XiaoDianStateBean.class, new RequestCallBack<XiaoDianStateBean>() {
            @Override
            public void requestSuccess(XiaoDianStateBean json) {
                // A status other than 200, or a missing info block, leaves the screen untouched,
                // with no message.
                if (200 == json.getStatus() && json.getInfo() != null) {
                    // Appending an empty string turns whatever getShop_static returns into text. A
                    // null becomes "null" and falls through to the default prompt.
                    String shopStatic = json.getInfo().getShop_static() + "";
                    if ("3".equals(shopStatic)) {
                        tv_state.setText("资料已提交，等待审核");
                    } else if ("2".equals(shopStatic)) {
                        tv_state.setText("审核失败，请重新申请");
                        // The refusal reason is filled only for status 2; other states leave that
                        // view as laid out.
                        tv_refuse_content.setText(json.getInfo().getRefuse_content());
                    } else if ("1".equals(shopStatic)) {
                        tv_state.setText("小店已开通");
                    } else {
                        tv_state.setText("请选择店铺类型并上传资料");
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                showToastShort("连接服务器失败");
            }
        });
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        tv_qiye.setOnClickListener(this);
        tv_geren.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_qiye:
                // Calling finish() right after the forward takes this screen off the back stack,
                // so leaving the upload screen does not come back here.
                XDShangChuanShenFenActivity.forward(this, 0);
                finish();
                break;
            case R.id.tv_geren:
                XDShangChuanShenFenActivity.forward(this, 1);
                finish();
                break;
        }
    }
}
