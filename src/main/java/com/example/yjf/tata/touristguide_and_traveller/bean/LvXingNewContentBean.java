/*
 * Holds the parsed detail of one travel route: a code and message at the top, and a data block of
 * text fields for the route, its descriptions and its shop. CostIInfoFragment reads cost_dec from
 * it and PurchaseInstructionsFragment reads buy_dec, and each fragment sends its own request for
 * the same id.
 */
package com.example.yjf.tata.touristguide_and_traveller.bean;

/**
 * 旅行团详情（Itinerary/infonew）
 */
public class LvXingNewContentBean {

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

        private String attribute;
        private String browse;
        /**
         * dec, cost_dec and buy_dec are three separate description texts; the fee tab shows
         * cost_dec and the purchase-notes tab shows buy_dec.
         */
        private String dec;
        private String dec_img;
        private String cost_dec;
        private String buy_dec;
        private String img;
        private String itinerary;
        private String member_ticket_price;
        private String member_type;
        /**
         * The shop fields sit flat on the data block rather than nested, so the shop's id, image,
         * name and shop_rz each come through their own getter.
         */
        private String shop_id;
        private String shop_img;
        private String shop_name;
        private String shop_rz;
        /**
         * tg and tg_zx_num are passed through as text, with no parsing.
         */
        private String tg;
        private String tg_zx_num;
        private String title;

        public String getAttribute() {
            return attribute;
        }

        public String getBrowse() {
            return browse;
        }

        public String getDec() {
            return dec;
        }

        public String getCost_dec() {
            return cost_dec;
        }

        public String getBuy_dec() {
            return buy_dec;
        }

        public String getDec_img() {
            return dec_img;
        }

        public String getImg() {
            return img;
        }

        public String getItinerary() {
            return itinerary;
        }

        public String getMember_ticket_price() {
            return member_ticket_price;
        }

        public String getMember_type() {
            return member_type;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_img() {
            return shop_img;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_rz() {
            return shop_rz;
        }

        public String getTg() {
            return tg;
        }

        public String getTg_zx_num() {
            return tg_zx_num;
        }

        public String getTitle() {
            return title;
        }
    }
}
