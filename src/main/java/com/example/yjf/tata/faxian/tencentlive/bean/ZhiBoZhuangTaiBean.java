/*
 * Wraps an int code, a msg string and a ContentBean holding shop_static and refuse_content
 * strings, all read-only.
 */
package com.example.yjf.tata.faxian.tencentlive.bean;

/**
 * 直播认证状态（shop/selectzhibozhuangtai）
 */
public class ZhiBoZhuangTaiBean {

    private int code;
    private String msg;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * The status is text, so compare it with equals rather than ==, and allow for null.
         */
        private String shop_static;
        private String refuse_content;

        public String getShop_static() {
            return shop_static;
        }

        public String getRefuse_content() {
            return refuse_content;
        }
    }
}
