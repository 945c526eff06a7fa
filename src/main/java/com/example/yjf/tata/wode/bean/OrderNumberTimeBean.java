package com.example.yjf.tata.wode.bean;

public class OrderNumberTimeBean {

    private int code;
    private String time;

    public int getCode() {
        return code;
    }

    public String getTime() {
        return time;
    }
}
