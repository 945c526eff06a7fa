/*
 * Holds an int code and a fansinfo string, both read-only through getters.
 */
package com.example.yjf.tata.faxian.bean;

public class FansInfoBean {
    private int code;
    private String fansinfo;

    public int getCode() {
        return code;
    }

    public String getFansinfo() {
        return fansinfo;
    }
}
