/*
 * Models a JSON reply with status, msg and a data array of ticket entries, parsed with Gson
 * through the static objectFromData methods. Every field binds to the JSON key of the same Java
 * name, and neither class implements Parcelable, so these objects are plain holders with no parcel
 * form.
 */
package com.example.yjf.tata.shouye.bean;

import com.google.gson.Gson;

import java.util.List;

public class TicketListNewBean {

    private int status;
    private String msg;
    /**
     * Gson builds this list from a JSON array; it stays null when the data key is missing and is
     * empty when the array is empty.
     */
    private List<DataBean> data;

    /**
     * Parses the full reply with a new Gson instance; malformed JSON makes Gson throw
     * JsonSyntaxException.
     */
    public static TicketListNewBean objectFromData(String str) {

        return new Gson().fromJson(str, TicketListNewBean.class);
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One ticket entry; unlike the item record in SignSpotContentTicketNewBean, its id and
     * ticket_id are ints, so those JSON values must be numeric or parsing fails.
     */
    public static class DataBean {

        /**
         * A missing id key leaves 0, which cannot be told apart from a real id of 0.
         */
        private int id;
        private int ticket_id;
        private String ticket_type;
        private String scheduled_date;
        private String refund_ticket;
        private String biao_price;
        private String ticket_price;
        private String member_ticket_price;
        private String title;
        private String img_info;
        private String coupon;
        private String xq_url;
        private String used_after_reservation;
        private String jump_type;
        private String new_type;
        private String service_dec;
        private String service_dsj;
        private String service_decinfo;
        private String colorful;
        private String name_dec;

        /**
         * Returns the quantity text as received; null when the JSON had no quantity key.
         */
        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        /**
         * Declared after its accessors; Gson binds by field name, so placement has no effect.
         */
        private String quantity;


        public String getService_decinfo() {
            return service_decinfo;
        }

        public String getColorful() {
            return colorful;
        }

        public void setColorful(String colorful) {
            this.colorful = colorful;
        }

        public void setService_decinfo(String service_decinfo) {
            this.service_decinfo = service_decinfo;
        }

        public String getName_dec() {
            return name_dec;
        }

        public void setName_dec(String name_dec) {
            this.name_dec = name_dec;
        }

        public String getService_dsj() {
            return service_dsj;
        }

        public void setService_dsj(String service_dsj) {
            this.service_dsj = service_dsj;
        }

        public String getNew_type() {
            return new_type;
        }

        public void setNew_type(String new_type) {
            this.new_type = new_type;
        }

        public String getService_dec() {
            return service_dec;
        }

        public void setService_dec(String service_dec) {
            this.service_dec = service_dec;
        }

        public String getJump_type() {
            return jump_type;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public String getImg_info() {
            return img_info;
        }

        public void setImg_info(String img_info) {
            this.img_info = img_info;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getXq_url() {
            return xq_url;
        }

        public void setXq_url(String xq_url) {
            this.xq_url = xq_url;
        }

        public String getUsed_after_reservation() {
            return used_after_reservation;
        }

        public void setUsed_after_reservation(String used_after_reservation) {
            this.used_after_reservation = used_after_reservation;
        }

        /**
         * Parses JSON for a single ticket entry rather than the whole reply.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTicket_id() {
            return ticket_id;
        }

        /**
         * Takes an int, so any caller holding a String ticket_id from the other bean must parse it
         * first.
         */
        public void setTicket_id(int ticket_id) {
            this.ticket_id = ticket_id;
        }

        public String getTicket_type() {
            return ticket_type;
        }

        public void setTicket_type(String ticket_type) {
            this.ticket_type = ticket_type;
        }

        public String getScheduled_date() {
            return scheduled_date;
        }

        public void setScheduled_date(String scheduled_date) {
            this.scheduled_date = scheduled_date;
        }

        public String getRefund_ticket() {
            return refund_ticket;
        }

        public void setRefund_ticket(String refund_ticket) {
            this.refund_ticket = refund_ticket;
        }

        public String getBiao_price() {
            return biao_price;
        }

        public void setBiao_price(String biao_price) {
            this.biao_price = biao_price;
        }

        /**
         * Prices stay Strings as received; any arithmetic needs a parse by the caller, which may
         * fail on non-numeric text.
         */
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

        /**
         * Returns the title text; this class has no isTitle flag and no setTitle overload.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
