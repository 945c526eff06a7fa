/*
 * Holds a reply with an int code and a list of DataBean goods entries. Each entry has an image,
 * class_name, shop_name, id and two prices, all strings read through getters.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class TeChanListBean {

    private int code;
    private List<TeChanListBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public List<TeChanListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String shop_img;
        private String class_name;
        private String shop_name;
        /**
         * market_price and member_price are text. Showing a saving means parsing both, which
         * throws on null or non-numeric values.
         */
        private String market_price;
        private String member_price;
        private String id;

        public String getShop_img() {
            return shop_img;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getMember_price() {
            return member_price;
        }

        public String getId() {
            return id;
        }
    }
}
