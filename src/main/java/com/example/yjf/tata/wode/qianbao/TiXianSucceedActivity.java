/*
 * Shows a withdrawal success screen by reusing the payment success layout. initView looks up the
 * title bar and text views, initData hides the order link and extra content and sets both titles,
 * and initListener sends back and order-link clicks to onClick.
 */
package com.example.yjf.tata.wode.qianbao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.wode.MyOrderListActivity;

//提现成功的界面
public class TiXianSucceedActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_common_back;
    private TextView tv_common_title;
    private TextView tv_dingdang;
    private TextView tv_content;
    private TextView tv_title;

    @Override
    protected void initView() {
        ll_common_back = (LinearLayout) view.findViewById(R.id.title_include).findViewById(R.id.ll_common_back);
        tv_common_title = (TextView) view.findViewById(R.id.title_include).findViewById(R.id.tv_common_title);
        tv_dingdang = (TextView) view.findViewById(R.id.textView);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
    }

    @Override
    protected int initContentView() {
        return R.layout.pay_succeed_activity;
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        tv_dingdang.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The layout is shared with payment success; hiding these two views removes the
        // order-related parts.
        tv_dingdang.setVisibility(View.GONE);
        tv_content.setVisibility(View.GONE);
        tv_common_title.setText("提现成功");
        tv_title.setText("提现成功");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            // Opens the order list and finishes this screen so back does not return to the success
            // page.
            case R.id.textView:
                openActivity(MyOrderListActivity.class);
                finish();
                break;
        }
    }
}
