/*
 * Holds the parsed reply as code, msg and a root-level list of ContentBean entries. Each entry
 * mixes fourteen string fields with one int id. Gson fills them from same-named keys; a missing id
 * reads as 0 and missing strings stay null. The getter hands back the parsed list itself.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

/**
 * Answer of Scenic/timeFootprint (parsed by Gson; fields are the JSON keys).
 */
public class TimeFootPrintBean {

    private int code;
    private List<TimeFootPrintBean.ContentBean> content;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<TimeFootPrintBean.ContentBean> getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public static class ContentBean {

        /**
         * type is a String here even though id is an int, so compare it with equals.
         */
        private String type;
        private String address;
        private String circle_img;
        /**
         * browse, comment_num and praise_num are strings; parse them, guarding against null,
         * before any arithmetic.
         */
        private String browse;
        private String video_url;
        private String circle_name;
        private String comment_num;
        private String img;
        /**
         * id is the only numeric field; circle_id stays a String, so the two cannot be compared
         * without converting one of them.
         */
        private int id;
        private String praise_num;
        private String circle_id;
        private String anniversary;
        private String sys_time;
        private String title;
        /**
         * is_public is a String, not a boolean, so test it with equals against the value the
         * server sends.
         */
        private String is_public;

        public String getType() {
            return type;
        }

        public String getAddress() {
            return address;
        }

        public String getCircle_img() {
            return circle_img;
        }

        public String getBrowse() {
            return browse;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getCircle_name() {
            return circle_name;
        }

        public String getComment_num() {
            return comment_num;
        }

        public String getImg() {
            return img;
        }

        public int getId() {
            return id;
        }

        public String getPraise_num() {
            return praise_num;
        }

        public String getCircle_id() {
            return circle_id;
        }

        public String getAnniversary() {
            return anniversary;
        }

        public String getSys_time() {
            return sys_time;
        }

        public String getTitle() {
            return title;
        }

        public String getIs_public() {
            return is_public;
        }
    }
}
