/*
 * Holds a parsed route list: a code, a message and one entry per route. Each entry has twelve
 * fields, all strings, covering ids, type, title, cover image, area, prices, browse count and shop
 * info.
 */
package com.example.yjf.tata.touristguide_and_traveller.bean;

import java.util.List;

/**
 * 旅行线路列表（Itinerary/indexclasslist）
 */
public class NewLvXingListBean {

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
         * Each entry carries two identifiers, id and ticket_id, and exposes them separately.
         */
        private String ticket_id;
        private String type;
        private String tg;
        private String title;
        private String cover_img;
        private String area_name;
        private String attribute;
        /**
         * biao_price and member_ticket_price are two price strings side by side; no parsing or
         * choice between them happens here.
         */
        private String biao_price;
        private String browse;
        private String member_ticket_price;
        /**
         * shop_info arrives as one string, not as a nested object.
         */
        private String shop_info;

        public String getId() {
            return id;
        }

        public String getTicket_id() {
            return ticket_id;
        }

        public String getType() {
            return type;
        }

        public String getTg() {
            return tg;
        }

        public String getTitle() {
            return title;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getAttribute() {
            return attribute;
        }

        public String getBiao_price() {
            return biao_price;
        }

        public String getBrowse() {
            return browse;
        }

        public String getMember_ticket_price() {
            return member_ticket_price;
        }

        public String getShop_info() {
            return shop_info;
        }
    }
}
