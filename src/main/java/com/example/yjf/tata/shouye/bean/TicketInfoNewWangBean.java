/*
 * Declares no fields of its own and only namespaces DataBean, a flat set of five strings. The same
 * five fields appear on SpotContentTaoCanBean's TicketListBean, which also has ticket_id and id.
 */
package com.example.yjf.tata.shouye.bean;
public class TicketInfoNewWangBean {

    public static class DataBean {

        private String ticket_type;
        private String scheduled_date;
        private String refund_ticket;
        private String biao_price;
        private String ticket_price;

        public String getTicket_type() {
            return ticket_type;
        }

        public String getScheduled_date() {
            return scheduled_date;
        }

        public String getRefund_ticket() {
            return refund_ticket;
        }

        public String getBiao_price() {
            return biao_price;
        }

        public String getTicket_price() {
            return ticket_price;
        }
    }
}
