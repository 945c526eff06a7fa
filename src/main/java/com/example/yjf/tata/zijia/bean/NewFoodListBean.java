/*
 * Holds one list response made of a status code, a message and a list of entries, each entry
 * carrying ids, names, an image, timing, ticket and price fields. objectFromData, on the outer
 * class or on ListBean, turns a JSON string into the matching object through Gson. Gson fills
 * fields by reflection and uses the field names as the JSON keys, so renaming a field means its
 * key is no longer read. Keys missing from the JSON leave ints at 0 and references at null.
 * Everything else is plain get/set with no checks.
 */
package com.example.yjf.tata.zijia.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Read status and msg before list, because nothing here ties them together; list is null, not
 * empty, when the JSON has no list key.
 */
public class NewFoodListBean {

    private int status;
    private String msg;
    private List<ListBean> list;

    /**
     * Builds a new Gson on each call and parses str as a whole response. A null str gives null,
     * and malformed JSON or a value of the wrong shape, such as text where status expects a
     * number, makes Gson throw JsonSyntaxException.
     */
    public static NewFoodListBean objectFromData(String str) {

        return new Gson().fromJson(str, NewFoodListBean.class);
    }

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

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One element of list, filled with the same name-to-key rules as the outer class.
     */
    public static class ListBean {

        private int id;
        private int scenic_id;
        private String img;
        private String name;
        private String is_del;
        private String add_time;
        private String area_name;
        /**
         * Declared as Object so Gson accepts any JSON shape here. A number comes back as Double,
         * text as String, an object as a map and JSON null as null, so check the runtime type
         * before casting.
         */
        private Object sta_time;
        private String end_time;
        /**
         * ticket_id and bx_ticket_id are ints, so an absent value reads as 0 rather than null.
         */
        private int ticket_id;
        private int bx_ticket_id;
        private String ticket_type;
        private String type;
        private String fy_type;
        /**
         * Typed Object like sta_time, with the same need to test the runtime type before use.
         */
        private Object fx_img;
        private String sj;
        /**
         * sj_sta_time and sj_end_time are ints while end_time is a String, so times in this class
         * cannot be compared without converting one form.
         */
        private int sj_sta_time;
        private int sj_end_time;
        private String scenic_type;
        /**
         * Kept as text, so parse it before any math and handle null or non-numeric content.
         */
        private String distance;
        private String ticket_name;
        /**
         * Prices are Strings. For example, Double.parseDouble("12.5") gives 12.5, but a null price
         * makes parseDouble throw, so guard it first.
         */
        private String biao_price;
        private String ticket_price;
        private String member_ticket_price;
        /**
         * int, so a missing order_num reads as 0 and cannot be told apart from a real count of 0.
         */
        private int order_num;
        private String refund_ticket;
        private String kf_name;
        private String attribute;
        private String top_ranking;

        public String getTop_ranking() {
            return top_ranking;
        }

        public void setTop_ranking(String top_ranking) {
            this.top_ranking = top_ranking;
        }

        /**
         * Parses a single entry, not a whole response, so str must be one JSON object. For
         * example, {"id":3,"name":"x"} gives id 3, name "x" and every other field at its default.
         */
        public static ListBean objectFromData(String str) {

            return new Gson().fromJson(str, ListBean.class);
        }

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public String getRefund_ticket() {
            return refund_ticket;
        }

        public void setRefund_ticket(String refund_ticket) {
            this.refund_ticket = refund_ticket;
        }

        public String getKf_name() {
            return kf_name;
        }

        public void setKf_name(String kf_name) {
            this.kf_name = kf_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getScenic_id() {
            return scenic_id;
        }

        public void setScenic_id(int scenic_id) {
            this.scenic_id = scenic_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIs_del() {
            return is_del;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public Object getSta_time() {
            return sta_time;
        }

        public void setSta_time(Object sta_time) {
            this.sta_time = sta_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getTicket_id() {
            return ticket_id;
        }

        public void setTicket_id(int ticket_id) {
            this.ticket_id = ticket_id;
        }

        public int getBx_ticket_id() {
            return bx_ticket_id;
        }

        public void setBx_ticket_id(int bx_ticket_id) {
            this.bx_ticket_id = bx_ticket_id;
        }

        public String getTicket_type() {
            return ticket_type;
        }

        public void setTicket_type(String ticket_type) {
            this.ticket_type = ticket_type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFy_type() {
            return fy_type;
        }

        public void setFy_type(String fy_type) {
            this.fy_type = fy_type;
        }

        public Object getFx_img() {
            return fx_img;
        }

        public void setFx_img(Object fx_img) {
            this.fx_img = fx_img;
        }

        public String getSj() {
            return sj;
        }

        public void setSj(String sj) {
            this.sj = sj;
        }

        public int getSj_sta_time() {
            return sj_sta_time;
        }

        public void setSj_sta_time(int sj_sta_time) {
            this.sj_sta_time = sj_sta_time;
        }

        public int getSj_end_time() {
            return sj_end_time;
        }

        public void setSj_end_time(int sj_end_time) {
            this.sj_end_time = sj_end_time;
        }

        public String getScenic_type() {
            return scenic_type;
        }

        public void setScenic_type(String scenic_type) {
            this.scenic_type = scenic_type;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getTicket_name() {
            return ticket_name;
        }

        public void setTicket_name(String ticket_name) {
            this.ticket_name = ticket_name;
        }

        public String getBiao_price() {
            return biao_price;
        }

        public void setBiao_price(String biao_price) {
            this.biao_price = biao_price;
        }

        public String getTicket_price() {
            return ticket_price;
        }

        public void setTicket_price(String ticket_price) {
            this.ticket_price = ticket_price;
        }

        public String getMember_ticket_price() {
            return member_ticket_price;
        }

        public void setMember_ticket_price(String member_ticket_price) {
            this.member_ticket_price = member_ticket_price;
        }

        public int getOrder_num() {
            return order_num;
        }

        public void setOrder_num(int order_num) {
            this.order_num = order_num;
        }
    }
}
