/*
 * Holds the parsed reply as code and msg wrapping one DataBean of order fields, all strings except
 * usage_dec, which is a list of strings. Gson fills them from same-named keys and callers read
 * through getters only. Missing keys leave fields null and code 0, so each getter result needs a
 * null check before it is parsed or shown.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

/**
 * Answer of Carrental/order_info (parsed by Gson; fields are the JSON keys).
 */
public class RentCarOrderContentBean {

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

        private String ticket_qrcode;
        private String phone;
        /**
         * The coordinates are text; parse them with null checks before numeric use.
         */
        private String latitude;
        private String longitude;
        private String shop_name;
        private String address;
        private String img;
        private String title;
        private String car_info;
        private String order_num;
        /**
         * usage_dec is a list of separate lines, and getUsage_dec returns this same list object.
         */
        private List<String> usage_dec;
        private String add_time;
        private String user_num;
        private String gatewayType;
        /**
         * member_ticket_price through sf_price are all strings, so any total computed on the
         * client must parse each one; as text, "100" sorts before "20".
         */
        private String member_ticket_price;
        private String total_price;
        private String yh_price;
        private String zf_yh;
        private String sf_price;
        /**
         * qc_time and hc_time are not parsed here; comparing them as text only orders them
         * correctly if the server uses one fixed-width format.
         */
        private String qc_time;
        private String hc_time;
        private String t_status;

        public String getTicket_qrcode() {
            return ticket_qrcode;
        }

        public String getPhone() {
            return phone;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getAddress() {
            return address;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getCar_info() {
            return car_info;
        }

        public String getOrder_num() {
            return order_num;
        }

        public List<String> getUsage_dec() {
            return usage_dec;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getUser_num() {
            return user_num;
        }

        public String getGatewayType() {
            return gatewayType;
        }

        public String getMember_ticket_price() {
            return member_ticket_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getYh_price() {
            return yh_price;
        }

        public String getZf_yh() {
            return zf_yh;
        }

        public String getSf_price() {
            return sf_price;
        }

        public String getQc_time() {
            return qc_time;
        }

        public String getHc_time() {
            return hc_time;
        }

        public String getT_status() {
            return t_status;
        }
    }
}
