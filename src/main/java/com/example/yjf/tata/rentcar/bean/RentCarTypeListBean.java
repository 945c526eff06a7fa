package com.example.yjf.tata.rentcar.bean;

import java.util.List;

public class RentCarTypeListBean {
    private String code;
    private List<RentCarTypeListBean.DataBean> data;

    public String getCode() {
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
