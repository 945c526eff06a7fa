/*
 * Holds a user's profile reply, shared by two endpoints: a code, a msg and a content object with
 * the profile fields. It has only getters, so every value is whatever the parse put there. Missing
 * String keys stay null and missing int keys stay 0.
 */
package com.example.yjf.tata.wode.bean;

/**
 * Answer of Scenic/getUserHome, Scenic/getUserInfo (parsed by Gson; fields are the JSON keys).
 */
public class GetUserHomeBean {

    private int code;
    /**
     * Null when the reply has no content key, so callers should check it before reading fields.
     */
    private ContentBean content;
    private String msg;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public static class ContentBean {

        private String nick_name;
        /**
         * greet_num, attention_num and fans_num are ints and read as 0 when absent, while
         * friend_num, provs_num and country_num are Strings and read as null.
         */
        private int greet_num;
        private String head_img;
        private String level;
        private String sex;
        private String tt_number;
        private String area_name;
        private int attention_num;
        private int fans_num;
        /**
         * Declared as String although the neighbouring counts are ints; a caller adding it up must
         * parse it.
         */
        private String friend_num;
        private String age;
        private String school;
        private String introduce;
        private String user_phone;
        private String provs_num;
        private String country_num;
        /**
         * Height, age and level are Strings too, so any numeric use needs parsing.
         */
        private String height;
        private String industry;
        private String prov_name;

        public String getNick_name() {
            return nick_name;
        }

        public int getGreet_num() {
            return greet_num;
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

        public String getTt_number() {
            return tt_number;
        }

        public String getArea_name() {
            return area_name;
        }

        public int getAttention_num() {
            return attention_num;
        }

        public int getFans_num() {
            return fans_num;
        }

        public String getFriend_num() {
            return friend_num;
        }

        public String getAge() {
            return age;
        }

        public String getSchool() {
            return school;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getProvs_num() {
            return provs_num;
        }

        public String getCountry_num() {
            return country_num;
        }

        public String getHeight() {
            return height;
        }

        public String getIndustry() {
            return industry;
        }

        public String getProv_name() {
            return prov_name;
        }
    }
}
