/*
 * Holds a reply with an int code and one DataBean. It describes a place by coordinates, title,
 * address, image, ticket id, scheduled_date and dec, and adds a venue_list of id and title pairs.
 * All fields are read-only here and default to null, or 0 for code.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;

public class PerformContentBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Coordinates are strings and need parsing before any map use. Null or malformed text
         * makes that parse throw.
         */
        private String latitude;
        private String longitude;
        private String title;
        private String address;
        private String scenery_img;
        private String ticket_id;
        private String scheduled_date;
        private String dec;
        /**
         * venue_list keeps the order of the reply. A list that was never written is null rather
         * than empty.
         */
        private List<PerformContentBean.DataBean.VenueListBean> venue_list;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getScenery_img() {
            return scenery_img;
        }

        public String getTicket_id() {
            return ticket_id;
        }

        public String getScheduled_date() {
            return scheduled_date;
        }

        public String getDec() {
            return dec;
        }

        public List<PerformContentBean.DataBean.VenueListBean> getVenue_list() {
            return venue_list;
        }

        public static class VenueListBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
