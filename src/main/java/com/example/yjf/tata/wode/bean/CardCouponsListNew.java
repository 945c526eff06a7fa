/*
 * Holds the coupon-list reply: a result code and msg, and a data part with the coupon rows plus
 * image-URL and text lists for the page. It has only getters, so keys missing from the JSON leave
 * Strings and lists null and code at 0.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

/**
 * Answer of Coupon/coupon_listnew (parsed by Gson; fields are the JSON keys).
 */
public class CardCouponsListNew {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private List<ListBean> list;
        private List<String> img_url;
        private List<String> dex_info;
        /**
         * A single string, unlike img_url and dex_info, which are lists.
         */
        private String bottom_info;

        public List<ListBean> getList() {
            return list;
        }

        public List<String> getImg_url() {
            return img_url;
        }

        public List<String> getDex_info() {
            return dex_info;
        }

        public String getBottom_info() {
            return bottom_info;
        }

        public static class ListBean {

            private String coupon_name;
            private String end_time;
            private String details;
            /**
             * The amount is kept as a String, so callers that compute with it must parse it first.
             */
            private String offset_money;

            public String getCoupon_name() {
                return coupon_name;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getDetails() {
                return details;
            }

            public String getOffset_money() {
                return offset_money;
            }
        }
    }
}
