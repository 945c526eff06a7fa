package com.example.yjf.tata.message.qunshou_tui.bean;

/**
 * The plain answer of the server: a code, a message and, for some calls, a string content
 * (e.g. the order number of a refund).
 */
public class BaseBean {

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
