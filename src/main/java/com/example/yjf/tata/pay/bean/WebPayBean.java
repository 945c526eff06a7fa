/*
 * Web payment answer: code, msg and the payment page address in data.
 */
package com.example.yjf.tata.pay.bean;

/**
 * Icbc/icbcpay：工行网页支付，data 为支付页面地址，code 为 0 时成功
 */
public class WebPayBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
