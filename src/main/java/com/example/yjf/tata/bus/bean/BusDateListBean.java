/*
 * Read-only holder for a list reply: a status code and a list of entries, each holding nothing but
 * a title string.
 */
package com.example.yjf.tata.bus.bean;

import java.util.List;

public class BusDateListBean {
    private int code;
    private List<BusDateListBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public List<BusDateListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
