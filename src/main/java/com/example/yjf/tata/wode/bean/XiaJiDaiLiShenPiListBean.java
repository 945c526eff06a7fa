/*
 * Holds the parsed list of lower-level agent entries. It is a numeric code plus a list of DataBean
 * rows, and each row carries a user name, a tt number, a phone, a type and two identifiers, all as
 * strings and all read only through getters.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

/**
 * Answer of Agent/lower_level (parsed by Gson; fields are the JSON keys).
 */
public class XiaJiDaiLiShenPiListBean {

    private int code;
    /**
     * Left null by Gson when the JSON has no data key, so check it before iterating.
     */
    private List<XiaJiDaiLiShenPiListBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public List<XiaJiDaiLiShenPiListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String user_name;
        private String tt_number;
        private String user_phone;
        private String type;
        private String id;
        private String user_id;

        public String getUser_name() {
            return user_name;
        }

        public String getTt_number() {
            return tt_number;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
