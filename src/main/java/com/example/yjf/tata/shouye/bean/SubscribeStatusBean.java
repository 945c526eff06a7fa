/*
 * Holds a flat reply of an int code, an int user_status and a msg. Both ints read 0 when never
 * written.
 */
package com.example.yjf.tata.shouye.bean;
public class SubscribeStatusBean {

    private int code;
    private int user_status;
    private String msg;

    public int getCode() {
        return code;
    }

    public int getUser_status() {
        return user_status;
    }

    public String getMsg() {
        return msg;
    }
}
