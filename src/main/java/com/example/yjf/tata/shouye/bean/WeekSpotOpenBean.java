/*
 * Describes a list of spots: a header of status, msg, grabname and an int grabtime, and ListBean
 * rows whose fields are all strings. Nothing here has a setter, so each value is only read back as
 * stored.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class WeekSpotOpenBean {

    private int status;
    private String grabname;
    private List<WeekSpotOpenBean.ListBean> list;
    private int grabtime;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getGrabname() {
        return grabname;
    }

    public List<WeekSpotOpenBean.ListBean> getList() {
        return list;
    }

    /**
     * grabtime is an int at this level, while every row value is a String.
     */
    public int getGrabtime() {
        return grabtime;
    }

    public String getMsg() {
        return msg;
    }

    public static class ListBean {

        private String spot_id;
        private String status;
        private String id;
        private String status_name;
        private String spot_img;
        private String spot_name;
        private String num;
        private String sy_num;

        public String getSpot_id() {
            return spot_id;
        }

        /**
         * Unlike the top-level int status, this per-row status is a String, so checking it against
         * a number needs a parse or a string comparison.
         */
        public String getStatus() {
            return status;
        }

        public String getId() {
            return id;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getSpot_img() {
            return spot_img;
        }

        public String getSpot_name() {
            return spot_name;
        }

        public String getNum() {
            return num;
        }

        public String getSy_num() {
            return sy_num;
        }
    }
}
