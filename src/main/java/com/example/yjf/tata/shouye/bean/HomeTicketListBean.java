/*
 * Ticket list reply with code, msg and a list of DataBean entries. Each entry is one place, with
 * its display fields and two lists of ListBean ticket options, list and list_all. ListBean is one
 * ticket with its ids, a link, rule fields and several price Strings. Every field is read-only
 * except expand, the one value a caller can change after the object is built.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class HomeTicketListBean {

    private int code;
    private List<HomeTicketListBean.DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<HomeTicketListBean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String id;
        private String scenery_img;
        private String title;
        private String kf_name;
        private String kf_time;
        private String distance;
        private String service_dec;
        private String tt_coupon;
        /**
         * Prices here and in ListBean (price, price_lj, member_ticket_price, biao_price,
         * ticket_price, coupon) are all Strings, so any sum or comparison needs parsing first,
         * which fails on null or non-numeric text.
         */
        private String price;
        private String attribute_new;
        /**
         * list and list_all hold the same element type but are separate fields. Nothing here makes
         * list a subset of list_all or keeps the two in sync, and either may be null.
         */
        private List<HomeTicketListBean.DataBean.ListBean> list;
        /**
         * Starts false in every entry until setExpand is called. Because it is stored on the entry
         * itself, each place keeps its own flag rather than sharing one.
         */
        private boolean expand;
        private List<HomeTicketListBean.DataBean.ListBean> list_all;
        private String class_min;
        private String member_ticket_price;
        private String address;
        private String price_lj;
        private String scenic_type;

        public String getId() {
            return id;
        }

        public String getScenery_img() {
            return scenery_img;
        }

        public String getTitle() {
            return title;
        }

        public String getKf_name() {
            return kf_name;
        }

        public String getKf_time() {
            return kf_time;
        }

        public String getDistance() {
            return distance;
        }

        public String getService_dec() {
            return service_dec;
        }

        public String getTt_coupon() {
            return tt_coupon;
        }

        public String getPrice() {
            return price;
        }

        public String getAttribute_new() {
            return attribute_new;
        }

        public List<HomeTicketListBean.DataBean.ListBean> getList() {
            return list;
        }

        public boolean isExpand() {
            return expand;
        }

        /**
         * The only setter in the file; it changes this one entry and leaves every other entry
         * untouched.
         */
        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public List<HomeTicketListBean.DataBean.ListBean> getList_all() {
            return list_all;
        }

        public String getClass_min() {
            return class_min;
        }

        public String getMember_ticket_price() {
            return member_ticket_price;
        }

        public String getAddress() {
            return address;
        }

        public String getPrice_lj() {
            return price_lj;
        }

        public String getScenic_type() {
            return scenic_type;
        }

        public static class ListBean {

            private String id;
            private String ticket_id;
            private String xq_url;
            private String ticket_type;
            private String used_after_reservation;
            private String refund_ticket;
            private String scheduled_date;
            private String biao_price;
            private String ticket_price;
            private String coupon;
            /**
             * Shares its name with the outer DataBean field but holds a separate value; the class
             * does not derive one from the other.
             */
            private String member_ticket_price;

            public String getId() {
                return id;
            }

            public String getTicket_id() {
                return ticket_id;
            }

            public String getXq_url() {
                return xq_url;
            }

            public String getTicket_type() {
                return ticket_type;
            }

            public String getUsed_after_reservation() {
                return used_after_reservation;
            }

            public String getRefund_ticket() {
                return refund_ticket;
            }

            public String getScheduled_date() {
                return scheduled_date;
            }

            public String getBiao_price() {
                return biao_price;
            }

            public String getTicket_price() {
                return ticket_price;
            }

            public String getCoupon() {
                return coupon;
            }

            public String getMember_ticket_price() {
                return member_ticket_price;
            }
        }
    }
}
