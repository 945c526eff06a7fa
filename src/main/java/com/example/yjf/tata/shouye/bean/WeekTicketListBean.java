/*
 * Combines one InfoBean header with a list of ListBean rows, beside an int status and a message.
 * The header and each row both carry a num and sy_num pair of strings, so the same names hold
 * separate values at the two levels. Only getters exist at every level, and the one numeric field
 * below the top is the header's grabtime.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class WeekTicketListBean {

    private int status;
    private WeekTicketListBean.InfoBean info;
    private List<WeekTicketListBean.ListBean> list;
    private String msg;

    public int getStatus() {
        return status;
    }

    /**
     * Null when no header was set; callers reading header fields must check it first.
     */
    public WeekTicketListBean.InfoBean getInfo() {
        return info;
    }

    public List<WeekTicketListBean.ListBean> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public static class InfoBean {

        private String spot_img;
        private String spot_name;
        private String num;
        private String sy_num;
        private String hyr;
        private String grabname;
        private int grabtime;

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

        public String getHyr() {
            return hyr;
        }

        public String getGrabname() {
            return grabname;
        }

        /**
         * The only int inside InfoBean; every other header value is a String.
         */
        public int getGrabtime() {
            return grabtime;
        }
    }

    public static class ListBean {

        private String tickets_status;
        private String tickets_name;
        private String ticket_id;
        private String id;
        private String st_time;
        private String num;
        private String sy_num;

        public String getTickets_status() {
            return tickets_status;
        }

        public String getTickets_name() {
            return tickets_name;
        }

        public String getTicket_id() {
            return ticket_id;
        }

        public String getId() {
            return id;
        }

        public String getSt_time() {
            return st_time;
        }

        /**
         * This row's own count, separate from the header's num of the same name.
         */
        public String getNum() {
            return num;
        }

        public String getSy_num() {
            return sy_num;
        }
    }
}
