package com.example.yjf.tata.chat.bean;

import java.util.List;

/**
 * Im/im_info and Im/home: a notice (公告) with a title and its lines; code 1 means there is one.
 */
public class GongGaoBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private String title;
        private List<String> list;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getList() {
            return list;
        }
    }
}
