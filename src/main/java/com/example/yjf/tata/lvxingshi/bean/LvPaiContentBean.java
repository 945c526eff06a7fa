/*
 * Read-only holder for a parsed response: code and msg at the top, and a DataBean with eight
 * string fields. It has no setters or constructors, so only reflection-based parsing fills the
 * fields. Anything left unfilled reads as null, or 0 for code.
 */
package com.example.yjf.tata.lvxingshi.bean;

/**
 * 旅拍套餐详情（Travel/release_info）
 */
public class LvPaiContentBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns null when no data object was filled in, so callers check it before reading DataBean.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String capture_id;
        private String capture_img;
        private String capture_name;
        private String cover_img;
        private String dec;
        private String img;
        private String member_ticket_price;
        private String title;

        public String getCapture_id() {
            return capture_id;
        }

        public String getCapture_img() {
            return capture_img;
        }

        public String getCapture_name() {
            return capture_name;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getDec() {
            return dec;
        }

        public String getImg() {
            return img;
        }

        /**
         * The price is a String as received; it must be parsed before any arithmetic.
         */
        public String getMember_ticket_price() {
            return member_ticket_price;
        }

        public String getTitle() {
            return title;
        }
    }
}
