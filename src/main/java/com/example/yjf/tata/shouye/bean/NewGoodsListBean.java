/*
 * Holds a reply with an int status, a market_img string and a list of ListBean goods entries, each
 * a flat group of strings read by getters. Its reply field is status rather than code.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class NewGoodsListBean {

    private int status;
    private List<NewGoodsListBean.ListBean> list;
    private String market_img;

    public int getStatus() {
        return status;
    }

    public List<NewGoodsListBean.ListBean> getList() {
        return list;
    }

    public String getMarket_img() {
        return market_img;
    }

    public static class ListBean {

        private String id;
        private String shop_img;
        private String shop_name;
        private String city_name;
        /**
         * member_price and market_price are strings, so working out a discount or comparing them
         * needs both parsed first.
         */
        private String member_price;
        private String market_price;
        private String type;

        public String getId() {
            return id;
        }

        public String getShop_img() {
            return shop_img;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getMember_price() {
            return member_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getType() {
            return type;
        }
    }
}
