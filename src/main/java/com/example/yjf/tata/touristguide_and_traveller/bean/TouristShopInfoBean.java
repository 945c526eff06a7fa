/*
 * Holds parsed shop details: a code and message at the top, and a data block with the shop's add
 * time, area, description, institution, languages and image, all as strings.
 */
package com.example.yjf.tata.touristguide_and_traveller.bean;

/**
 * 导游店铺信息（Itinerary/shop_info）
 */
public class TouristShopInfoBean {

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

        private String add_time;
        private String area_name;
        private String dec;
        private String institution;
        /**
         * languages is one string, not a list, so several languages would arrive already joined.
         */
        private String languages;
        private String travel_img;

        public String getAdd_time() {
            return add_time;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getDec() {
            return dec;
        }

        public String getInstitution() {
            return institution;
        }

        public String getLanguages() {
            return languages;
        }

        public String getTravel_img() {
            return travel_img;
        }
    }
}
