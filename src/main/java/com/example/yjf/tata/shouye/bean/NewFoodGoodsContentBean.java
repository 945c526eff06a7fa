/*
 * Carries a reply with an int code and one DataBean of location, ticket and price fields plus two
 * string lists, all exposed only through getters. Nothing here assigns a field, so missing values
 * read as null, or 0 for code.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class NewFoodGoodsContentBean {

    private int code;
    private NewFoodGoodsContentBean.DataBean data;

    public int getCode() {
        return code;
    }

    public NewFoodGoodsContentBean.DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * latitude and longitude are strings, so map or distance code must parse them, and a null
         * or malformed value makes that parse throw.
         */
        private String latitude;
        private String longitude;
        private String scenic_spot_name;
        private String address;
        private String ticket_id;
        private String ticket_type;
        private String img_info;
        private String refund_ticket;
        private String used_after_reservation;
        /**
         * Both prices are text too, so the same parsing rule holds before any comparison.
         */
        private String member_ticket_price;
        private String ticket_price;
        /**
         * scenic_dec and gm_dec hold strings in the order received. A list that was never written
         * is null, not empty, so check for null before iterating.
         */
        private List<String> scenic_dec;
        private List<String> gm_dec;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getScenic_spot_name() {
            return scenic_spot_name;
        }

        public String getAddress() {
            return address;
        }

        public String getTicket_id() {
            return ticket_id;
        }

        public String getTicket_type() {
            return ticket_type;
        }

        public String getImg_info() {
            return img_info;
        }

        public String getRefund_ticket() {
            return refund_ticket;
        }

        public String getUsed_after_reservation() {
            return used_after_reservation;
        }

        public String getMember_ticket_price() {
            return member_ticket_price;
        }

        public String getTicket_price() {
            return ticket_price;
        }

        public List<String> getScenic_dec() {
            return scenic_dec;
        }

        public List<String> getGm_dec() {
            return gm_dec;
        }
    }
}
