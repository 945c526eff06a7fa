/*
 * Holds a reply with an int code, a msg and a list of DataBean entries, each an id, a name and a
 * url string. Nothing here writes the fields, so an entry that was never filled reads all three as
 * null.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class ParentChildTypeListBean {

    private int code;
    private List<ParentChildTypeListBean.DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<ParentChildTypeListBean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
