/*
 * Pairs a url with an upload flag, both set only through the two-argument constructor. Only url
 * has a getter.
 */
package com.example.yjf.tata.zijia.bean;

public class UploadGoodsBean {
    private String url;
    private boolean upload;

    public UploadGoodsBean() {
    }

    public UploadGoodsBean(String url, boolean upload) {
        this.url = url;
        this.upload = upload;
    }

    public String getUrl() {
        return url;
    }
}
