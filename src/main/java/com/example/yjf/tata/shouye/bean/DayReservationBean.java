package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class DayReservationBean {

    private int code;
    private List<DayReservationBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DayReservationBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
