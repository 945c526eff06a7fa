/*
 * Holds one detail response as plain mutable objects: an envelope with an int status and a message
 * wrapping a single InfoBean. The InfoBean has fields named for the scenic spot, phone, ticket,
 * longitude and latitude, qr_code and t_status, plus two lists of text lines. Values enter only
 * through setters and leave only through getters; each setter stores its argument unchanged and
 * each getter returns the stored field, with no parsing, copying or checks. InfoBean is a static
 * nested class, so it can be filled first and attached with setInfo afterwards.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;

/**
 * The envelope's int field is named status here, whereas TicketPriceBean names it code, so shared
 * handling of both must read different getters.
 */
public class YuYueDetailBean {

    /**
     * Primitive int that defaults to 0, so an absent status cannot be told apart from an explicit
     * 0.
     */
    private int status;
    private String msg;
    /**
     * Stays null until setInfo is called; read it through a null check.
     */
    private InfoBean info;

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

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private String id;
        private String scenic_id;
        /**
         * pople_num, like every scalar field here, is a String, so a count needs Integer.parseInt:
         * "3" gives 3, while null or non-numeric text throws NumberFormatException.
         */
        private String pople_num;
        private String user_phone;
        private String add_time;
        private String order_num;
        private String scenic_scenery_img;
        private String scenic_title;
        private String spot_type;
        private String spot_address;
        private String member_kfr_type;
        private String scenic_time;
        private String ticket_name;
        private String opening_hours;
        private String member_ticket_price;
        private String ticket_type;
        /**
         * use_details and order_info are Lists of Strings kept by reference; a null list and an
         * empty list are both possible and mean different things to a loop.
         */
        private List<String> use_details;
        private List<String> order_info;
        private String t_status;
        private String phone;
        private String ticketinfo_id;
        /**
         * buy_num is a String here but an int in TicketPriceBean.ContentBean, so copying between
         * the two needs String.valueOf in one direction and Integer.parseInt in the other; for
         * example, 2 becomes "2".
         */
        private String buy_num;
        /**
         * longitude and latitude are Strings, so numeric use needs Double.parseDouble: "116.40"
         * gives 116.4, and a null value throws NullPointerException.
         */
        private String longitude;
        private String latitude;
        /**
         * qr_code is held as an opaque String; nothing in this class builds, decodes or checks it.
         */
        private String qr_code;
        private String display_type;

        /**
         * Accessors are listed in a different order from the fields, starting with display_type,
         * so look members up by name.
         */
        public String getDisplay_type() {
            return display_type;
        }

        public void setDisplay_type(String display_type) {
            this.display_type = display_type;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getTicketinfo_id() {
            return ticketinfo_id;
        }

        public void setTicketinfo_id(String ticketinfo_id) {
            this.ticketinfo_id = ticketinfo_id;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(String buy_num) {
            this.buy_num = buy_num;
        }

        public String getTicket_name() {
            return ticket_name;
        }

        public void setTicket_name(String ticket_name) {
            this.ticket_name = ticket_name;
        }

        public String getOpening_hours() {
            return opening_hours;
        }

        public void setOpening_hours(String opening_hours) {
            this.opening_hours = opening_hours;
        }

        public String getMember_ticket_price() {
            return member_ticket_price;
        }

        public void setMember_ticket_price(String member_ticket_price) {
            this.member_ticket_price = member_ticket_price;
        }

        public String getTicket_type() {
            return ticket_type;
        }

        public void setTicket_type(String ticket_type) {
            this.ticket_type = ticket_type;
        }

        public List<String> getUse_details() {
            return use_details;
        }

        public void setUse_details(List<String> use_details) {
            this.use_details = use_details;
        }

        public List<String> getOrder_info() {
            return order_info;
        }

        public void setOrder_info(List<String> order_info) {
            this.order_info = order_info;
        }

        public String getT_status() {
            return t_status;
        }

        public void setT_status(String t_status) {
            this.t_status = t_status;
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

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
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

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }
    }
}
