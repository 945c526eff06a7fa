/*
 * Models a three-level reply: an int code and msg, then one DataBean with scenic and ticket text,
 * scenic_dec and tips string lists, and a list of ListBean groups. Each group holds its own list
 * of ListBean2 rows. The layout matches the list, ListBeanX and ListBean chain of
 * NesScenicUserSubscribeDetailsBean, except that ListBean2 rows have no id and DataBean has no
 * min_num, max_num or bx fields.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class TuangouDetailBean {

    private int code;
    private TuangouDetailBean.DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public TuangouDetailBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        /**
         * Reaching a single row takes two indexes: e.g. getList().get(1).getList().get(0) is the
         * first row of the second group. Either list may be null.
         */
        private List<TuangouDetailBean.DataBean.ListBean> list;
        private String scenic_spot_name;
        private String ticket_name;
        private String xq_url;
        private List<String> scenic_dec;
        private List<String> tips;
        /**
         * member_ticket_price is a string, so parse it before any arithmetic.
         */
        private String member_ticket_price;
        private String scenic_id;

        public List<TuangouDetailBean.DataBean.ListBean> getList() {
            return list;
        }

        public String getScenic_spot_name() {
            return scenic_spot_name;
        }

        public String getTicket_name() {
            return ticket_name;
        }

        public String getXq_url() {
            return xq_url;
        }

        public List<String> getScenic_dec() {
            return scenic_dec;
        }

        public List<String> getTips() {
            return tips;
        }

        public String getMember_ticket_price() {
            return member_ticket_price;
        }

        public String getScenic_id() {
            return scenic_id;
        }

        public static class ListBean {

            private List<TuangouDetailBean.DataBean.ListBean.ListBean2> list;
            private String yy_time;
            private String subscribe_id;
            private String title;
            /**
             * surplus_count exists on each group and again on each ListBean2 row, and nothing here
             * keeps the two in step.
             */
            private String surplus_count;
            private String id;

            public List<TuangouDetailBean.DataBean.ListBean.ListBean2> getList() {
                return list;
            }

            public String getYy_time() {
                return yy_time;
            }

            public String getSubscribe_id() {
                return subscribe_id;
            }

            public String getTitle() {
                return title;
            }

            public String getSurplus_count() {
                return surplus_count;
            }

            public String getId() {
                return id;
            }

            /**
             * start_time and end_time are raw strings that get no parsing or ordering check.
             */
            public static class ListBean2 {

                private String start_time;
                private String end_time;
                private String surplus_count;
                private String subscribe_s_id;

                public String getStart_time() {
                    return start_time;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public String getSurplus_count() {
                    return surplus_count;
                }

                public String getSubscribe_s_id() {
                    return subscribe_s_id;
                }
            }
        }
    }
}
