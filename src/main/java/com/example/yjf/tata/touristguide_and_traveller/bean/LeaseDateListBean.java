/*
 * Holds a parsed list of available rental dates: the code and message sit at the top, and the
 * dates are a list of strings nested one level down inside data.
 */
package com.example.yjf.tata.touristguide_and_traveller.bean;

import java.util.List;

/**
 * 可租日期（Lease/lease_date）
 */
public class LeaseDateListBean {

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

        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
