/*
 * Holds a reply with an int code and a list of ContentBean entries whose fields are all strings.
 * No method in these classes assigns a field, so each value stays null, or 0 for code, unless
 * something outside writes it, for instance by reflection.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class MoreZhouBianBean {

    private int code;
    private List<MoreZhouBianBean.ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<MoreZhouBianBean.ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String title;
        private String type_id;
        private String id;
        private String type;
        private String km;
        private String img_url;
        /**
         * Prices and km arrive as text, so any sum or comparison must parse them first, and that
         * parse throws on null or non-numeric text.
         */
        private String member_price;

        public String getTitle() {
            return title;
        }

        public String getType_id() {
            return type_id;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getKm() {
            return km;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getMember_price() {
            return member_price;
        }
    }
}
