/*
 * Holds an int code and a ContentBean with one token string; content is null when nothing filled
 * it, so check it before calling getToken().
 */
package com.example.yjf.tata.faxian.bean;

public class TokenBean {
    private int code;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
