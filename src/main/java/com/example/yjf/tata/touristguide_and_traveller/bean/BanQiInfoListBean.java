/*
 * Holds a parsed list response made of a code, a message and one entry per item, and each entry
 * carries an id, a title and a member price.
 */
package com.example.yjf.tata.touristguide_and_traveller.bean;

import java.util.List;

/**
 * 班期列表（Itinerary/travel_list）
 */
public class BanQiInfoListBean {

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
        /**
         * Kept as a string, so any arithmetic needs parsing by the caller.
         */
        private String member_ticket_price;
        private String title;

        public String getId() {
            return id;
        }

        public String getMember_ticket_price() {
            return member_ticket_price;
        }

        public String getTitle() {
            return title;
        }
    }
}
