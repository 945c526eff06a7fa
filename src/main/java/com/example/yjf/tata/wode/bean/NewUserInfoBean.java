/*
 * Holds the user-info reply: a code, a msg and a content object with the full profile. Every
 * profile field is a String, numbers included. Because it has only getters, absent keys leave
 * fields null. Lists such as tags arrive as single strings rather than arrays.
 */
package com.example.yjf.tata.wode.bean;

/**
 * Answer of userinfo/user_info (parsed by Gson; fields are the JSON keys).
 */
public class NewUserInfoBean {

    private int code;
    /**
     * Null when the reply lacks content, so readers check it before using any field.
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

        /**
         * head_imgs is one String even though it names several images; this class does not split
         * it.
         */
        private String head_imgs;
        private String each_other;
        private String nick_name;
        private String tt_number;
        private String age;
        /**
         * age, height, weight, income and distance are Strings, so comparing or computing with
         * them needs parsing.
         */
        private String height;
        private String weight;
        private String constellation;
        private String single;
        private String school;
        private String industry;
        private String car;
        private String area_name;
        private String homes;
        private String introduce;
        /**
         * places_to_go and personality_tag are single Strings.
         * EditSelfInfoWantAddressAdapter.getDataString builds the same shape by joining tags with
         * ",".
         */
        private String places_to_go;
        private String personality_tag;
        private String income;
        private String sex;
        /**
         * distance is sent with the profile; it is not computed from any field here.
         */
        private String distance;
        private String level;
        private String user_phone;

        public String getHead_imgs() {
            return head_imgs;
        }

        public String getEach_other() {
            return each_other;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getTt_number() {
            return tt_number;
        }

        public String getAge() {
            return age;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getSingle() {
            return single;
        }

        public String getSchool() {
            return school;
        }

        public String getIndustry() {
            return industry;
        }

        public String getCar() {
            return car;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getHomes() {
            return homes;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getPlaces_to_go() {
            return places_to_go;
        }

        public String getPersonality_tag() {
            return personality_tag;
        }

        public String getIncome() {
            return income;
        }

        public String getSex() {
            return sex;
        }

        public String getDistance() {
            return distance;
        }

        public String getLevel() {
            return level;
        }

        public String getUser_phone() {
            return user_phone;
        }
    }
}
