/*
 * Holds an int code and a list of gifts, each with an int id and read-only coin, img, name and
 * svga strings. The list is returned as stored and is null if never filled.
 */
package com.example.yjf.tata.faxian.tencentlive.bean;

import java.util.List;

public class GiftListBean {
    private int code;
    private List<ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String coin;
        private int id;
        private String img;
        private String name;
        private String svga;

        public String getCoin() {
            return coin;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getSvga() {
            return svga;
        }
    }
}
