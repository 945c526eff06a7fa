/*
 * Holds a parsed list response that uses status and list as its top-level keys, unlike the beans
 * beside it that use code and data. Each entry holds an id, name, sex, image and description, plus
 * the zd and sm values, all as strings.
 */
package com.example.yjf.tata.touristguide_and_traveller.bean;

import java.util.List;

/**
 * 收藏的旅拍师（Brigade/Brigadeuserlist）
 */
public class LvPaiListBean {

    private int status;
    private String msg;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String sex;
        /**
         * zd and sm are passed through unchanged; nothing in this class interprets them.
         */
        private String zd;
        private String sm;
        private String description;
        private String image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getZd() {
            return zd;
        }

        public String getSm() {
            return sm;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }
    }
}
