/*
 * Reply with a code and a list of orders. Each order carries a status, number, pay time and pay
 * price, display names for status, waiting and chargeback time, an order name, and people and
 * luggage values, all as read-only Strings.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class JieJiOrderListBean {

    private int code;
    private List<JieJiOrderListBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public List<JieJiOrderListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * order_status is a raw String, separate from the status_name text; nothing here maps one
         * to the other, so compare order_status as text.
         */
        private String order_status;
        private String order_num;
        private String pay_time;
        private String status_name;
        private String order_name;
        private String people;
        private String luggage;
        private String wait_name;
        private String chargeback_time_name;
        /**
         * pay_price is a String, so parse it before any arithmetic.
         */
        private String pay_price;

        public String getOrder_status() {
            return order_status;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getOrder_name() {
            return order_name;
        }

        public String getPeople() {
            return people;
        }

        public String getLuggage() {
            return luggage;
        }

        public String getWait_name() {
            return wait_name;
        }

        public String getChargeback_time_name() {
            return chargeback_time_name;
        }

        public String getPay_price() {
            return pay_price;
        }
    }
}
