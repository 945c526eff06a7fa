/*
 * Holds a response with an int code, a message and a list of ListBean entries, each giving id,
 * type, title, image and distance as text.
 */
package com.example.yjf.tata.faxian.bean;

import java.util.List;

public class ScenicAreaCateringBean {
    private int code;
    private List<ScenicAreaCateringBean.ListBean> list;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<ScenicAreaCateringBean.ListBean> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public static class ListBean {
        private String id;
        /**
         * type is a String here, so code comparing it with a number must convert first;
         * "1".equals(1) is false.
         */
        private String type;
        private String title;
        private String img;
        private String distance;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getDistance() {
            return distance;
        }
    }
}
