/*
 * Carries a code and one ContentBean with a hotel's name, coordinates, address, phone, access
 * time, per-capita value and image list. No field is assigned inside the class, so content and
 * each of its fields can be null.
 */
package com.example.yjf.tata.zijia.bean;

import java.util.List;

public class HotelContentBean {
    private int code;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * Coordinates are text, so they must be parsed before they are put on a map.
         */
        private String latitude;
        private String longitude;
        private String hotel_name;
        private String access_time;
        private String per_capita;
        /**
         * Each ListImgBean holds one img string. The list is null, not empty, when absent.
         */
        private List<ListImgBean> list_img;
        private String address;
        private String phone;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getHotel_name() {
            return hotel_name;
        }

        public String getAccess_time() {
            return access_time;
        }

        public String getPer_capita() {
            return per_capita;
        }

        public List<ListImgBean> getList_img() {
            return list_img;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public static class ListImgBean {
            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}
