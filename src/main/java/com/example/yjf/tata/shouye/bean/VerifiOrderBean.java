/*
 * Two strings, order_num and type, each read through a getter with no way to change them here.
 */
package com.example.yjf.tata.shouye.bean;
public class VerifiOrderBean {

    private String order_num;
    private String type;

    public String getOrder_num() {
        return order_num;
    }

    public String getType() {
        return type;
    }
}
