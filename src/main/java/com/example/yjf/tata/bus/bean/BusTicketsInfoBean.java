/*
 * Read-only holder for what a ticket purchase shows: a code and a data object with the trip date,
 * start and end names, bus, insurance price, ticket notes and a list of people entries.
 * UserListBean repeats the four fields of ChengkeListBean.DataBean as a separate class, so a
 * change to one does not reach the other.
 */
package com.example.yjf.tata.bus.bean;

import java.util.List;

public class BusTicketsInfoBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BusTicketsInfoBean.DataBean.UserListBean> user_list;
        private String date;
        private String sta_name;
        private String end_name;
        private String bus;
        /**
         * Kept as a string, so adding it to any ticket price needs conversion first.
         */
        private String insurance_price;
        private List<String> tickets_dec;

        public List<BusTicketsInfoBean.DataBean.UserListBean> getUser_list() {
            return user_list;
        }

        public String getDate() {
            return date;
        }

        public String getSta_name() {
            return sta_name;
        }

        public String getEnd_name() {
            return end_name;
        }

        public String getBus() {
            return bus;
        }

        public String getInsurance_price() {
            return insurance_price;
        }

        public List<String> getTickets_dec() {
            return tickets_dec;
        }

        public static class UserListBean {
            private String id;
            private String name;
            private String type;
            private String num;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
