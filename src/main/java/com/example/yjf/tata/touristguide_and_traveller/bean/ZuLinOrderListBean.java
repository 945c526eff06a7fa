/*
 * Holds a parsed list of rental orders, one entry per order with id, image, name, number, status
 * and total price, under the shared code and message keys.
 */
package com.example.yjf.tata.touristguide_and_traveller.bean;

import java.util.List;

/**
 * 租赁订单列表（Lease/order_list）
 */
public class ZuLinOrderListBean {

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
        private String img;
        private String order_name;
        private String order_num;
        /**
         * t_status is a string, so any status check compares text, not numbers.
         */
        private String t_status;
        /**
         * total_price is also text and must be parsed before it is used in any sum.
         */
        private String total_price;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getOrder_name() {
            return order_name;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getT_status() {
            return t_status;
        }

        public String getTotal_price() {
            return total_price;
        }
    }
}
