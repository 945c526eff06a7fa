package com.example.yjf.tata.wode.xiaodian.bean;

/**
 * Answer of shop/addclass, shop/delclass (parsed by Gson; fields are the JSON keys).
 */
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
