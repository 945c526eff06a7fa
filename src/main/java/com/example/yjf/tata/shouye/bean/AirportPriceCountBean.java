/*
 * Holds a reply with one data object rather than a list: member price, image, airport name,
 * people, luggage, wait_name and chargeback_time_name, all strings, the same fields as an
 * AirportListBean entry without its id.
 */
package com.example.yjf.tata.shouye.bean;
public class AirportPriceCountBean {

    private int code;
    private AirportPriceCountBean.DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public AirportPriceCountBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        /**
         * The price arrives as text; an empty or missing value is not turned into zero here.
         */
        private String member_price;
        private String airport_img;
        private String airport_name;
        private String people;
        private String luggage;
        private String wait_name;
        private String chargeback_time_name;

        public String getMember_price() {
            return member_price;
        }

        public String getAirport_img() {
            return airport_img;
        }

        public String getAirport_name() {
            return airport_name;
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
    }
}
