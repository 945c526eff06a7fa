/*
 * Holds a reply of a status code, a message and a payload under content rather than data, carrying
 * an order number and an order deduction, both strings; content stays null if the reply has no
 * such object.
 */
package com.example.yjf.tata.shouye.bean;
public class AddticketorderinfoBean {

    private int code;
    private AddticketorderinfoBean.ContentBean content;
    private String msg;

    public int getCode() {
        return code;
    }

    public AddticketorderinfoBean.ContentBean getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public static class ContentBean {

        private String order_number;
        private String order_deduction;

        public String getOrder_number() {
            return order_number;
        }

        public String getOrder_deduction() {
            return order_deduction;
        }
    }
}
