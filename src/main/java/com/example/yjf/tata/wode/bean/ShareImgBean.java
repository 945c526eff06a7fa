package com.example.yjf.tata.wode.bean;

/**
 * Answer of Home/img_url (parsed by Gson; fields are the JSON keys).
 */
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
