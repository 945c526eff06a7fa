/*
 * Control runs in three steps: initView binds the entries and the five order tabs, initData opens
 * the first tab, and a single onClick handles every view. Named entries go to their own screens. A
 * tab click matches no case and falls to the default branch, which looks the view up in orderTabs
 * to find its index.
 */
package com.example.yjf.tata.wode.xiaodian.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.ScanActivity;
import com.example.yjf.tata.wode.xiaodian.fragment.XdDingDanFragment;

/**
 * 我的小店: the shop owner's home, opened from the mine tab once the shop is open. Entries to
 * goods, goods categories, finance, shop settings and 提货验单 (scanning a buyer's pick-up order, which
 * ScanActivity's type "tihuoyandan" opens in GoodsSureOrderDetailsActivity), and the shop's orders by state below
 * (XdDingDanFragment, order_status 0 all, 1 to ship, 2 shipped, 3 finished, 5 refunds).
 */
public class XiaoDianMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Indexes line up with orderTabs: tab i loads orders with ORDER_STATES[i], so both arrays must
     * keep the same order and length.
     */
    private static final String[] ORDER_STATES = {"0", "1", "2", "3", "5"};

    private LinearLayout ll_common_back;
    private TextView tv_title;
    private TextView tv_goods_manage;
    private TextView tv_goods_type;
    private TextView tv_financial_manage;
    private TextView tv_shop_setting;
    private TextView tv_tihuo_yandan;
    private TextView[] orderTabs;

    @Override
    protected int initContentView() {
        return R.layout.activity_xiao_dian_main;
    }

    @Override
    protected void initView() {
        ll_common_back = (LinearLayout) findViewById(R.id.ll_common_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_goods_manage = (TextView) findViewById(R.id.tv_goods_manage);
        tv_goods_type = (TextView) findViewById(R.id.tv_goods_type);
        tv_financial_manage = (TextView) findViewById(R.id.tv_financial_manage);
        tv_shop_setting = (TextView) findViewById(R.id.tv_shop_setting);
        tv_tihuo_yandan = (TextView) findViewById(R.id.tv_tihuo_yandan);
        // The order here must match ORDER_STATES; for example the fifth view, tv_order_tuikuan,
        // maps to state "5".
        orderTabs = new TextView[]{
                (TextView) findViewById(R.id.tv_order_all),
                (TextView) findViewById(R.id.tv_order_fahuo),
                (TextView) findViewById(R.id.tv_order_shouhuo),
                (TextView) findViewById(R.id.tv_order_finish),
                (TextView) findViewById(R.id.tv_order_tuikuan)};
        tv_title.setText("我的小店");
    }

    @Override
    protected void initData() {
        // Starts on index 0, which is the all-orders state "0".
        showOrders(0);
    }

    @Override
    protected void initListener() {
        ll_common_back.setOnClickListener(this);
        tv_goods_manage.setOnClickListener(this);
        tv_goods_type.setOnClickListener(this);
        tv_financial_manage.setOnClickListener(this);
        tv_shop_setting.setOnClickListener(this);
        tv_tihuo_yandan.setOnClickListener(this);
        for (TextView tab : orderTabs) {
            tab.setOnClickListener(this);
        }
    }

    private void showOrders(int index) {
        for (int i = 0; i < orderTabs.length; i++) {
            // Repaints every tab so that only the chosen one is highlighted.
            orderTabs[i].setTextColor(i == index ? Color.parseColor("#FF6D00") : Color.parseColor("#333333"));
        }
        // A new fragment replaces the old one on each call, even when the same tab is tapped
        // again, so each tap builds a fresh list page.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_orders, XdDingDanFragment.newInstance(ORDER_STATES[index], ""))
                .commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_goods_manage:
                GoodsManageActivity.forward(this);
                break;
            case R.id.tv_goods_type:
                GoodsTypeSettingActivity.forward(this);
                break;
            case R.id.tv_financial_manage:
                FinancialManageActivity.forward(this);
                break;
            case R.id.tv_shop_setting:
                XdShopSettingActivity.forward(this);
                break;
            case R.id.tv_tihuo_yandan:
                ScanActivity.forward(this, "tihuoyandan");
                break;
            default:
                for (int i = 0; i < orderTabs.length; i++) {
                    // Compares view identity, not ids; a view that is not in orderTabs changes
                    // nothing.
                    if (orderTabs[i] == v) {
                        showOrders(i);
                    }
                }
                break;
        }
    }
}
