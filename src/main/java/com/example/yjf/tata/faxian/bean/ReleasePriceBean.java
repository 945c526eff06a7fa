/*
 * Holds an int code and a DataBean whose one value, price, is text that must be parsed before any
 * arithmetic.
 */
package com.example.yjf.tata.faxian.bean;

public class ReleasePriceBean {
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
