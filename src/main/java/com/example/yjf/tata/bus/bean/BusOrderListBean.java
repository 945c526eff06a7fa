/*
 * Read-only holder for a list of bus orders: a code, a message and rows. Each row carries an order
 * number, payment time, departure, start and end names, ticket status, bus, user_num and an image,
 * all as strings, and bus_id ties the row to a line.
 */
package com.example.yjf.tata.bus.bean;

import java.util.List;

public class BusOrderListBean {
    private int code;
    /**
     * Null when the reply carries no list; getData returns the field unchanged.
     */
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String order_num;
        private String pay_time;
        private String departure;
        private String sta_name;
        private String t_status;
        private String end_name;
        private String bus;
        private String user_num;
        private String img;
        private String bus_id;

        public String getOrder_num() {
            return order_num;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getDeparture() {
            return departure;
        }

        public String getSta_name() {
            return sta_name;
        }

        public String getT_status() {
            return t_status;
        }

        public String getEnd_name() {
            return end_name;
        }

        public String getBus() {
            return bus;
        }

        public String getUser_num() {
            return user_num;
        }

        public String getImg() {
            return img;
        }

        public String getBus_id() {
            return bus_id;
        }
    }
}
