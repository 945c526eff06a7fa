/*
 * Gson model of the city list for one province, with each city's coordinates.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

import java.util.List;

/**
 * Answer of Scenic/selectCityByProv (parsed by Gson; fields are the JSON keys).
 */
public class ShiBean {

    private int code;
    private List<ShiBean.ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<ShiBean.ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * City code and name under the JSON's upper-case keys.
         */
        private String CODE_CITY;
        private String NAME_CITY;
        /**
         * Coordinates are strings and must be parsed before use as numbers.
         */
        private String latitude_city;
        private String longitude_city;

        public String getCODE_CITY() {
            return CODE_CITY;
        }

        public String getNAME_CITY() {
            return NAME_CITY;
        }

        public String getLatitude_city() {
            return latitude_city;
        }

        public String getLongitude_city() {
            return longitude_city;
        }
    }
}
