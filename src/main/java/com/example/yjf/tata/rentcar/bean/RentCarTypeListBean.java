/*
 * Holds a reply of a status code and a list of entries that each pair a display name with a
 * numeric id; no message field is kept.
 */
package com.example.yjf.tata.rentcar.bean;

import java.util.List;

public class RentCarTypeListBean {
    private int code;
    private List<RentCarTypeListBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public List<RentCarTypeListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private int id;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
