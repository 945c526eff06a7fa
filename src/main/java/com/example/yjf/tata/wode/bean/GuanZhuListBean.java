/*
 * Holds a list of users with a code; two endpoints share it, so both lists have the same row
 * shape. It has only getters, so missing keys leave fields null and code at 0.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

/**
 * Answer of Home/followList, home/blackList (parsed by Gson; fields are the JSON keys).
 */
public class GuanZhuListBean {

    private int code;
    private List<GuanZhuListBean.ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<GuanZhuListBean.ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * each_other is a String flag kept as sent; this class does not turn it into a boolean.
         */
        private String each_other;
        private String fans_id;
        private String nick_name;
        private String head_img;
        private String level;
        private String sex;
        /**
         * follower_id is present only in this row type, not in the other friend-list beans.
         */
        private String follower_id;

        public String getEach_other() {
            return each_other;
        }

        public String getFans_id() {
            return fans_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getLevel() {
            return level;
        }

        public String getSex() {
            return sex;
        }

        public String getFollower_id() {
            return follower_id;
        }
    }
}
