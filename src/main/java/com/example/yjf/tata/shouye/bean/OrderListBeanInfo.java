package com.example.yjf.tata.shouye.bean;
public class OrderListBeanInfo {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
