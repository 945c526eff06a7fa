/*
 * Holds a reply of a status code and a list of entries, each an id, title and address kept as
 * strings; only getters exist, so values come from whatever fills the private fields.
 */
package com.example.yjf.tata.rentcar.bean;

import java.util.List;

public class GetCarLocationListBean {
    private int code;
    private List<GetCarLocationListBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public List<GetCarLocationListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String address;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }
    }
}
