/*
 * Holds a list response: an int status, a message and a list of ListBean rows. Each row is a flat
 * set of String fields, most of which share names with fields of YuYueDetailBean.InfoBean, plus
 * order_name and tg_id. As in the other beans, setters store values and getters return them
 * untouched, so getList hands back the same list that was set.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;

public class YuYueRecordListBean {

    private int status;
    private String msg;
    /**
     * Null until setList is called; a loop must check for null, while an empty list just means no
     * rows.
     */
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Shares its simple name ListBean with TicketPriceBean.ContentBean.ListBean but is a separate
     * static type, so imports and references must say which one is meant.
     */
    public static class ListBean {

        /**
         * Every field, including id and tg_id, is a String and null by default, so comparisons use
         * equals, and numeric use such as pople_num needs parsing by the caller.
         */
        private String id;
        private String scenic_id;
        private String pople_num;
        private String user_phone;
        private String add_time;
        private String scenic_scenery_img;
        private String scenic_title;
        private String spot_type;
        private String spot_address;
        private String member_kfr_type;
        private String scenic_time;
        private String order_name;
        private String tg_id;

        /**
         * order_name and tg_id appear in no other bean shown here, and their accessors come before
         * those of the fields declared above them.
         */
        public String getOrder_name() {
            return order_name;
        }

        public void setOrder_name(String order_name) {
            this.order_name = order_name;
        }

        public String getTg_id() {
            return tg_id;
        }

        public void setTg_id(String tg_id) {
            this.tg_id = tg_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getScenic_id() {
            return scenic_id;
        }

        public void setScenic_id(String scenic_id) {
            this.scenic_id = scenic_id;
        }

        public String getPople_num() {
            return pople_num;
        }

        public void setPople_num(String pople_num) {
            this.pople_num = pople_num;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getScenic_scenery_img() {
            return scenic_scenery_img;
        }

        public void setScenic_scenery_img(String scenic_scenery_img) {
            this.scenic_scenery_img = scenic_scenery_img;
        }

        public String getScenic_title() {
            return scenic_title;
        }

        public void setScenic_title(String scenic_title) {
            this.scenic_title = scenic_title;
        }

        public String getSpot_type() {
            return spot_type;
        }

        public void setSpot_type(String spot_type) {
            this.spot_type = spot_type;
        }

        public String getSpot_address() {
            return spot_address;
        }

        public void setSpot_address(String spot_address) {
            this.spot_address = spot_address;
        }

        public String getMember_kfr_type() {
            return member_kfr_type;
        }

        public void setMember_kfr_type(String member_kfr_type) {
            this.member_kfr_type = member_kfr_type;
        }

        public String getScenic_time() {
            return scenic_time;
        }

        public void setScenic_time(String scenic_time) {
            this.scenic_time = scenic_time;
        }
    }
}
