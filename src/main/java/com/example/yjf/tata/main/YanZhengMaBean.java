/*
 * Holds the verification-code response: a status code, a message that the login screen shows as a
 * toast, and content.
 */
package com.example.yjf.tata.main;

/**
 * Userinfo/getVerifyCode 的返回
 */
public class YanZhengMaBean {

    private int code;
    private String msg;
    private String content;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getContent() {
        return content;
    }
}
