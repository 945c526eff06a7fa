package com.example.yjf.tata.wode.bean;

/**
 * Answer of weixin/xcx_code (parsed by Gson; fields are the JSON keys).
 */
public class EwCodeBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

    }
}
