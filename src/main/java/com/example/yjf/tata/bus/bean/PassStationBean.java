/*
 * Read-only holder for a list of stops: a code and rows, each with a site name, time, city name
 * and coordinates.
 */
package com.example.yjf.tata.bus.bean;

import java.util.List;

public class PassStationBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String site_name;
        private String site_time;
        /**
         * Coordinates stay strings; parsing them to numbers is left to the caller, and a missing
         * value stays null.
         */
        private String latitude;
        private String longitude;
        private String city_name;

        public String getSite_name() {
            return site_name;
        }

        public String getSite_time() {
            return site_time;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getCity_name() {
            return city_name;
        }
    }
}
