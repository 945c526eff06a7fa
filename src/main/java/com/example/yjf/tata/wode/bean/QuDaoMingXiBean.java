/*
 * Parsed reply of code and msg plus a DataBean that only wraps a list of ListBean rows. Gson fills
 * the fields from same-named keys; there are no setters, so values stay as parsed.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

/**
 * Answer of Agent/qd_info (parsed by Gson; fields are the JSON keys).
 */
public class QuDaoMingXiBean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        /**
         * This list is null rather than empty when the key is missing, and data itself may be
         * null, so check getData() and getList() before iterating.
         */
        private List<QuDaoMingXiBean.DataBean.ListBean> list;

        public List<QuDaoMingXiBean.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String tt_number;
            private String user_name;
            private String invite_time;
            private String type_name;
            /**
             * type is an int while type_name is text; a missing type key reads as 0.
             */
            private int type;

            public String getTt_number() {
                return tt_number;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getInvite_time() {
                return invite_time;
            }

            public String getType_name() {
                return type_name;
            }

            public int getType() {
                return type;
            }
        }
    }
}
