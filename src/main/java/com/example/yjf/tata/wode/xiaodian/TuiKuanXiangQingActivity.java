/*
 * Refund detail screen. initView binds the views and sets the title. initData posts the order
 * number taken from the launching intent and fills the labels from the reply, and initListener
 * wires the back button.
 */
package com.example.yjf.tata.wode.xiaodian;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.bean.WdDingDanContentBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 退款详情 of a shop order ("order_number"), from the old order server
 * (tt/tt_order/showorderinfomation.do): goods, amount, buyer and the refund state.
 */
public class TuiKuanXiangQingActivity extends BaseActivity {

    private LinearLayout ll_common_back;
    private TextView tv_title;
    private TextView tv_order_num;
    private TextView tv_goods_name;
    private TextView tv_tuikuan_price;
    private TextView tv_buyer;
    private TextView tv_tuikuan_state;

    @Override
    protected int initContentView() {
        return R.layout.activity_tui_kuan_xiang_qing;
    }

    @Override
    protected void initView() {
        ll_common_back = (LinearLayout) findViewById(R.id.ll_common_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_order_num = (TextView) findViewById(R.id.tv_order_num);
        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        tv_tuikuan_price = (TextView) findViewById(R.id.tv_tuikuan_price);
        tv_buyer = (TextView) findViewById(R.id.tv_buyer);
        tv_tuikuan_state = (TextView) findViewById(R.id.tv_tuikuan_state);
        tv_title.setText("退款详情");
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        // The extra may be absent, in which case a null value is sent; nothing checks it first.
        map.put("order_number", getIntent().getStringExtra("order_number"));
        HttpUtils.postHttpMessage("https://203.0.113.10:8082/tt/tt_order/showorderinfomation.do", map, WdDingDanContentBean.class, new RequestCallBack<WdDingDanContentBean>() {
            @Override
            public void requestSuccess(WdDingDanContentBean json) {
                WdDingDanContentBean.ContentBean content = json.getContent();
                // A reply with no content leaves every label as it was.
                if (content != null) {
                    tv_order_num.setText("订单编号：" + content.getOrder_number());
                    tv_goods_name.setText(content.getShop_name());
                    tv_tuikuan_price.setText("退款金额：¥" + content.getPay_price());
                    // Plain string joining: a missing name or phone shows as the word null.
                    tv_buyer.setText("买家：" + content.getUser_name() + " " + content.getUser_phone());
                    // Only payment_status "2" counts as refunded; any other value, including null,
                    // reads as still in progress.
                    tv_tuikuan_state.setText("2".equals(content.getPayment_status()) ? "已退款" : "退款处理中");
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // The error details are not shown; the user sees one fixed message.
                showToastShort("连接服务器失败");
            }
        });
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
