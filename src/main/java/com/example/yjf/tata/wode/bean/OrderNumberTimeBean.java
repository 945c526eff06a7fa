package com.example.yjf.tata.wode.bean;

/**
 * Answer of Scenic/ordernumbertime (parsed by Gson; fields are the JSON keys).
 */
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
