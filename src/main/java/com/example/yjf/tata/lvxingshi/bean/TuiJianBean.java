/*
 * Holds the response of the recommended-package list request: a status code, a message and a list
 * of packages, each with an id, cover image, member ticket price and title as strings, a subset of
 * the fields of a photographer list entry.
 */
package com.example.yjf.tata.lvxingshi.bean;

import java.util.List;

/**
 * 旅拍推荐套餐列表（Travel/release_list）
 */
public class TuiJianBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String cover_img;
        private String member_ticket_price;
        private String title;

        public String getId() {
            return id;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getMember_ticket_price() {
            return member_ticket_price;
        }

        public String getTitle() {
            return title;
        }
    }
}
