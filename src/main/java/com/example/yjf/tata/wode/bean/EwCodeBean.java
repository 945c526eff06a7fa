package com.example.yjf.tata.wode.bean;

/**
 * 小程序码（weixin/xcx_code）：data 是二维码图片地址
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
