/*
 * Read-only holder for one bus order's details: a code and message at the top, and a data object
 * with the trip, payment, ticket QR code, usage notes and per-person rows. Each field of data
 * stays a string or a list of strings as received; nothing is converted or checked. Only
 * BususerinfoBean can be built directly by other code, through its two-argument constructor.
 */
package com.example.yjf.tata.bus.bean;

import java.util.List;

public class BusOrderDetailsBean {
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
        private String t_status;
        private String departure;
        private String sta_name;
        private String end_name;
        private String bus;
        private String order_num;
        private String ticket_qrcode;
        private String user_phone;
        /**
         * Both lists are null when the reply leaves them out, since nothing initializes them and
         * the getters return the fields as they are.
         */
        private List<String> usage_dec;
        private List<BusOrderDetailsBean.DataBean.BususerinfoBean> bususerinfo;
        private String add_time;
        private String gatewayType;
        private String user_num;
        private String pay_price;
        private String bus_id;

        public String getT_status() {
            return t_status;
        }

        public String getDeparture() {
            return departure;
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

        public String getOrder_num() {
            return order_num;
        }

        public String getTicket_qrcode() {
            return ticket_qrcode;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public List<String> getUsage_dec() {
            return usage_dec;
        }

        public List<BusOrderDetailsBean.DataBean.BususerinfoBean> getBususerinfo() {
            return bususerinfo;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getGatewayType() {
            return gatewayType;
        }

        public String getUser_num() {
            return user_num;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getBus_id() {
            return bus_id;
        }

        public static class BususerinfoBean {
            private String name;
            private String price;

            /**
             * Must stay once the two-argument constructor exists, because Java then stops
             * supplying a default one, and code needing a no-argument constructor would fail.
             */
            public BususerinfoBean() {
            }

            /**
             * Fills both fields directly; price stays a string, so any arithmetic needs parsing by
             * the caller.
             */
            public BususerinfoBean(String name, String price) {
                this.name = name;
                this.price = price;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
