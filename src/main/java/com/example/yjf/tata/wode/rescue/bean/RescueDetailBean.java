/*
 * Holds one help request's detail as a code, a message and a single DataBean. The DataBean holds
 * the poster's id, phone, avatar, nickname, sex and age, plus the request's address, title,
 * details, image, price and time, all as strings.
 */
package com.example.yjf.tata.wode.rescue.bean;

/**
 * 求助详情（Rescue/info_rescue）
 */
public class RescueDetailBean {

    private int code;
    private String msg;
    /**
     * A single object rather than a list as in RescueIndexBean; it stays null when the JSON has no
     * data key.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String user_id;
        private String user_phone;
        private String head_img;
        private String nick_name;
        private String sex;
        private String age;
        private String address;
        private String title;
        private String infomation;
        /**
         * A single image string. The detail carries this, the phone and the details text, none of
         * which the list rows have.
         */
        private String img;
        private String price;
        private String sys_time;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_phone() {
            return user_phone;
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

        public String getInfomation() {
            return infomation;
        }

        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }

        public String getSys_time() {
            return sys_time;
        }
    }
}
