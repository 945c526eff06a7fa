/*
 * The outer class holds no fields. Only the nested ContentBean carries data: start and end city,
 * trip status, image, author avatar and nickname, day count, name and comment time, all as
 * Strings.
 */
package com.example.yjf.tata.zijia.bean;

public class MoreSportBean {

    public static class ContentBean {
        private String start_city_name;
        private String end_city_name;
        private String trip_status;
        private String img1;
        private String head_img;
        private String nick_name;
        /**
         * A String even though it is a count, so comparing two values as text can misorder them,
         * for example "10" before "9".
         */
        private String trip_days;
        private String trip_name;
        private String comment_time;

        public String getStart_city_name() {
            return start_city_name;
        }

        public String getEnd_city_name() {
            return end_city_name;
        }

        public String getTrip_status() {
            return trip_status;
        }

        public String getImg1() {
            return img1;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getTrip_days() {
            return trip_days;
        }

        public String getTrip_name() {
            return trip_name;
        }

        public String getComment_time() {
            return comment_time;
        }
    }
}
