package com.example.yjf.tata.shouye.bean;

/**
 * One "label: value" row of an order's details (order number, time, ...).
 */
public class OrderListBeanInfo {

    private String name;
    private String value;

    public OrderListBeanInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
