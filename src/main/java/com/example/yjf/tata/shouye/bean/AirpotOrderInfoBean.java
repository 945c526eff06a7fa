/*
 * Holds the detail reply for one order: a status code, a message and a data object with status
 * name, two addresses, payment and creation times, order name, people and luggage, wait and
 * chargeback labels, total price, order number, flight number, gatewayType, chargeback_type, a
 * phone number and a list of usage rules. Every value but the rules is a single string, read only
 * through getters.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class AirpotOrderInfoBean {

    private int code;
    private AirpotOrderInfoBean.DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public AirpotOrderInfoBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String status_name;
        private String upper_address;
        private String below_address;
        private String pay_time;
        private String order_name;
        private String people;
        private String luggage;
        private String wait_name;
        private String chargeback_time_name;
        /**
         * Kept as text like the other money values; nothing here parses it.
         */
        private String total_price;
        private String order_num;
        private String add_time;
        private String flight_num;
        private String gatewayType;
        private String chargeback_type;
        private String airport_user_phone;
        /**
         * One string per line of text, the row type that BuyRulesAdapter displays; it stays null
         * when the reply omits it.
         */
        private List<String> usage_rules;

        public String getStatus_name() {
            return status_name;
        }

        public String getUpper_address() {
            return upper_address;
        }

        public String getBelow_address() {
            return below_address;
        }

        public String getPay_time() {
            return pay_time;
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

        public String getTotal_price() {
            return total_price;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getFlight_num() {
            return flight_num;
        }

        public String getGatewayType() {
            return gatewayType;
        }

        public String getChargeback_type() {
            return chargeback_type;
        }

        public String getAirport_user_phone() {
            return airport_user_phone;
        }

        public List<String> getUsage_rules() {
            return usage_rules;
        }
    }
}
