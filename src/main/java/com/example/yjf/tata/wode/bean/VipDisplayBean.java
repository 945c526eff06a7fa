/*
 * Gson model with a code and a DataBean holding a single dec string; both data and dec may be
 * null.
 */
package com.example.yjf.tata.wode.bean;

public class VipDisplayBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String dec;

        public String getDec() {
            return dec;
        }
    }
}
