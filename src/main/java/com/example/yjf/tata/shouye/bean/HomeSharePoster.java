/*
 * Reply with a code and a data block describing a share poster: a ticket_id, a background image, a
 * code image, a button image and an is_display flag.
 */
package com.example.yjf.tata.shouye.bean;
public class HomeSharePoster {

    private int code;
    private HomeSharePoster.DataBean data;

    public int getCode() {
        return code;
    }

    public HomeSharePoster.DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String ticket_id;
        private String bg_img;
        private String code_img;
        /**
         * The only int in DataBean; it defaults to 0 when the reply omits it, so an absent value
         * reads the same as an explicit 0.
         */
        private int is_display;
        private String button_img;

        public String getTicket_id() {
            return ticket_id;
        }

        public String getBg_img() {
            return bg_img;
        }

        public String getCode_img() {
            return code_img;
        }

        public int getIs_display() {
            return is_display;
        }

        public String getButton_img() {
            return button_img;
        }
    }
}
