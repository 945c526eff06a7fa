/*
 * Gson model with code, msg and a root-level list of ContentBean rows. Rows here have setters for
 * six of their seven fields, so callers can change a row after parsing. user_id has only a getter
 * and keeps its parsed value.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

public class TongXunLuListBean {

    private int code;
    private List<TongXunLuListBean.ContentBean> content;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<TongXunLuListBean.ContentBean> getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public static class ContentBean {

        private String phone;
        private String nick_name;
        private String level;
        private String sex;
        private String head_img;
        /**
         * each_other is a String; check it with equals, which also copes with null.
         */
        private String each_other;
        private String user_id;

        public String getPhone() {
            return phone;
        }

        /**
         * The setters write straight into the row, and getContent returns the same list, so a
         * change is seen by every holder of that list.
         */
        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getEach_other() {
            return each_other;
        }

        public void setEach_other(String each_other) {
            this.each_other = each_other;
        }

        /**
         * With no setter, user_id can only come from the JSON.
         */
        public String getUser_id() {
            return user_id;
        }
    }
}
