/*
 * Read-only reply with a status code and a message; nothing here sets either field, so both keep
 * their defaults (0 and null) unless filled from outside.
 */
package com.example.yjf.tata.shouye.bean;

/**
 * 只带状态的返回（status 为 200 表示成功）
 */
public class BaseWangBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
