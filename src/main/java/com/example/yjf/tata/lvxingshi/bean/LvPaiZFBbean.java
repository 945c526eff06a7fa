/*
 * Read-only holder for a parsed response whose data is a single string rather than an object.
 */
package com.example.yjf.tata.lvxingshi.bean;

/**
 * userindex/userpayjb 支付宝下单的返回：code 为 1 时 data 为支付宝订单串
 */
public class LvPaiZFBbean {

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
