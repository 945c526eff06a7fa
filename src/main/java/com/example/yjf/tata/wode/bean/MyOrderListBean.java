/*
 * Describes one reply that lists orders: a numeric status, a message, and a list of order entries
 * that each carry many text fields. The class has no parsing code of its own. Its private fields
 * and implicit no-argument constructor are the shape that reflection-based JSON binders such as
 * Gson fill, with each field name being the JSON key it receives. Renaming a field therefore drops
 * that value silently instead of failing. Unlike the other replies here, the top level is keyed
 * status and list rather than code plus data or content.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

public class MyOrderListBean {

    /**
     * A primitive int, so an absent or null status reads as 0.
     */
    private int status;
    private String msg;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, not a copy. It is null when the key was absent, and any
     * changes made through it show up in this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so a binder can create entries without an outer MyOrderListBean.
     */
    public static class ListBean {

        private String id;
        private String sys_time;
        private String order_number;
        private String order_type;
        private String order_status;
        private String pay_status;
        private String user_id;
        private String order_receiving;
        private String gatewayType;//支付方式
        /**
         * All amounts, counts and times from here on are Strings, so a JSON number like 88 arrives
         * as "88". Sorting or summing needs parsing first, because text order differs from numeric
         * order: "9" sorts after "10".
         */
        private String total_price;
        private String order_title;
        private String order_name;
        private String num;
        private String detailed;
        /**
         * Expected as a JSON array of strings; when the key is absent the field is null, not an
         * empty list.
         */
        private List<String> order_fu_list;
        private String order_img;
        private String yx_time;
        private String type_name;
        private String shop_img;
        private String subscribe_id;


        private String buy_price;
        private String price_type;
        private String ticket_id;

        private String lxp_id;
        private String scenic_type;
        private String seller_id;

        /**
         * Getters and setters only hand over the reference or value. None of them validates, trims
         * or converts, so a null from the JSON passes straight through to callers.
         */
        public String getLxp_id() {
            return lxp_id;
        }

        public void setLxp_id(String lxp_id) {
            this.lxp_id = lxp_id;
        }

        public String getScenic_type() {
            return scenic_type;
        }

        public void setScenic_type(String scenic_type) {
            this.scenic_type = scenic_type;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getSubscribe_id() {
            return subscribe_id;
        }

        public void setSubscribe_id(String subscribe_id) {
            this.subscribe_id = subscribe_id;
        }

        public String getBuy_price() {
            return buy_price;
        }

        public void setBuy_price(String buy_price) {
            this.buy_price = buy_price;
        }

        public String getPrice_type() {
            return price_type;
        }

        public void setPrice_type(String price_type) {
            this.price_type = price_type;
        }

        public String getTicket_id() {
            return ticket_id;
        }

        public void setTicket_id(String ticket_id) {
            this.ticket_id = ticket_id;
        }

        public String getOrder_img() {
            return order_img;
        }

        public void setOrder_img(String order_img) {
            this.order_img = order_img;
        }

        public String getShop_img() {
            return shop_img;
        }

        public void setShop_img(String shop_img) {
            this.shop_img = shop_img;
        }

        /**
         * Hands out the live list, so callers that add or remove items change this order entry.
         */
        public List<String> getOrder_fu_list() {
            return order_fu_list;
        }

        public void setOrder_fu_list(List<String> order_fu_list) {
            this.order_fu_list = order_fu_list;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getOrder_receiving() {
            return order_receiving;
        }

        public void setOrder_receiving(String order_receiving) {
            this.order_receiving = order_receiving;
        }

        public String getGatewayType() {
            return gatewayType;
        }

        public void setGatewayType(String gatewayType) {
            this.gatewayType = gatewayType;
        }

        public String getSys_time() {
            return sys_time;
        }

        public void setSys_time(String sys_time) {
            this.sys_time = sys_time;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getOrder_title() {
            return order_title;
        }

        public void setOrder_title(String order_title) {
            this.order_title = order_title;
        }

        public String getOrder_name() {
            return order_name;
        }

        public void setOrder_name(String order_name) {
            this.order_name = order_name;
        }

        /**
         * num is text, so a count like 2 must be parsed before use. Integer.parseInt throws
         * NumberFormatException on null or on text that is not a whole number.
         */
        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getDetailed() {
            return detailed;
        }

        public void setDetailed(String detailed) {
            this.detailed = detailed;
        }

        public String getYx_time() {
            return yx_time;
        }

        public void setYx_time(String yx_time) {
            this.yx_time = yx_time;
        }

        public String getType_name() {
            return type_name;
        }

        /**
         * Setting type_name changes only this entry; nothing else in the class reads it.
         */
        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
