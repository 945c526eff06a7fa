/*
 * Holds the response of the photographer list request: a status code, a message and a list of
 * entries, each with an id plus the area name, cover and profile images, member ticket price,
 * nickname, style and title, all as strings read through getters.
 */
package com.example.yjf.tata.lvxingshi.bean;

import java.util.List;

/**
 * 旅拍师列表（Travel/travel_list）
 */
public class SheYingShiBean {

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
        private String area_name;
        private String cover_img;
        private String img;
        /**
         * The member ticket price is kept as text exactly as received, so any arithmetic on it
         * needs a parse first.
         */
        private String member_ticket_price;
        private String nick_name;
        private String style;
        private String title;

        public String getId() {
            return id;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getImg() {
            return img;
        }

        public String getMember_ticket_price() {
            return member_ticket_price;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getStyle() {
            return style;
        }

        public String getTitle() {
            return title;
        }
    }
}
