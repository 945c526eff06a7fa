/*
 * Holds a flat reply of an int status and three strings, qr_code, members_day and msg, which can
 * be read only through getters.
 */
package com.example.yjf.tata.shouye.bean;
public class PayorderBean {

    private int status;
    private String members_day;
    private String qr_code;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMembers_day() {
        return members_day;
    }

    public String getQr_code() {
        return qr_code;
    }

    public String getMsg() {
        return msg;
    }
}
