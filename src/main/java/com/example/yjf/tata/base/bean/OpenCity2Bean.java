package com.example.yjf.tata.base.bean;

import java.util.List;

/**
 * tatapublic/getCityList：开通城市列表
 */
public class OpenCity2Bean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CityListBean> cityList;

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public static class CityListBean {
            private String CODE_CITY;
            private String NAME_CITY;
            private String pinyin;
            private String latitude_city;
            private String longitude_city;

            public String getCODE_CITY() {
                return CODE_CITY;
            }

            public String getNAME_CITY() {
                return NAME_CITY;
            }

            public String getPinyin() {
                return pinyin;
            }

            public String getLatitude_city() {
                return latitude_city;
            }

            public String getLongitude_city() {
                return longitude_city;
            }
        }
    }
}
