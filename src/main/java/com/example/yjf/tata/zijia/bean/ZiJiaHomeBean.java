/*
 * Carries a code and a ContentBean whose roadList holds trip rows. Each row has an id, image,
 * status, name, start and end city, author avatar and nickname, and start time, all as Strings. No
 * field is assigned inside the class, so content, roadList and each field can be null. Check each
 * level before reading the next.
 */
package com.example.yjf.tata.zijia.bean;

import java.util.List;

public class ZiJiaHomeBean {
    private int code;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<ZiJiaHomeBean.ContentBean.RoadListBean> roadList;

        public List<ZiJiaHomeBean.ContentBean.RoadListBean> getRoadList() {
            return roadList;
        }

        public static class RoadListBean {
            /**
             * The id is a String here, unlike the int ids in other beans, so compare ids as text.
             */
            private String id;
            private String img1;
            private String trip_status;
            private String trip_name;
            private String start_city_name;
            private String end_city_name;
            private String head_img;
            private String nick_name;
            /**
             * Kept as raw text, so any ordering by start time needs parsing first.
             */
            private String start_time;

            public String getId() {
                return id;
            }

            public String getImg1() {
                return img1;
            }

            public String getTrip_status() {
                return trip_status;
            }

            public String getTrip_name() {
                return trip_name;
            }

            public String getStart_city_name() {
                return start_city_name;
            }

            public String getEnd_city_name() {
                return end_city_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getStart_time() {
                return start_time;
            }
        }
    }
}
