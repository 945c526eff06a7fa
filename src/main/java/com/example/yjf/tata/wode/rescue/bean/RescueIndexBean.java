/*
 * Holds a list of help requests as a code, a message and rows. Each row has the request id, the
 * poster's id, avatar, nickname, sex and age, and the address, title, price and time, all as
 * strings.
 */
package com.example.yjf.tata.wode.rescue.bean;

import java.util.List;

/**
 * 求助列表（Rescue/index, Rescue/my_index）
 */
public class RescueIndexBean {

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

        /**
         * The request's own id, distinct from user_id; the detail bean has no such field, so the
         * row is where it is found.
         */
        private String id;
        private String user_id;
        private String head_img;
        private String nick_name;
        private String sex;
        private String age;
        private String address;
        private String title;
        private String price;
        private String sys_time;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getAddress() {
            return address;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getSys_time() {
            return sys_time;
        }
    }
}
