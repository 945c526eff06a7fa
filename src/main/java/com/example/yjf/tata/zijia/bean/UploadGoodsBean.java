package com.example.yjf.tata.zijia.bean;

public class UploadGoodsBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
