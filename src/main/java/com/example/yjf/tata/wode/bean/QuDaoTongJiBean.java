/*
 * Parsed reply of a code and a DataBean whose list holds ListBean rows of six string fields.
 * Unlike most replies here it has no msg field, so a msg key in the JSON is ignored by Gson.
 * Missing keys leave fields null and code 0.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

/**
 * Answer of Agent/qd_statistics (parsed by Gson; fields are the JSON keys).
 */
public class QuDaoTongJiBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<QuDaoTongJiBean.DataBean.ListBean> list;

        public List<QuDaoTongJiBean.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String qd_name;
            private String user_name;
            private String tt_number;
            private String user_phone;
            /**
             * num is a String; parse it before summing or sorting, since text order puts "10"
             * before "9".
             */
            private String num;
            /**
             * user_id is text, so compare it with equals rather than ==.
             */
            private String user_id;

            public String getQd_name() {
                return qd_name;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getTt_number() {
                return tt_number;
            }

            public String getUser_phone() {
                return user_phone;
            }

            public String getNum() {
                return num;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
