/*
 * PHP service Alipay order answer with code, msg and the order string in data.
 */
package com.example.yjf.tata.pay;

/**
 * 支付宝下单（php userindex/userpay）的返回：data 为支付宝的订单串
 */
public class ZhiFuBaoPHPBean {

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
