/*
 * Holds the response of the travel-photographer home page request: a status code, a message and
 * one data object with the photographer's area name, image, nickname and style, all kept as
 * strings and exposed only through getters.
 */
package com.example.yjf.tata.lvxingshi.bean;

/**
 * 旅拍师主页（Travel/travel_info）
 */
public class PhotoGrapherDetailsBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String area_name;
        private String img;
        private String nick_name;
        private String style;

        public String getArea_name() {
            return area_name;
        }

        public String getImg() {
            return img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getStyle() {
            return style;
        }
    }
}
