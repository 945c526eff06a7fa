/*
 * Holds the parsed reply to placing an order, which two order calls share; besides code and
 * message it carries only the new order number, as a string inside data.
 */
package com.example.yjf.tata.touristguide_and_traveller.bean;

/**
 * 下单返回（Travel/addorder, Itinerary/orderadd_infonew）
 */
public class LvXingOrderBackBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_number;

        public String getOrder_number() {
            return order_number;
        }
    }
}
