/*
 * Holds the reply for one car booking: a status code, a message and a single data object with
 * phone, car and shop details, a price breakdown and two lists of text lines. The booking_notice
 * and material_dec lines are plain strings, the row type that GetCarXuZhiAdapter and
 * GetCarRulesAdapter display.
 */
package com.example.yjf.tata.rentcar.bean;

import java.util.List;

public class RentCarSubmitBean {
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
        private String phone;
        private List<String> booking_notice;
        private List<String> material_dec;
        private String title;
        private String car_info;
        /**
         * The price, fee, discount and total all stay strings; nothing here checks that the total
         * matches the other amounts.
         */
        private String member_ticket_price;
        private String handling_fee;
        private String discount;
        private String total_price;
        private String shop_name;
        private String img;

        public String getPhone() {
            return phone;
        }

        public List<String> getBooking_notice() {
            return booking_notice;
        }

        public List<String> getMaterial_dec() {
            return material_dec;
        }

        public String getTitle() {
            return title;
        }

        public String getCar_info() {
            return car_info;
        }

        public String getMember_ticket_price() {
            return member_ticket_price;
        }

        public String getHandling_fee() {
            return handling_fee;
        }

        public String getDiscount() {
            return discount;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getImg() {
            return img;
        }
    }
}
