package com.example.yjf.tata.wode.bean;

import java.util.List;

/**
 * Answer of home/user_reason (parsed by Gson; fields are the JSON keys).
 */
public class UserReasonBean {

    private int code;
    private List<String> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
