/*
 * Holds a parsed list response in which each entry has an id, a pt_time string and a user_list of
 * strings, under the shared code and message keys.
 */
package com.example.yjf.tata.touristguide_and_traveller.bean;

import java.util.List;

/**
 * 正在开团列表（Itinerary/kt_list）
 */
public class LvXingTuanGouListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String pt_time;
        /**
         * user_list holds strings rather than objects, so each user appears only as a single text
         * value.
         */
        private List<String> user_list;

        public String getId() {
            return id;
        }

        public String getPt_time() {
            return pt_time;
        }

        public List<String> getUser_list() {
            return user_list;
        }
    }
}
