/*
 * Holds the withdrawal-description reply; missing keys leave code at 0 and data null.
 */
package com.example.yjf.tata.wode.bean;

/**
 * Answer of Agent/withdrawal_dec (parsed by Gson; fields are the JSON keys).
 */
public class CashDesBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both fields are plain Strings, shown as returned; no date parsing happens here.
         */
        private String withdrawal_date;
        private String withdrawal_info;

        public String getWithdrawal_date() {
            return withdrawal_date;
        }

        public String getWithdrawal_info() {
            return withdrawal_info;
        }
    }
}
