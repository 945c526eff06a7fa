/*
 * Carries a code, a msg text and a list of ContentBean places. Each place has an id, title,
 * distance, area, prices, type fields, image, coordinates and address. No field is assigned inside
 * the class, so the list and any String can be null. Numbers other than id arrive as text.
 */
package com.example.yjf.tata.zijia.bean;

import java.util.List;

public class TaTaPoiBean {
    private int code;
    private List<TaTaPoiBean.ContentBean> content;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<TaTaPoiBean.ContentBean> getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public static class ContentBean {
        /**
         * The only int field in a place, so a missing id reads as 0 rather than null.
         */
        private int id;
        private String title;
        /**
         * A raw text value. Any unit or formatting it carries is left to the reader to handle.
         */
        private String distance;
        private String area_name;
        /**
         * ticket_price and member_price are separate strings, so compare them numerically only
         * after parsing both.
         */
        private String ticket_price;
        private String member_price;
        private String free;
        private String admission_ticket;
        private String spot_type;
        private String hyr;
        private String scenery_img;
        private String vip_name;
        private String kf_type;
        /**
         * Coordinates are text. Double.parseDouble throws NullPointerException on null and
         * NumberFormatException on a bad format.
         */
        private String latitude;
        private String longitude;
        private String address;
        private String type_id;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDistance() {
            return distance;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getTicket_price() {
            return ticket_price;
        }

        public String getMember_price() {
            return member_price;
        }

        public String getFree() {
            return free;
        }

        public String getAdmission_ticket() {
            return admission_ticket;
        }

        public String getSpot_type() {
            return spot_type;
        }

        public String getHyr() {
            return hyr;
        }

        public String getScenery_img() {
            return scenery_img;
        }

        public String getVip_name() {
            return vip_name;
        }

        public String getKf_type() {
            return kf_type;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getAddress() {
            return address;
        }

        public String getType_id() {
            return type_id;
        }
    }
}
