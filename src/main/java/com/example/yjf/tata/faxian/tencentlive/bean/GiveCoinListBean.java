/*
 * Holds an int code and a list of entries, each pairing a user_id, nick_name and head_img with a
 * coin value kept as text. The getter returns the stored list itself, so edits through it change
 * this object.
 */
package com.example.yjf.tata.faxian.tencentlive.bean;

import java.util.List;

public class GiveCoinListBean {
    private int code;
    private List<GiveCoinListBean.ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<GiveCoinListBean.ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String head_img;
        private String nick_name;
        private String coin;
        private String user_id;

        public String getHead_img() {
            return head_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getCoin() {
            return coin;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
