/*
 * Holds a reply with an int code and a list of DataBean entries, each with id, author, title, img
 * and add_time strings read through getters.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class TouTiaoListBean {

    private int code;
    private List<TouTiaoListBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public List<TouTiaoListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String author;
        private String title;
        private String img;
        /**
         * add_time is kept as raw text. Sorting or formatting it needs parsing, which this class
         * does not do.
         */
        private String add_time;

        public String getId() {
            return id;
        }

        public String getAuthor() {
            return author;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
