/*
 * Holds the who-viewed-me reply: a code and a list of viewers. It has only getters, so a missing
 * list stays null and a missing code stays 0.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

public class MySeenMeListBean {

    private List<MySeenMeListBean.ListBean> list;
    private int code;

    public List<MySeenMeListBean.ListBean> getList() {
        return list;
    }

    public int getCode() {
        return code;
    }

    public static class ListBean {

        private String head_img;
        private String nick_name;
        private String comment;
        /**
         * fans_id is the viewer's id as a String; nothing here checks it.
         */
        private String fans_id;

        public String getHead_img() {
            return head_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getComment() {
            return comment;
        }

        public String getFans_id() {
            return fans_id;
        }
    }
}
