/*
 * Carries a code and a list of ContentBean rows, each with an image, title, feature label, agency
 * name and price, all as text. No field is assigned inside the class.
 */
package com.example.yjf.tata.zijia.bean;

import java.util.List;

public class DingZhiListBean {
    private int code;
    /**
     * Stays null, not empty, when absent. price is text and needs parsing before any arithmetic.
     */
    private List<ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String carousel_img;
        private String title;
        private String feature_lable;
        private String travel_agency_name;
        private String price;

        public String getCarousel_img() {
            return carousel_img;
        }

        public String getTitle() {
            return title;
        }

        public String getFeature_lable() {
            return feature_lable;
        }

        public String getTravel_agency_name() {
            return travel_agency_name;
        }

        public String getPrice() {
            return price;
        }
    }
}
