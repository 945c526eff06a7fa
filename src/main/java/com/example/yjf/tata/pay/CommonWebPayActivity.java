package com.example.yjf.tata.pay;

import com.example.yjf.tata.base.BaseWebActivity;

/**
 * 工行网页支付：打开 Icbc/icbcpay 返回的支付页面（intent 传 url）。
 * 支付结果以服务端订单状态为准，页面关闭后回到订单页。
 */
public class CommonWebPayActivity extends BaseWebActivity {

    @Override
    protected String getTitleText() {
        return "支付";
    }
}
