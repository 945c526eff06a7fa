/*
 * Gson model of a flat category list with a code and title/id pairs.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

import java.util.List;

public class LeiMuListBean {

    private int code;
    private List<ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String title;
        /**
         * Unlike most ids in these beans this one is an int, so a missing key gives 0.
         */
        private int id;

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }
    }
}
