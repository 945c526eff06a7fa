/*
 * Holds parsed order-form info for a route: a code and message, plus a data block with the title
 * and two member price strings.
 */
package com.example.yjf.tata.touristguide_and_traveller.bean;

/**
 * 旅行下单信息（Itinerary/orderadd_infonew）
 */
public class LvXingOrderContentBean {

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

        private String member_ticket_price;
        /**
         * member_ticket_z is kept beside member_ticket_price as another string; nothing here
         * combines them.
         */
        private String member_ticket_z;
        private String title;

        public String getMember_ticket_price() {
            return member_ticket_price;
        }

        public String getMember_ticket_z() {
            return member_ticket_z;
        }

        public String getTitle() {
            return title;
        }
    }
}
