/*
 * Reply carrying a code and a list of user profiles, with ContentBean holding one profile. Every
 * field is read-only, and nothing in the class sets any of them.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class ComedPeopleListBean {

    private int code;
    /**
     * Stays null when the reply has no list, so check it before iterating; the getter returns this
     * same list, not a copy.
     */
    private List<ComedPeopleListBean.ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<ComedPeopleListBean.ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * Every value here is a String, including age, level and distance, so any numeric use
         * needs parsing, which fails on text or null.
         */
        private String head_img;
        private String user_id;
        private String level;
        private String condition_status;
        private String nick_name;
        private String area_name;
        private String sex;
        private String age;
        private String distance;
        private String travel_wish;
        private String city_list;
        private String industry;

        public String getHead_img() {
            return head_img;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getLevel() {
            return level;
        }

        public String getCondition_status() {
            return condition_status;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getDistance() {
            return distance;
        }

        public String getTravel_wish() {
            return travel_wish;
        }

        public String getCity_list() {
            return city_list;
        }

        public String getIndustry() {
            return industry;
        }
    }
}
