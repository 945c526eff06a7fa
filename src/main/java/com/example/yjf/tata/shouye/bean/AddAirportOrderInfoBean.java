/*
 * Holds the reply to an order submission: a status code, a message and a data object whose only
 * value is the order number as a string.
 */
package com.example.yjf.tata.shouye.bean;
public class AddAirportOrderInfoBean {

    private int code;
    private AddAirportOrderInfoBean.DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public AddAirportOrderInfoBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String order_number;

        public String getOrder_number() {
            return order_number;
        }
    }
}
