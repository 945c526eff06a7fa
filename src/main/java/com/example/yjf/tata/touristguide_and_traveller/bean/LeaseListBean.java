/*
 * Holds a parsed list of rental items: a top-level code and message, and one entry per item with
 * an id, image, title, two prices and a rented value, all kept as strings.
 */
package com.example.yjf.tata.touristguide_and_traveller.bean;

import java.util.List;

/**
 * 租赁商品列表（Lease/lease_list）
 */
public class LeaseListBean {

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
        private String img;
        private String title;
        /**
         * Two separate price fields arrive side by side; this class neither relates nor compares
         * them, so the caller chooses which one to show.
         */
        private String member_ticket_price;
        private String ticket_price;
        private String rented;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getMember_ticket_price() {
            return member_ticket_price;
        }

        public String getTicket_price() {
            return ticket_price;
        }

        public String getRented() {
            return rented;
        }
    }
}
