/*
 * Describes a two-level schedule under DataBean: tips, one Bx_listBean option with the ints
 * bx_list_type and bx_pay, and a list of ListBeanX groups. Each ListBeanX group holds its own list
 * of ListBean slots, and both levels carry a surplus_count. Reaching a slot therefore takes
 * getData(), then getList(), a group, and that group's getList(), and each step may be null when
 * its value was never set.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class YuYueDateAndTimeBean {

    private int status;
    private YuYueDateAndTimeBean.DataBean data;
    private String msg;

    public int getStatus() {
        return status;
    }

    public YuYueDateAndTimeBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private List<String> tips;
        /**
         * A single object, not a list, unlike the list field below it.
         */
        private YuYueDateAndTimeBean.DataBean.Bx_listBean bx_list;
        private int bx_list_type;
        private int bx_pay;
        /**
         * Outer level of the nesting; each element carries its own inner list of slots.
         */
        private List<YuYueDateAndTimeBean.DataBean.ListBeanX> list;

        public List<String> getTips() {
            return tips;
        }

        public YuYueDateAndTimeBean.DataBean.Bx_listBean getBx_list() {
            return bx_list;
        }

        public int getBx_list_type() {
            return bx_list_type;
        }

        public int getBx_pay() {
            return bx_pay;
        }

        public List<YuYueDateAndTimeBean.DataBean.ListBeanX> getList() {
            return list;
        }

        public static class Bx_listBean {

            private String ticket_type;
            private String member_ticket_price;
            private String ticket_id;
            private String id;

            public String getTicket_type() {
                return ticket_type;
            }

            public String getMember_ticket_price() {
                return member_ticket_price;
            }

            public String getTicket_id() {
                return ticket_id;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * Outer group; its list field holds the inner ListBean slots, so both levels use a field
         * called list.
         */
        public static class ListBeanX {

            private List<YuYueDateAndTimeBean.DataBean.ListBeanX.ListBean> list;
            private String id;
            private String title;
            /**
             * Group-level count as a String, separate from each slot's surplus_count.
             */
            private String surplus_count;

            public List<YuYueDateAndTimeBean.DataBean.ListBeanX.ListBean> getList() {
                return list;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSurplus_count() {
                return surplus_count;
            }

            public static class ListBean {

                private String id;
                /**
                 * Start and end are plain strings with no parsing here; their format is whatever
                 * was stored.
                 */
                private String start_time;
                private String end_time;
                private String surplus_count;

                public String getId() {
                    return id;
                }

                public String getStart_time() {
                    return start_time;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public String getSurplus_count() {
                    return surplus_count;
                }
            }
        }
    }
}
