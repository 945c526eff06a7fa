package com.example.yjf.tata.wode.bean;

/**
 * Answer of weixin/xcx_code (parsed by Gson; fields are the JSON keys).
 * data is the mini-program code image URL: both callers pass getData() straight to Picasso.load(String).
 */
public class EwCodeBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
