/*
 * Java service Alipay order answer with code, msg and the order string in content.
 */
package com.example.yjf.tata.pay;

/**
 * 支付宝下单（Java 服务）的返回：content 为支付宝的订单串
 */
public class ZhiFuBaoBean {

    private int code;
    private String msg;
    private String content;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getContent() {
        return content;
    }
}
