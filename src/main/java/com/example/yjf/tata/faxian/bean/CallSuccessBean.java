/*
 * Holds an integer code and a message, each read through a getter.
 */
package com.example.yjf.tata.faxian.bean;

public class CallSuccessBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
