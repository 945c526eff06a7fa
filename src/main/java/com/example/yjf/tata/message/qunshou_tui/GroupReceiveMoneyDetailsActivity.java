/*
 * Shows a group collection for one order and lets the user start paying their share. The order
 * number and the starter's name arrive as intent extras read in initView. The order number is kept
 * for the pay button, which opens AppPay for a result with type "1". When AppPay answers request
 * 1111 with result 4321 this screen closes, and any other result leaves it open.
 */
package com.example.yjf.tata.message.qunshou_tui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.pay.AppPay;

/**
 * 群收款详情: the group collection "order_number" started by "faqiren"; 立即支付 pays my share.
 */
public class GroupReceiveMoneyDetailsActivity extends BaseActivity {
    ImageView ivCommonBack;
    LinearLayout llCommonBack;
    TextView tvCommonTitle;
    TextView tvWenxintishi;
    TextView tvRemark;
    ImageView ivCaidan;
    View titleViewHeng;
    RelativeLayout rlTitle;
    CircleImageView headImg;
    TextView tvStop;
    TextView waitPay;
    RecyclerView rvWaitpayList;
    TextView hasPayed;
    RecyclerView rvHasPayedList;
    TextView tvHasReceived;
    TextView tvBillName;
    TextView tvIfPay;
    TextView tv_has_payed_money;
    Button btnNowPay;
    TextView tv_you_need_pay;
    TextView tv_need_pay_money;

    /**
     * Read from the intent in initView. It is null if the caller gave no order_number extra, and
     * it is handed to AppPay as it is.
     */
    private String order_number;

    @Override
    protected int initContentView() {
        return R.layout.activity_group_receive_money_details;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvCommonTitle.setText("群收款");
        order_number = getIntent().getStringExtra("order_number");
        String faqiren = getIntent().getStringExtra("faqiren");
        // With no faqiren extra the name is null, and the title text then begins with "null".
        tvBillName.setText(faqiren + "发起的群收款");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_now_pay:
                Intent intent = new Intent(this, AppPay.class);
                intent.putExtra("order_number", order_number);
                // AppPay receives order_number together with type "1". Request code 1111 is
                // matched again in onActivityResult.
                intent.putExtra("type", "1");
                startActivityForResult(intent, 1111);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. 1111 marks this screen's pay request, and 4321 is the one result
        // this screen closes on; a cancelled or any other result keeps the details open.
        if (requestCode == 1111 && resultCode == 4321) {
            finish();
        }
    }
}
