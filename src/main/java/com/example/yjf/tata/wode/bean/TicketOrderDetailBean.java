/*
 * Holds the parsed reply as code and msg wrapping one ContentBean of nine string fields. Gson
 * fills each field from the same-named key, and they are read through getters only.
 */
package com.example.yjf.tata.wode.bean;

/**
 * Answer of tt/tt_order/ticketordermap.do (parsed by Gson; fields are the JSON keys).
 */
public class TicketOrderDetailBean {

    private int code;
    private ContentBean content;
    private String msg;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public static class ContentBean {

        /**
         * pay_status and t_status are separate string keys, so check each with equals; either may
         * be null.
         */
        private String pay_status;
        private String t_status;
        private String order_num;
        /**
         * pay_price and total_price are text; parse them before comparing, since "100" sorts
         * before "20" as text.
         */
        private String pay_price;
        private String total_price;
        private String order_name;
        private String buy_num;
        private String title;
        /**
         * add_time is kept as the server's text, with no parsing here.
         */
        private String add_time;

        public String getPay_status() {
            return pay_status;
        }

        public String getT_status() {
            return t_status;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getOrder_name() {
            return order_name;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public String getTitle() {
            return title;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
