/*
 * Holds an int code, a msg string and a ContentBean carrying order_number and pay_price as text;
 * content stays null if never filled.
 */
package com.example.yjf.tata.faxian.tencentlive.bean;

public class RechargeCoinBean {
    private int code;
    private ContentBean content;
    private String msg;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public static class ContentBean {
        private String order_number;
        private String pay_price;

        public String getOrder_number() {
            return order_number;
        }

        public String getPay_price() {
            return pay_price;
        }
    }
}
