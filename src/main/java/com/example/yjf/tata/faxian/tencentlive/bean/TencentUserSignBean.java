/*
 * Holds an int code and a ContentBean with read-only userSig, head_img and nick_name strings;
 * content is null when never filled, so check it before reading.
 */
package com.example.yjf.tata.faxian.tencentlive.bean;

public class TencentUserSignBean {
    private int code;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String userSig;
        private String head_img;
        private String nick_name;

        public String getUserSig() {
            return userSig;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getNick_name() {
            return nick_name;
        }
    }
}
