/*
 * The outer class holds no state, and DataBean is its only member. Each DataBean is one item of
 * read-only Strings: image, type, title, two prices, a ticket_id, coordinates, a url and a
 * jump_id.
 */
package com.example.yjf.tata.shouye.bean;
public class HomeBannerRecommendSpotBean {

    public static class DataBean {

        private String image;
        private String type;
        private String title;
        private String vip_price;
        private String sale_price;
        private String ticket_id;
        /**
         * Latitude and longitude are Strings, so they must be parsed into numbers before any
         * distance or map use, and parsing fails on null or non-numeric text.
         */
        private String latitude;
        private String longitude;
        private String url;
        private String jump_id;

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getVip_price() {
            return vip_price;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getTicket_id() {
            return ticket_id;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getUrl() {
            return url;
        }

        public String getJump_id() {
            return jump_id;
        }
    }
}
