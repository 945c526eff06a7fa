/*
 * Wraps an int status and a flat list of ListBean rows whose fourteen fields are all strings. Only
 * getters exist, so no method here changes a row after it is filled.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class YuYueListBean {

    private int status;
    private List<YuYueListBean.ListBean> list;

    public int getStatus() {
        return status;
    }

    /**
     * Null when no list was set, so iterate only after a check.
     */
    public List<YuYueListBean.ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String scenic_num;
        private String id;
        private String real_name;
        private String scenic_id;
        private String scenery_img;
        private String biao_price;
        private String ticket_type;
        private String ticket_name;
        private String distance;
        private String coupon;
        private String cantuan_num;
        private String class_style;
        /**
         * ticket_price and biao_price are both strings, so comparing or subtracting them needs
         * parsing first, and a non-numeric value would make that parse fail.
         */
        private String ticket_price;
        private String sj;

        public String getScenic_num() {
            return scenic_num;
        }

        public String getId() {
            return id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getScenic_id() {
            return scenic_id;
        }

        public String getScenery_img() {
            return scenery_img;
        }

        public String getBiao_price() {
            return biao_price;
        }

        public String getTicket_type() {
            return ticket_type;
        }

        public String getTicket_name() {
            return ticket_name;
        }

        /**
         * Returned exactly as stored; no unit or rounding is applied here.
         */
        public String getDistance() {
            return distance;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getCantuan_num() {
            return cantuan_num;
        }

        public String getClass_style() {
            return class_style;
        }

        public String getTicket_price() {
            return ticket_price;
        }

        public String getSj() {
            return sj;
        }
    }
}
