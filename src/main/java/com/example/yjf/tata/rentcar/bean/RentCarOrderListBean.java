/*
 * Holds an order list reply: a status code, a message and a list of order entries whose values,
 * including the two times and the status, are all strings read only through getters.
 */
package com.example.yjf.tata.rentcar.bean;

import java.util.List;

public class RentCarOrderListBean {
    private int code;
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
        private String car_info;
        private String img;
        private String qc_time;
        private String hc_time;
        private String user_num;
        /**
         * Kept as a string, so any numeric status check needs a parse or a string comparison.
         */
        private String t_status;

        public String getOrder_num() {
            return order_num;
        }

        public String getCar_info() {
            return car_info;
        }

        public String getImg() {
            return img;
        }

        public String getQc_time() {
            return qc_time;
        }

        public String getHc_time() {
            return hc_time;
        }

        public String getUser_num() {
            return user_num;
        }

        public String getT_status() {
            return t_status;
        }
    }
}
