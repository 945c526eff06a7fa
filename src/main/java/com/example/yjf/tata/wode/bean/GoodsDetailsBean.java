/*
 * Holds the goods-detail reply: a status number in place of the code field the other replies use,
 * a msg, a list of info rows and a list of guige specification rows. It has only getters, so
 * absent keys leave lists and Strings null and ints 0. Prices in both parts are Strings.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

/**
 * Answer of shop/info (parsed by Gson; fields are the JSON keys).
 */
public class GoodsDetailsBean {

    private int status;
    /**
     * A list even though it describes one item; callers usually read index 0 and must check that
     * the list is neither null nor empty first.
     */
    private List<InfoBean> info;
    private List<GuigeBean> guige;
    private String msg;

    public int getStatus() {
        return status;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public List<GuigeBean> getGuige() {
        return guige;
    }

    public String getMsg() {
        return msg;
    }

    public static class InfoBean {

        /**
         * Kept as a raw String; this class does not parse the JSON text inside it.
         */
        private String title_pic_json;
        /**
         * market_price and member_price are Strings, so comparing or summing them needs parsing.
         */
        private String market_price;
        private String member_price;
        private String class_name;
        private String person_enterprise_type_name;
        private String url_video;
        private String shop_url;
        private String store_name;
        private String related_user_id;
        private String place_delivery;
        private String shop_name;
        private String shop_info_url;
        /**
         * A String flag; its values are not interpreted here.
         */
        private String free_shipping;
        private String type;

        public String getTitle_pic_json() {
            return title_pic_json;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getMember_price() {
            return member_price;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getPerson_enterprise_type_name() {
            return person_enterprise_type_name;
        }

        public String getUrl_video() {
            return url_video;
        }

        public String getShop_url() {
            return shop_url;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getRelated_user_id() {
            return related_user_id;
        }

        public String getPlace_delivery() {
            return place_delivery;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_info_url() {
            return shop_info_url;
        }

        public String getFree_shipping() {
            return free_shipping;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * One row per specification value, each with its own price, VIP price, stock and id.
     */
    public static class GuigeBean {

        private String guige_value1;
        /**
         * stock is an int and reads as 0 when the key is missing, which looks the same as an
         * out-of-stock variant.
         */
        private int stock;
        private String price;
        private String price_vip;
        private String id;

        public String getGuige_value1() {
            return guige_value1;
        }

        public int getStock() {
            return stock;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_vip() {
            return price_vip;
        }

        public String getId() {
            return id;
        }
    }
}
