/*
 * Holds a reply with an int status, a msg and a list of ListBean rows. Each row repeats the
 * spot_img, spot_name and reserve_time fields of QporderinfoBean.InfoBean and adds id, order_num
 * and ticket_id, but it has no qr_code.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class QporderlistBean {

    private int status;
    private List<QporderlistBean.ListBean> list;
    private String msg;

    public int getStatus() {
        return status;
    }

    public List<QporderlistBean.ListBean> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public static class ListBean {

        /**
         * Each row carries both id and ticket_id as separate strings, and nothing here ties the
         * two together.
         */
        private String ticket_id;
        private String id;
        private String order_num;
        private String spot_img;
        private String spot_name;
        private String reserve_time;

        public String getTicket_id() {
            return ticket_id;
        }

        public String getId() {
            return id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getSpot_img() {
            return spot_img;
        }

        public String getSpot_name() {
            return spot_name;
        }

        public String getReserve_time() {
            return reserve_time;
        }
    }
}
