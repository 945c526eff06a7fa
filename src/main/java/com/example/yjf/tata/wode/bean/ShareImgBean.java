package com.example.yjf.tata.wode.bean;

public class ShareImgBean {

    private int code;
    private String imgurl;

    public int getCode() {
        return code;
    }

    public String getImgurl() {
        return imgurl;
    }
}
