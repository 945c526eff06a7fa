/*
 * Success screen shown after payment, with three exits. Back and return home both just finish this
 * screen, while the look-order button opens the order list through BaseActivity's helper. The tip
 * changes only when the menpiao extra is non-empty; otherwise the layout's own text stays. Every
 * view lookup goes through the view field from BaseActivity.
 */
package com.example.yjf.tata.pay;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.wode.MyOrderListActivity;

/**
 * 支付成功页面；intent 的 menpiao 不为空时（门票类订单）提示到“我的订单”查看。
 */
public class PaySucceedActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_pay_succeed;
    }

    @Override
    protected void initView() {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("支付成功");
        TextView tvTip = view.findViewById(R.id.tv_pay_succeed_tip);
        String menpiao = getIntent().getStringExtra("menpiao");
        // A missing or empty extra keeps the layout's tip. For a menpiao value of 门票 the tip reads
        // 支付成功，门票订单可在“我的订单”中查看.
        if (!TextUtils.isEmpty(menpiao)) {
            tvTip.setText("支付成功，" + menpiao + "订单可在“我的订单”中查看");
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        view.findViewById(R.id.ll_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        view.findViewById(R.id.tv_back_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        view.findViewById(R.id.tv_look_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivityThenKill(MyOrderListActivity.class);
            }
        });
    }
}
