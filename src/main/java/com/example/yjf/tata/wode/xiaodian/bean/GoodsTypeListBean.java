/*
 * Gson model of goods categories as a two-level tree: each top category has a title, id and list
 * of subcategories.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

import java.util.List;

/**
 * Answer of shop/listclass (parsed by Gson; fields are the JSON keys).
 */
public class GoodsTypeListBean {

    private int code;
    private List<GoodsTypeListBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public List<GoodsTypeListBean.DataBean> getData() {
        return data;
    }

    /**
     * One top category; list holds its children.
     */
    public static class DataBean {

        private String title;
        /**
         * Null when the server sends no children.
         */
        private List<ListBean> list;
        private String id;

        public String getTitle() {
            return title;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getId() {
            return id;
        }

        /**
         * A leaf category with just a title and an id.
         */
        public static class ListBean {

            private String title;
            private String id;

            public String getTitle() {
                return title;
            }

            public String getId() {
                return id;
            }
        }
    }
}
