/*
 * Gson model of the order-confirmation data: the goods and seller in shopinfo and a delivery
 * address in address. Either part can be null when its key is missing, and code and msg carry the
 * result.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

import java.util.List;

/**
 * Answer of shop/orderaddinfo (parsed by Gson; fields are the JSON keys).
 */
public class OrderAddInfoBean {

    /**
     * 0 when the key is absent.
     */
    private int code;
    /**
     * Goods and seller details for the order being placed.
     */
    private ShopinfoBean shopinfo;
    /**
     * A single address object; null when the key is absent.
     */
    private OrderAddInfoBean.AddressBean address;
    private String msg;

    public int getCode() {
        return code;
    }

    public ShopinfoBean getShopinfo() {
        return shopinfo;
    }

    public OrderAddInfoBean.AddressBean getAddress() {
        return address;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Goods name and image, seller name and image, member price, spec, after-sales terms, stock
     * and shipping values.
     */
    public static class ShopinfoBean {

        private String shop_img;
        private String shop_name;
        private String business_img;
        private String business_name;
        private String member_price;
        /**
         * The spec comes as one string, not a list.
         */
        private String guige;
        /**
         * After-sales terms as a list of strings; null when absent.
         */
        private List<String> shouhou;
        /**
         * Stock count kept as a string, so any comparison needs parsing first.
         */
        private String commodity_stocks;
        private String free_price;
        /**
         * free_price and free_shipping are both strings and are returned as sent.
         */
        private String free_shipping;
        private String area_market;

        public String getShop_img() {
            return shop_img;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getBusiness_img() {
            return business_img;
        }

        public String getBusiness_name() {
            return business_name;
        }

        public String getMember_price() {
            return member_price;
        }

        public String getGuige() {
            return guige;
        }

        public List<String> getShouhou() {
            return shouhou;
        }

        public String getCommodity_stocks() {
            return commodity_stocks;
        }

        public String getFree_price() {
            return free_price;
        }

        public String getFree_shipping() {
            return free_shipping;
        }

        public String getArea_market() {
            return area_market;
        }
    }

    /**
     * Same address fields as DiZhiListBean.ContentBean but read-only, since this bean is only
     * displayed.
     */
    public static class AddressBean {

        private String user_coun;
        private String user_city;
        private String user_prov;
        private String address_details;
        private String id;
        private String user_name;
        private String user_phone;

        public String getUser_coun() {
            return user_coun;
        }

        public String getUser_city() {
            return user_city;
        }

        public String getUser_prov() {
            return user_prov;
        }

        public String getAddress_details() {
            return address_details;
        }

        public String getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_phone() {
            return user_phone;
        }
    }
}
