/*
 * Holds the invitation reply: a status number, a msg and a data part with totals and a list of
 * invited users. It has only getters, so absent keys leave Strings and lists null and status at 0.
 * The totals and the money field are Strings even though they are counts and amounts.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

public class MyInviteBean {

    private int status;
    private DataBean data;
    private String msg;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String dec;
        private List<MyInviteBean.DataBean.ListBean> list;
        /**
         * total_people, today_people, total_yg and yq_money all arrive as Strings, so arithmetic
         * on them needs parsing.
         */
        private String total_people;
        private String today_people;
        private String total_yg;
        private String yq_money;

        public String getDec() {
            return dec;
        }

        public List<MyInviteBean.DataBean.ListBean> getList() {
            return list;
        }

        public String getTotal_people() {
            return total_people;
        }

        public String getToday_people() {
            return today_people;
        }

        public String getTotal_yg() {
            return total_yg;
        }

        public String getYq_money() {
            return yq_money;
        }

        public static class ListBean {

            private String tt_number;
            private String nick_name;
            private String invite_time;
            /**
             * Each row carries the invite type twice: as the int type and as the display text
             * type_name.
             */
            private String type_name;
            /**
             * type reads as 0 when the key is missing, which cannot be told apart from a sent 0.
             */
            private int type;
            private String user_id;

            public String getTt_number() {
                return tt_number;
            }

            public String getNick_name() {
                return nick_name;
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

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
