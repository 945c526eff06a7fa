/*
 * Reply with a code and a list of entries, each a spot name and a subscribe_id; all fields are
 * read-only, and data is null when absent.
 */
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

        private String spot_name;
        private String subscribe_id;

        public String getSpot_name() {
            return spot_name;
        }

        public String getSubscribe_id() {
            return subscribe_id;
        }
    }
}
