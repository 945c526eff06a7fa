/*
 * Holds an int code and one DataBean with a zw_img string and a list of VenueListBean options.
 * Each option's ticket values are strings, and its is_selected flag is the only field in the file
 * with a setter, so selection is marked in place on the option objects themselves.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class YanYiYanChuTicketListBean {

    private int code;
    private YanYiYanChuTicketListBean.DataBean data;

    public int getCode() {
        return code;
    }

    public YanYiYanChuTicketListBean.DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String zw_img;
        private List<YanYiYanChuTicketListBean.DataBean.VenueListBean> venue_list;

        public String getZw_img() {
            return zw_img;
        }

        public List<YanYiYanChuTicketListBean.DataBean.VenueListBean> getVenue_list() {
            return venue_list;
        }

        public static class VenueListBean {

            /**
             * Starts false unless set otherwise; because the flag lives on each option, a freshly
             * built list begins with none selected unless its source set one.
             */
            private boolean is_selected;
            private String id;
            private String ticket_type;
            private String member_ticket_price;
            private String ticket_price;
            private String infodec;

            public boolean isIs_selected() {
                return is_selected;
            }

            /**
             * Changes only this entry's flag; other entries in venue_list are not touched by this
             * call.
             */
            public void setIs_selected(boolean is_selected) {
                this.is_selected = is_selected;
            }

            public String getId() {
                return id;
            }

            public String getTicket_type() {
                return ticket_type;
            }

            public String getMember_ticket_price() {
                return member_ticket_price;
            }

            public String getTicket_price() {
                return ticket_price;
            }

            public String getInfodec() {
                return infodec;
            }
        }
    }
}
