package com.example.yjf.tata.base.bean;

/**
 * index/version：最新版本，code 为 0 时 versionCode 有效
 */
public class CheckUpdateBean {

    private int code;
    private String msg;
    private int versionCode;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
