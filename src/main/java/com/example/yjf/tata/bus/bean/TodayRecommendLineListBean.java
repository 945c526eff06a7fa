/*
 * Read-only holder for a page of bus lines, as parsed by SearchTravelBusListActivity: a code that
 * is 1 on success, a message shown on failure, and one row per line.
 */
package com.example.yjf.tata.bus.bean;

import java.util.List;

public class TodayRecommendLineListBean {
    private int code;
    private List<TodayRecommendLineListBean.DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<TodayRecommendLineListBean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        /**
         * The booking button passes this id to the membership check and then on to the purchase
         * screen.
         */
        private String id;
        private String departure;
        private String sta_name;
        /**
         * Kept as a string like every other row field, so the list shows it exactly as received.
         */
        private String member_price;
        private String number;
        private String end_name;
        private String bus;
        private String img;

        public String getId() {
            return id;
        }

        public String getDeparture() {
            return departure;
        }

        public String getSta_name() {
            return sta_name;
        }

        public String getMember_price() {
            return member_price;
        }

        public String getNumber() {
            return number;
        }

        public String getEnd_name() {
            return end_name;
        }

        public String getBus() {
            return bus;
        }

        public String getImg() {
            return img;
        }
    }
}
