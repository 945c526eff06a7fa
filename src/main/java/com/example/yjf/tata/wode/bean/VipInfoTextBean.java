/*
 * Parses and holds a response made of code, msg, time and a DataBean. The DataBean carries three
 * title and value pairs named by prefix (scenic, low, shop) plus an info text. Both classes offer
 * objectFromData, which passes the string to a new Gson instance. That call returns null for a
 * null or empty string, throws JsonSyntaxException on malformed input, and leaves absent keys
 * null, or 0 for code.
 */
package com.example.yjf.tata.wode.bean;

import com.google.gson.Gson;

public class VipInfoTextBean {

    private int code;
    private String msg;
    private String time;
    private DataBean data;


    public static VipInfoTextBean objectFromData(String str) {

        return new Gson().fromJson(str, VipInfoTextBean.class);
    }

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String scenic_title;
        private String scenic_vlaue;
        private String low_title;
        private String low_vlaue;
        private String shop_title;
        private String shop_vlaue;
        private String info;


        /**
         * Parses a data object on its own, without the outer code, msg and time envelope.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getScenic_title() {
            return scenic_title;
        }

        public void setScenic_title(String scenic_title) {
            this.scenic_title = scenic_title;
        }

        public String getScenic_vlaue() {
            return scenic_vlaue;
        }

        public void setScenic_vlaue(String scenic_vlaue) {
            this.scenic_vlaue = scenic_vlaue;
        }

        public String getLow_title() {
            return low_title;
        }

        public void setLow_title(String low_title) {
            this.low_title = low_title;
        }

        public String getLow_vlaue() {
            return low_vlaue;
        }

        public void setLow_vlaue(String low_vlaue) {
            this.low_vlaue = low_vlaue;
        }

        public String getShop_title() {
            return shop_title;
        }

        public void setShop_title(String shop_title) {
            this.shop_title = shop_title;
        }

        public String getShop_vlaue() {
            return shop_vlaue;
        }

        public void setShop_vlaue(String shop_vlaue) {
            this.shop_vlaue = shop_vlaue;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
