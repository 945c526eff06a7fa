/*
 * Reply with a code, a msg and a single data object holding an id, user name, head image, two
 * pt_time strings, a member price and a dec_name list of strings.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;

/**
 * 参团信息（Itinerary/ct_info）
 */
public class ItineraryCtInfoBean {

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

        private String id;
        private String user_name;
        private String head_img;
        private String pt_time;
        /**
         * pt_time and pt_time_all are independent Strings; nothing here derives one from the
         * other.
         */
        private String pt_time_all;
        private String member_ticket_price;
        /**
         * Null when absent. The getter returns this same list, so changing the returned list
         * changes this bean.
         */
        private List<String> dec_name;

        public String getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getPt_time() {
            return pt_time;
        }

        public String getPt_time_all() {
            return pt_time_all;
        }

        public String getMember_ticket_price() {
            return member_ticket_price;
        }

        public List<String> getDec_name() {
            return dec_name;
        }
    }
}
