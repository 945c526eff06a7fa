/*
 * The outer class holds no state. DataBean is one entry with an app_img, a type, a jump_id, a url
 * and a scenic_id, all read-only Strings that are null when absent.
 */
package com.example.yjf.tata.shouye.bean;
public class HomeEventPushAppBean {

    public static class DataBean {

        private String app_img;
        private String type;
        private String jump_id;
        private String url;
        private String scenic_id;

        public String getApp_img() {
            return app_img;
        }

        public String getType() {
            return type;
        }

        public String getJump_id() {
            return jump_id;
        }

        public String getUrl() {
            return url;
        }

        public String getScenic_id() {
            return scenic_id;
        }
    }
}
