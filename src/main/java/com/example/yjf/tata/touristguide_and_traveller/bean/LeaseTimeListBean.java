/*
 * Holds a parsed list of rental durations, each with an id, a name, a price and a deposit, under
 * the shared code and message keys.
 */
package com.example.yjf.tata.touristguide_and_traveller.bean;

import java.util.List;

/**
 * 租赁时长列表（Lease/lease_time_list）
 */
public class LeaseTimeListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        /**
         * Price and deposit are both strings, so adding them for a total needs parsing first.
         */
        private String ticket_price;
        private String deposit;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTicket_price() {
            return ticket_price;
        }

        public String getDeposit() {
            return deposit;
        }
    }
}
