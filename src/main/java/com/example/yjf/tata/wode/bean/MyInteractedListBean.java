/*
 * Holds the my-interactions reply: a code and a list of interaction rows. It has only getters, so
 * absent keys leave fields null and code at 0.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

/**
 * Answer of Release/my_interactions (parsed by Gson; fields are the JSON keys).
 */
public class MyInteractedListBean {

    private int code;
    /**
     * Null when the reply has no list key, and empty when the key is present but the array is
     * empty.
     */
    private List<MyInteractedListBean.ListBean> list;

    public int getCode() {
        return code;
    }

    public List<MyInteractedListBean.ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String content_id;
        private String head_img;
        private String nick_name;
        /**
         * type and media_type are Strings kept as sent; this class does not map their values.
         */
        private String type;
        private String comment;
        /**
         * The time is kept as a String, so any sorting or formatting is up to the caller.
         */
        private String time;
        private String title;
        private String media_type;

        public String getContent_id() {
            return content_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getType() {
            return type;
        }

        public String getComment() {
            return comment;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getMedia_type() {
            return media_type;
        }
    }
}
