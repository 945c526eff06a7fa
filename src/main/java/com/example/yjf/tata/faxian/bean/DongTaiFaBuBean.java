/*
 * Holds a reply with a message, an int code and a DataBean whose single value is an id kept as
 * text; data is null when nothing filled it.
 */
package com.example.yjf.tata.faxian.bean;

public class DongTaiFaBuBean {
    private String msg;
    private int code;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
