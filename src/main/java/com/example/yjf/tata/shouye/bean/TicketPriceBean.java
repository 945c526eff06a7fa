/*
 * Holds one ticket-price response as plain mutable objects: an outer envelope with a message, an
 * int code and a ContentBean. The ContentBean carries price strings, int counters, text lists and
 * a list of ListBean rows. Data enters only through setters and leaves only through getters: every
 * setter stores its argument unchanged and every getter returns the stored field itself, so
 * nothing is computed, copied or validated. The nested classes are static and share no state, so a
 * ContentBean or ListBean can be built on its own and attached later in any order.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;

/**
 * Until the setters run, code reads 0 and msg and content read null, so a caller must null-check
 * getContent() before reading any price.
 */
public class TicketPriceBean {

    private String msg;
    /**
     * Primitive int, so a code that was never set and an explicit 0 look the same to callers.
     */
    private int code;
    /**
     * Stays null until setContent is called; nothing here creates a default ContentBean.
     */
    private ContentBean content;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested, so it can be created without an enclosing TicketPriceBean and attached
     * afterwards with setContent.
     */
    public static class ContentBean {

        /**
         * buy_num, tq_time, sm_type and phone_verif are ints that default to 0; every other field
         * is a String or List that defaults to null.
         */
        private int buy_num;
        private int tq_time;
        private int sm_type;
        private String coupon;
        private String ticket_type;
        private String title;
        /**
         * The prices are Strings, not numbers, so any sum or comparison needs the caller to parse
         * them first: for example "12.50" gives 12.5 through Double.parseDouble, while an unset
         * null value throws NullPointerException there.
         */
        private String total_price;
        private String ticket_coin;
        private String ticket_prise;
        private String pt_prise;
        /**
         * guize and scenic_dec are kept by reference, so later changes to the list that was passed
         * in, or to the list returned by the getter, show up in this bean.
         */
        private List<String> guize;
        private List<String> scenic_dec;
        /**
         * Rows of type ListBean; null until set, so iteration needs a null check, while an empty
         * list simply yields no rows.
         */
        private List<ListBean> list;
        private String date_type;
        private String date_type_name;
        private String date_type_dec;
        private String balance_price;
        private String new_type;
        private int phone_verif;
        /**
         * pt_prise_new is a separate String beside pt_prise; neither value is derived from the
         * other anywhere in this class.
         */
        private String pt_prise_new;
        private String ticket_title_name;

        public String getTicket_title_name() {
            return ticket_title_name;
        }

        public void setTicket_title_name(String ticket_title_name) {
            this.ticket_title_name = ticket_title_name;
        }

        public String getPt_prise_new() {
            return pt_prise_new;
        }

        public void setPt_prise_new(String pt_prise_new) {
            this.pt_prise_new = pt_prise_new;
        }

        public int getPhone_verif() {
            return phone_verif;
        }

        public void setPhone_verif(int phone_verif) {
            this.phone_verif = phone_verif;
        }

        public String getNew_type() {
            return new_type;
        }

        public void setNew_type(String new_type) {
            this.new_type = new_type;
        }

        public String getBalance_price() {
            return balance_price;
        }

        public void setBalance_price(String balance_price) {
            this.balance_price = balance_price;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through it
         * changes this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getDate_type_dec() {
            return date_type_dec;
        }

        public void setDate_type_dec(String date_type_dec) {
            this.date_type_dec = date_type_dec;
        }

        public String getDate_type_name() {
            return date_type_name;
        }

        public void setDate_type_name(String date_type_name) {
            this.date_type_name = date_type_name;
        }

        public String getDate_type() {
            return date_type;
        }

        public void setDate_type(String date_type) {
            this.date_type = date_type;
        }

        public int getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(int buy_num) {
            this.buy_num = buy_num;
        }

        public int getTq_time() {
            return tq_time;
        }

        public void setTq_time(int tq_time) {
            this.tq_time = tq_time;
        }

        public int getSm_type() {
            return sm_type;
        }

        public void setSm_type(int sm_type) {
            this.sm_type = sm_type;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getTicket_type() {
            return ticket_type;
        }

        public void setTicket_type(String ticket_type) {
            this.ticket_type = ticket_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getGuize() {
            return guize;
        }

        public void setGuize(List<String> guize) {
            this.guize = guize;
        }

        /**
         * Accessors are not grouped in field order: setTotal_price sits below the pt_prise pair,
         * so look members up by name rather than by position.
         */
        public String getTotal_price() {
            return total_price;
        }

        public String getPt_prise() {
            return pt_prise;
        }

        public void setPt_prise(String pt_prise) {
            this.pt_prise = pt_prise;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getTicket_coin() {
            return ticket_coin;
        }

        public void setTicket_coin(String ticket_coin) {
            this.ticket_coin = ticket_coin;
        }

        public String getTicket_prise() {
            return ticket_prise;
        }

        public void setTicket_prise(String ticket_prise) {
            this.ticket_prise = ticket_prise;
        }

        public List<String> getScenic_dec() {
            return scenic_dec;
        }

        public void setScenic_dec(List<String> scenic_dec) {
            this.scenic_dec = scenic_dec;
        }

        /**
         * Every field of this row type, ids included, is a String, so comparing id or
         * ticketinfo_id with another id must use equals and not ==.
         */
        public static class ListBean {

            private String id;
            private String ticketinfo_id;
            private String title;
            private String title_time;
            private String add_title_time;
            /**
             * is_del is a String, so a check written as "1".equals(getIs_del()) tolerates an unset
             * value, whereas getIs_del().equals(...) throws on null.
             */
            private String is_del;
            private String add_time;
            private String up_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTicketinfo_id() {
                return ticketinfo_id;
            }

            public void setTicketinfo_id(String ticketinfo_id) {
                this.ticketinfo_id = ticketinfo_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitle_time() {
                return title_time;
            }

            public void setTitle_time(String title_time) {
                this.title_time = title_time;
            }

            public String getAdd_title_time() {
                return add_title_time;
            }

            public void setAdd_title_time(String add_title_time) {
                this.add_title_time = add_title_time;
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

            public String getUp_time() {
                return up_time;
            }

            public void setUp_time(String up_time) {
                this.up_time = up_time;
            }
        }
    }
}
