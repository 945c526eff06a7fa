/*
 * Holds a reply with an int code, a msg string and a list of DataBean items that each carry only
 * an id and an img string. The fields are set only from outside and read through getters.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class ParentChildListBean {

    private int code;
    private List<ParentChildListBean.DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<ParentChildListBean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String id;
        private String img;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }
    }
}
