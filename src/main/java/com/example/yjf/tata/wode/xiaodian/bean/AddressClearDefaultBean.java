package com.example.yjf.tata.wode.xiaodian.bean;

/**
 * Answer of shop/addressdel (parsed by Gson; fields are the JSON keys).
 */
public class AddressClearDefaultBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
