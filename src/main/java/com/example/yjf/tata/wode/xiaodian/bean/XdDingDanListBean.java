/*
 * Gson model of the shop's order list, read by XdOrderAdapter one ListBean per row.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

import java.util.List;

/**
 * Answer of shop/shop_ttorderlist (parsed by Gson; fields are the JSON keys).
 */
public class XdDingDanListBean {

    /**
     * Top-level array with no status field; null when the key is missing.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order row: number, goods name and image, spec, quantity, paid price, state code, buyer.
     */
    public static class ListBean {

        private String order_number;
        private String shop_name;
        private String shop_img;
        private String guige_info;
        /**
         * Quantity as a string; the adapter shows it after an x.
         */
        private String num;
        private String pay_price;
        /**
         * Numeric state code as a string; XdOrderAdapter.stateName maps 1 to 7 to names and shows
         * anything else as empty.
         */
        private String type_name;
        /**
         * Buyer name and phone arrive together in one string.
         */
        private String user_name_phone;

        public String getOrder_number() {
            return order_number;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_img() {
            return shop_img;
        }

        public String getGuige_info() {
            return guige_info;
        }

        public String getNum() {
            return num;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getType_name() {
            return type_name;
        }

        public String getUser_name_phone() {
            return user_name_phone;
        }
    }
}
