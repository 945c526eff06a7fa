/*
 * Gson model of a user's delivery address list. Only ContentBean has setters, so screens can edit
 * an address in place, for example after an edit form, while its id keeps the server's value.
 * code, content and msg are read-only, and content is null when the key is missing.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

import java.util.List;

/**
 * Answer of shop/showaddresslistbyid (parsed by Gson; fields are the JSON keys).
 */
public class DiZhiListBean {

    /**
     * Result code as a number; 0 when absent.
     */
    private int code;
    private List<DiZhiListBean.ContentBean> content;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DiZhiListBean.ContentBean> getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * One saved address: contact, province, city, district, street details and a default flag.
     */
    public static class ContentBean {

        /**
         * The only field with no setter, so an address's id is never changed on the client.
         */
        private String id;
        private String user_phone;
        private String user_name;
        /**
         * Province, city and district are held as separate strings, matching the region beans used
         * elsewhere.
         */
        private String user_prov;
        private String user_city;
        private String user_coun;
        private String address_details;
        /**
         * Default-address flag kept as a raw string, not a boolean; its value is stored and
         * returned unchanged.
         */
        private String defaults;

        public String getId() {
            return id;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_prov() {
            return user_prov;
        }

        public void setUser_prov(String user_prov) {
            this.user_prov = user_prov;
        }

        public String getUser_city() {
            return user_city;
        }

        public void setUser_city(String user_city) {
            this.user_city = user_city;
        }

        public String getUser_coun() {
            return user_coun;
        }

        public void setUser_coun(String user_coun) {
            this.user_coun = user_coun;
        }

        public String getAddress_details() {
            return address_details;
        }

        public void setAddress_details(String address_details) {
            this.address_details = address_details;
        }

        public String getDefaults() {
            return defaults;
        }

        public void setDefaults(String defaults) {
            this.defaults = defaults;
        }
    }
}
