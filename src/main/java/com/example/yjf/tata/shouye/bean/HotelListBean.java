/*
 * Reply with a code and a list of hotels, each an id, name, grade, distance, address, per-capita
 * figure and image, all read-only Strings.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class HotelListBean {

    private int code;
    private List<HotelListBean.ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<HotelListBean.ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String id;
        private String hotel_name;
        private String hotel_grade;
        /**
         * distance and per_capita are Strings, so sorting by them needs parsing first; compared as
         * text, "12" sorts before "9".
         */
        private String distance;
        private String address;
        private String per_capita;
        private String hotel_img;

        public String getId() {
            return id;
        }

        public String getHotel_name() {
            return hotel_name;
        }

        public String getHotel_grade() {
            return hotel_grade;
        }

        public String getDistance() {
            return distance;
        }

        public String getAddress() {
            return address;
        }

        public String getPer_capita() {
            return per_capita;
        }

        public String getHotel_img() {
            return hotel_img;
        }
    }
}
