/*
 * Shows the state after a refund request. The fixed status text and the order number from the
 * intent appear at once. A shop order info request then fills in the goods name and paid amount,
 * and back just closes the screen.
 */
package com.example.yjf.tata.wode.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.bean.ShopOrderInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 退款进度 of a goods order: the refund request has been sent and waits for the seller; shows the
 * order number, goods and paid amount from shop/shop_order_info.
 */
public class GoodsTuiKuanFinishActivity extends BaseActivity {

    private LinearLayout ll_common_back;
    private TextView tv_title;
    private TextView tv_tuikuan_state;
    private TextView tv_order_num;
    private TextView tv_goods_name;
    private TextView tv_tuikuan_price;
    /**
     * Read from the "order_num" extra in initView, before initData uses it as the request key.
     */
    private String order_num;

    /**
     * The refund form starts this after a successful submit, passing the same order number.
     */
    public static void forward(Context context, String order_num) {
        Intent intent = new Intent(context, GoodsTuiKuanFinishActivity.class);
        intent.putExtra("order_num", order_num);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_goods_tui_kuan_finish;
    }

    @Override
    protected void initView() {
        ll_common_back = (LinearLayout) findViewById(R.id.ll_common_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_tuikuan_state = (TextView) findViewById(R.id.tv_tuikuan_state);
        tv_order_num = (TextView) findViewById(R.id.tv_order_num);
        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        tv_tuikuan_price = (TextView) findViewById(R.id.tv_tuikuan_price);
        tv_title.setText("退款进度");
        order_num = getIntent().getStringExtra("order_num");
        // The order number is set before the request runs, so it shows even when the request
        // fails.
        tv_order_num.setText("订单编号：" + order_num);
        // The status is fixed text and is not read from the server.
        tv_tuikuan_state.setText("退款申请已提交，等待商家处理");
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("order_num", order_num);
        map.put("user_id", PrefUtils.getParameter("user_id"));
        HttpUtils.postHttpMessage("http://api.ticketing.example:99/api/shop/shop_order_info", map, ShopOrderInfoBean.class, new RequestCallBack<ShopOrderInfoBean>() {
            @Override
            public void requestSuccess(ShopOrderInfoBean json) {
                // Name and amount are filled only for a 200 reply with content; otherwise they
                // keep what the layout shows.
                if (json.getCode() == 200 && json.getContent() != null) {
                    tv_goods_name.setText(json.getContent().getShop_name());
                    // Shows the order's paid price as the refund amount, e.g. pay_price "59.00"
                    // becomes "退款金额：¥59.00".
                    tv_tuikuan_price.setText("退款金额：¥" + json.getContent().getPay_price());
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
        ll_common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
