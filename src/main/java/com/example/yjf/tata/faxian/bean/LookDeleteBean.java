package com.example.yjf.tata.faxian.bean;

public class LookDeleteBean {
    private String code;
    private int content;

    public String getCode() {
        return code;
    }

    public int getContent() {
        return content;
    }
}
