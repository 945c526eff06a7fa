/*
 * Holds a parsed price reply that two order-price calls share: code and message sit at the top,
 * with a single price string inside data that callers must parse themselves.
 */
package com.example.yjf.tata.touristguide_and_traveller.bean;

/**
 * 订单价格（Travel/order_price, Itinerary/order_pricenew）
 */
public class LvXingGetPriceBean {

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

        private String price;

        public String getPrice() {
            return price;
        }
    }
}
