/*
 * Reply with a code and a content block of one trip's details. It holds a person's fields (age,
 * sex, school, position, introduce, nick_name, head_img, user_phone), head counts, three car
 * fields, start time, seriesid, trip status and area name, all read-only Strings.
 */
package com.example.yjf.tata.shouye.bean;
public class MesTripDetailBean {

    private int code;
    private MesTripDetailBean.ContentBean content;

    public int getCode() {
        return code;
    }

    public MesTripDetailBean.ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private String age;
        /**
         * boy_num, lady_num and people_num are separate Strings, and nothing here makes people_num
         * their sum; any total must be worked out after parsing each value.
         */
        private String boy_num;
        /**
         * car_num, car_number and show_car_number are three distinct fields; this class neither
         * chooses between them nor derives one from another.
         */
        private String car_num;
        private String car_number;
        private String head_img;
        private String lady_num;
        private String introduce;
        private String nick_name;
        private String people_num;
        private String position;
        private String school;
        private String sex;
        private String user_phone;
        private String show_car_number;
        private String start_time;
        private String seriesid;
        /**
         * trip_status is a String, so status checks compare text, and a null status matches no
         * value.
         */
        private String trip_status;
        private String area_name;

        public String getAge() {
            return age;
        }

        public String getBoy_num() {
            return boy_num;
        }

        public String getCar_num() {
            return car_num;
        }

        public String getCar_number() {
            return car_number;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getLady_num() {
            return lady_num;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPeople_num() {
            return people_num;
        }

        public String getPosition() {
            return position;
        }

        public String getSchool() {
            return school;
        }

        public String getSex() {
            return sex;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getShow_car_number() {
            return show_car_number;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getSeriesid() {
            return seriesid;
        }

        public String getTrip_status() {
            return trip_status;
        }

        public String getArea_name() {
            return area_name;
        }
    }
}
