/*
 * Holds the parsed Agent/index reply: a status code and message plus one DataBean whose string
 * figures sit beside a list of ListBean rows. Gson fills the private fields by reflection and
 * callers only read them through the getters, since no setter exists. A key missing from the JSON
 * leaves its field null, or 0 for the int fields, so a missing code cannot be told apart from a
 * sent code of 0.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

/**
 * Answer of Agent/index (parsed by Gson; fields are the JSON keys).
 */
public class NewYaoQingBean {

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
         * Every figure here is kept as a String, so arithmetic needs parsing first and must cope
         * with null when the key is absent.
         */
        private String agent;
        private String total_people;
        private String yq_money;
        private String today_people;
        private String total_yg;
        private String agent_num;
        private String dec;
        /**
         * getList returns this same list object, so callers share it; it is null, not empty, when
         * the key is missing.
         */
        private List<ListBean> list;

        public String getAgent() {
            return agent;
        }

        public String getTotal_people() {
            return total_people;
        }

        public String getYq_money() {
            return yq_money;
        }

        public String getToday_people() {
            return today_people;
        }

        public String getTotal_yg() {
            return total_yg;
        }

        public String getAgent_num() {
            return agent_num;
        }

        public String getDec() {
            return dec;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Has the same five fields as QuDaoMingXiBean.DataBean.ListBean but is a separate type, so
         * rows from one reply cannot be passed where the other is expected.
         */
        public static class ListBean {

            private String tt_number;
            private String user_name;
            private String invite_time;
            private String type_name;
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
