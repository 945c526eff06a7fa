/*
 * Holds an int code, a data string and a message, with getters only and no nested types.
 */
package com.example.yjf.tata.faxian.bean;

public class PhotoTextDetailsPraiseBean {
    private int code;
    private String data;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
