/*
 * Holds the parsed reply with no code or msg field, so callers have no status to check and must
 * rely on content being non-null. The root holds a single ContentBean of twenty-one fields: twenty
 * strings and one long order_time. Gson fills each field from the same-named key, and the types
 * expose getters only. Missing strings stay null.
 */
package com.example.yjf.tata.wode.bean;

/**
 * Answer of tt/tt_order/showorderinfomation.do (parsed by Gson; fields are the JSON keys).
 */
public class WdDingDanContentBean {

    private WdDingDanContentBean.ContentBean content;

    public WdDingDanContentBean.ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private String shop_name;
        /**
         * shop_price, num and pay_price are strings; multiplying "12.5" by "2", for example, needs
         * both converted before computing.
         */
        private String shop_price;
        private String num;
        private String pay_price;
        private String shop_img;
        private String buyer_nike_name;
        private String user_id;
        private String address_details;
        private String user_phone;
        private String courier_number;
        /**
         * order_time is a long, so a missing key yields 0L, which cannot be told apart from a sent
         * 0.
         */
        private long order_time;
        private String tt_number;
        /**
         * order_status and payment_status are separate strings; compare each with equals.
         */
        private String order_status;
        private String order_number;
        private String payment_status;
        private String user_name;
        private String seller_shop_name;
        /**
         * user_prov, user_city, user_coun and address_details are separate keys; joining them with
         * + needs a null check on each, or the text "null" appears in the result.
         */
        private String user_prov;
        private String user_city;
        private String user_coun;
        private String seller_phone;

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getNum() {
            return num;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getShop_img() {
            return shop_img;
        }

        public String getBuyer_nike_name() {
            return buyer_nike_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getAddress_details() {
            return address_details;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getCourier_number() {
            return courier_number;
        }

        public long getOrder_time() {
            return order_time;
        }

        public String getTt_number() {
            return tt_number;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getPayment_status() {
            return payment_status;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getSeller_shop_name() {
            return seller_shop_name;
        }

        public String getUser_prov() {
            return user_prov;
        }

        public String getUser_city() {
            return user_city;
        }

        public String getUser_coun() {
            return user_coun;
        }

        public String getSeller_phone() {
            return seller_phone;
        }
    }
}
