/*
 * Read-only holder for one page of people: a code and a list of rows with id, avatar, nickname,
 * level, distance, area, age, hobbies, sex and condition_status.
 */
package com.example.yjf.tata.chat.bean;

import java.util.List;

/**
 * Message/selecttafirendslist: travel friends near the user (寻TA友), one page.
 */
public class XunTaYouListBean {

    private int code;
    private List<ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String user_id;
        private String head_img;
        private String nick_name;
        private String level;
        /**
         * Level, distance and age are strings like the rest, so sorting or filtering by them needs
         * parsing and a guard against null.
         */
        private String distance;
        private String area_name;
        private String age;
        private String hobbies_name;
        private String sex;
        /**
         * Same field name that ConditionStatusBean.ContentBean carries, here given per listed
         * person.
         */
        private String condition_status;

        public String getUser_id() {
            return user_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getLevel() {
            return level;
        }

        public String getDistance() {
            return distance;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getAge() {
            return age;
        }

        public String getHobbies_name() {
            return hobbies_name;
        }

        public String getSex() {
            return sex;
        }

        public String getCondition_status() {
            return condition_status;
        }
    }
}
