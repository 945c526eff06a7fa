package com.example.yjf.tata.main;

/**
 * Userinfo/getVerifyCode 的返回
 */
public class YanZhengMaBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
