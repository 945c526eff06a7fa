/*
 * Read-only holder for a list of stations: a code and rows with id, site name, city name, city_szm
 * and distance strings.
 */
package com.example.yjf.tata.bus.bean;

import java.util.List;

public class StationListBean {
    private int code;
    private List<StationListBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public List<StationListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String site_name;
        private String city_szm;
        private String city_name;
        /**
         * Distance is a string with no unit attached here, so sorting rows by it needs parsing
         * first.
         */
        private String distance;

        public String getId() {
            return id;
        }

        public String getSite_name() {
            return site_name;
        }

        public String getCity_szm() {
            return city_szm;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDistance() {
            return distance;
        }
    }
}
