/*
 * Read-only holder for a price reply: a status code and a data object whose single price stays a
 * string.
 */
package com.example.yjf.tata.bus.bean;

public class BusTicketsPriceBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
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
