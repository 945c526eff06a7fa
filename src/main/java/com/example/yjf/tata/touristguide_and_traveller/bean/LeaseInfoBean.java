/*
 * Read-only holder for one rental item's details, parsed from a response whose top level has a
 * code, a message and a data block.
 */
package com.example.yjf.tata.touristguide_and_traveller.bean;

/**
 * 租赁商品详情（Lease/lease_info）
 */
public class LeaseInfoBean {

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

        /**
         * The three capture_ fields form their own group of id, image and name, apart from the
         * item's own img and title.
         */
        private String capture_id;
        private String capture_img;
        private String capture_name;
        private String dec;
        private String img;
        /**
         * The price stays a string; callers parse it when they need a number.
         */
        private String ticket_price;
        private String title;

        public String getCapture_id() {
            return capture_id;
        }

        public String getCapture_img() {
            return capture_img;
        }

        public String getCapture_name() {
            return capture_name;
        }

        public String getDec() {
            return dec;
        }

        public String getImg() {
            return img;
        }

        public String getTicket_price() {
            return ticket_price;
        }

        public String getTitle() {
            return title;
        }
    }
}
