/*
 * Reply with a code and a list of entries, each only an id and an image, both read-only Strings;
 * data is null when absent.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class DaJiListBean {

    private int code;
    private List<DaJiListBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DaJiListBean.DataBean> getData() {
        return data;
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
