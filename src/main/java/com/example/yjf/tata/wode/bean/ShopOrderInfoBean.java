/*
 * Holds one shop order response: a top-level result code and message wrap a single ContentBean
 * with the order's buyer, seller, product, price, shipping and location values. Every value except
 * the code and order_fu_list is kept as a String exactly as set, with no parsing or validation.
 * Numbers and coordinates must be converted by whoever reads them. There is no shared or static
 * state. Only getGatewayType changes what it returns, turning null or empty into an empty string.
 */
package com.example.yjf.tata.wode.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * The outer envelope: code and msg describe the result and content carries the payload. Content
 * stays null until something sets it, so a chain like getContent().getPay_price() needs a null
 * check first.
 */
public class ShopOrderInfoBean {

    /**
     * This is a primitive int, so an unset code reads as 0 and can't be told apart from an
     * explicit 0.
     */
    private int code;
    private String msg;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * As a static nested class it needs no outer instance and holds no reference to one, so it can
     * be built and passed around on its own.
     */
    public static class ContentBean {

        private String user_id;
        private String guige_info;
        /**
         * Held as text, so arithmetic needs a parse first: Integer.parseInt("2") gives 2. Null or
         * non-numeric text fails at that parse, not here.
         */
        private String num;
        private String user_name_phone;
        private String recieve_address;
        private String seller_shop_name;
        /**
         * Like shop_price and free_price, this is a String with no format enforced. Comparing two
         * prices as Strings orders them by characters, so "9.00" sorts after "10.00".
         */
        private String pay_price;
        private String area_market;
        private String shop_name;
        /**
         * The coordinates are two separate Strings. Using them needs both parsed, for example with
         * Double.parseDouble, and no range check is done here.
         */
        private String longitude;
        private String latitude;
        private String order_number;
        private String seller_img;
        private String shop_price;
        private String free_shipping;
        private String market_number;
        private String courier_number;
        private String free_price;
        private String market_type;
        private String refer_id;
        private String type_name;
        /**
         * This is the only collection in the bean. It is null rather than empty until set, and the
         * setter keeps the caller's list reference, so later changes to that list show through the
         * getter.
         */
        private List<String> order_fu_list;
        private String seller_id;
        private String shop_img;
        private String sys_time;
        private String gatewayType;

        public String getArea_market() {
            return area_market;
        }

        public void setArea_market(String area_market) {
            this.area_market = area_market;
        }

        public String getFree_price() {
            return free_price;
        }

        public void setFree_price(String free_price) {
            this.free_price = free_price;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMarket_type() {
            return market_type;
        }

        public void setMarket_type(String market_type) {
            this.market_type = market_type;
        }

        public String getMarket_number() {
            return market_number;
        }

        public void setMarket_number(String market_number) {
            this.market_number = market_number;
        }

        public String getFree_shipping() {
            return free_shipping;
        }

        public void setFree_shipping(String free_shipping) {
            this.free_shipping = free_shipping;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCourier_number() {
            return courier_number;
        }

        public void setCourier_number(String courier_number) {
            this.courier_number = courier_number;
        }

        public String getRefer_id() {
            return refer_id;
        }

        public void setRefer_id(String refer_id) {
            this.refer_id = refer_id;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getSeller_img() {
            return seller_img;
        }

        public void setSeller_img(String seller_img) {
            this.seller_img = seller_img;
        }

        public List<String> getOrder_fu_list() {
            return order_fu_list;
        }

        public void setOrder_fu_list(List<String> order_fu_list) {
            this.order_fu_list = order_fu_list;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getUser_name_phone() {
            return user_name_phone;
        }

        public void setUser_name_phone(String user_name_phone) {
            this.user_name_phone = user_name_phone;
        }

        public String getRecieve_address() {
            return recieve_address;
        }

        public void setRecieve_address(String recieve_address) {
            this.recieve_address = recieve_address;
        }

        public String getSeller_shop_name() {
            return seller_shop_name;
        }

        public void setSeller_shop_name(String seller_shop_name) {
            this.seller_shop_name = seller_shop_name;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_img() {
            return shop_img;
        }

        public void setShop_img(String shop_img) {
            this.shop_img = shop_img;
        }

        public String getGuige_info() {
            return guige_info;
        }

        public void setGuige_info(String guige_info) {
            this.guige_info = guige_info;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getSys_time() {
            return sys_time;
        }

        public void setSys_time(String sys_time) {
            this.sys_time = sys_time;
        }

        /**
         * TextUtils.isEmpty is true for null and for zero length, so null and "" both come back as
         * "". Any other value, even a single space, is returned unchanged. This lets callers use
         * equals on the result without a null check.
         */
        public String getGatewayType() {
            return TextUtils.isEmpty(gatewayType)?"":gatewayType;
        }

        /**
         * Stores the value as given, null included; the empty-string substitution happens only on
         * read.
         */
        public void setGatewayType(String gatewayType) {
            this.gatewayType = gatewayType;
        }
    }
}
