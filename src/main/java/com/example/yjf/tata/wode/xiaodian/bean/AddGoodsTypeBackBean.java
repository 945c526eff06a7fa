package com.example.yjf.tata.wode.xiaodian.bean;

public class AddGoodsTypeBackBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
