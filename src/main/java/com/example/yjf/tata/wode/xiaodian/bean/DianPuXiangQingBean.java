/*
 * Gson model of a shop page: shop info in info and its goods in list. info is an array even though
 * a shop page usually has one shop, so callers pick an element from it.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

import java.util.List;

/**
 * Answer of shop/shop_info (parsed by Gson; fields are the JSON keys).
 */
public class DianPuXiangQingBean {

    /**
     * 0 when the key is absent.
     */
    private int status;
    /**
     * Null when missing, so check it before reading an element.
     */
    private List<InfoBean> info;
    private List<DianPuXiangQingBean.ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public List<DianPuXiangQingBean.ListBean> getList() {
        return list;
    }

    /**
     * One goods card in the shop.
     */
    public static class ListBean {

        private String shop_img;
        private String class_name;
        private String shop_name;
        /**
         * Market and member prices stay strings; any sums need parsing first.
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

    /**
     * The shop's link and display name.
     */
    public static class InfoBean {

        private String shop_url;
        private String store_name;

        public String getShop_url() {
            return shop_url;
        }

        public String getStore_name() {
            return store_name;
        }
    }
}
