package com.example.yjf.tata.base.bean;

/**
 * The plain answer of the shop/business server: a status (200 = done) and a message.
 */
public class CommonSuccessBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
