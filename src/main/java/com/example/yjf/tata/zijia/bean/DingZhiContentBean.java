/*
 * Holds a server response made of a message, a numeric status code and one content object carrying
 * product detail fields. Both classes are plain holders whose getters and setters read and write a
 * field with no checks, conversion or copying, so null strings and zero ints pass through as
 * stored.
 */
package com.example.yjf.tata.zijia.bean;

public class DingZhiContentBean {
    private String msg;
    /**
     * An int, so it reads 0 until set, and a code of 0 cannot be told apart from one that was
     * never set.
     */
    private int code;
    /**
     * Stays null until set, so readers must check it before reaching the nested fields.
     */
    private ContentBean content;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static, so it can be created on its own without an outer DingZhiContentBean instance.
     */
    public static class ContentBean {
        /**
         * id and t_id are ints and default to 0, while the other fields are strings and default to
         * null.
         */
        private int id;
        private String title;
        /**
         * add_time is held as raw text, with no date parsing.
         */
        private String add_time;
        private String carousel_img;
        private String wantto_people;
        private String feature_lable;
        /**
         * price is kept as text, so any arithmetic needs the caller to parse it first, for example
         * with BigDecimal.
         */
        private String price;
        private String use_explain;
        private String cost_explain;
        private String product_content;
        private String travel_agency_name;
        private int t_id;
        private String travel_agency_url;
        private String purchase_notes;
        private String bussiness_num;
        private String order_number;

        /**
         * Accessors for order_number and bussiness_num come first although those fields are
         * declared last; the order has no effect on behaviour.
         */
        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getBussiness_num() {
            return bussiness_num;
        }

        public void setBussiness_num(String bussiness_num) {
            this.bussiness_num = bussiness_num;
        }

        public String getPurchase_notes() {
            return purchase_notes;
        }

        public void setPurchase_notes(String purchase_notes) {
            this.purchase_notes = purchase_notes;
        }

        public String getTravel_agency_url() {
            return travel_agency_url;
        }

        public void setTravel_agency_url(String travel_agency_url) {
            this.travel_agency_url = travel_agency_url;
        }

        public int getT_id() {
            return t_id;
        }

        public void setT_id(int t_id) {
            this.t_id = t_id;
        }

        public String getTravel_agency_name() {
            return travel_agency_name;
        }

        public void setTravel_agency_name(String travel_agency_name) {
            this.travel_agency_name = travel_agency_name;
        }

        public String getProduct_content() {
            return product_content;
        }

        public void setProduct_content(String product_content) {
            this.product_content = product_content;
        }

        public String getUse_explain() {
            return use_explain;
        }

        public void setUse_explain(String use_explain) {
            this.use_explain = use_explain;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCost_explain() {
            return cost_explain;
        }

        public void setCost_explain(String cost_explain) {
            this.cost_explain = cost_explain;
        }

        public String getWantto_people() {
            return wantto_people;
        }

        public void setWantto_people(String wantto_people) {
            this.wantto_people = wantto_people;
        }

        public String getFeature_lable() {
            return feature_lable;
        }

        public void setFeature_lable(String feature_lable) {
            this.feature_lable = feature_lable;
        }

        /**
         * Returns 0 when no id was set, the same value as a real id of 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCarousel_img() {
            return carousel_img;
        }

        public void setCarousel_img(String carousel_img) {
            this.carousel_img = carousel_img;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
