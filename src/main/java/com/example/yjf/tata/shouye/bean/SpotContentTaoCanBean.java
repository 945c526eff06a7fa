/*
 * Declares no fields of its own and only namespaces DataBean. DataBean holds a name and a
 * class_list of ClassListBean groups, each with a class_name and a ticket_list of TicketListBean
 * entries. A single entry is reached as getClass_list().get(i).getTicket_list().get(j), and either
 * list may be null.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class SpotContentTaoCanBean {

    public static class DataBean {

        private String name;
        private List<SpotContentTaoCanBean.DataBean.ClassListBean> class_list;

        public String getName() {
            return name;
        }

        public List<SpotContentTaoCanBean.DataBean.ClassListBean> getClass_list() {
            return class_list;
        }

        public static class ClassListBean {

            private String class_name;
            private List<SpotContentTaoCanBean.DataBean.ClassListBean.TicketListBean> ticket_list;

            public String getClass_name() {
                return class_name;
            }

            public List<SpotContentTaoCanBean.DataBean.ClassListBean.TicketListBean> getTicket_list() {
                return ticket_list;
            }

            /**
             * Each ticket keeps biao_price and ticket_price as separate strings. Comparing or
             * subtracting them needs both parsed first, and nothing here checks which is larger.
             */
            public static class TicketListBean {

                private String ticket_type;
                private String scheduled_date;
                /**
                 * refund_ticket and scheduled_date are free text to this class, and no parsing or
                 * validation is done on them.
                 */
                private String refund_ticket;
                private String biao_price;
                private String ticket_price;
                /**
                 * ticket_id and id are distinct fields, and nothing here relates them.
                 */
                private String ticket_id;
                private String id;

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

                public String getTicket_id() {
                    return ticket_id;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
