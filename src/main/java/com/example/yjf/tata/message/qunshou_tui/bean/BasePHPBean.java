package com.example.yjf.tata.message.qunshou_tui.bean;

/**
 * The plain answer of the PHP shop server: a status (200 = done) and a message.
 */
public class BasePHPBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
