/*
 * Holds a car list reply: a status code, a message and a list of car entries with image, title,
 * price, shop name, displacement, seat and transmission text plus a numeric id; there are no
 * setters, so the fields are filled from outside.
 */
package com.example.yjf.tata.rentcar.bean;

import java.util.List;

public class RentCarListBean {
    private int code;
    private List<RentCarListBean.DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<RentCarListBean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String img;
        private String title;
        /**
         * Kept as text, not a number, so any sum or comparison must parse it first.
         */
        private String member_ticket_price;
        private String shop_name;
        private String displacement;
        private String seat;
        private String transmission;
        /**
         * The only int in the entry; it reads 0 when the reply leaves it out.
         */
        private int id;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getMember_ticket_price() {
            return member_ticket_price;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getDisplacement() {
            return displacement;
        }

        public String getSeat() {
            return seat;
        }

        public String getTransmission() {
            return transmission;
        }

        public int getId() {
            return id;
        }
    }
}
