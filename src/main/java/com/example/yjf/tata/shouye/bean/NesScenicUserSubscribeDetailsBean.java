/*
 * Models a three-level reply: a code and msg, then one DataBean whose list holds ListBeanX groups,
 * and each group holds its own list of ListBean rows. DataBean also carries a single Bx_listBean
 * plus tips and several flags. Nothing here writes a field, so a reader sees only what an outside
 * writer put in, and null or 0 wherever it wrote nothing.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class NesScenicUserSubscribeDetailsBean {

    private int code;
    private NesScenicUserSubscribeDetailsBean.DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public NesScenicUserSubscribeDetailsBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String type_num;
        /**
         * max_num and min_num are primitives and read 0 when never written. Nothing here relates
         * the two values, so a caller cannot assume from this class that min_num is at most
         * max_num.
         */
        private int max_num;
        private int min_num;
        private String scenic_spot_name;
        private String ticket_name;
        private String xq_url;
        /**
         * Outer list of groups. Each ListBeanX has its own nested list, so reaching one row takes
         * two indexes, e.g. getList().get(0).getList().get(2) is the third row of the first group.
         */
        private List<NesScenicUserSubscribeDetailsBean.DataBean.ListBeanX> list;
        private List<String> tips;
        /**
         * bx_list_type and bx_pay are ints, while type_num, fy_type and new_type are strings, so
         * comparing the strings against numbers needs parsing first.
         */
        private int bx_list_type;
        /**
         * bx_list holds one object, not a list, and stays null unless written.
         */
        private NesScenicUserSubscribeDetailsBean.DataBean.Bx_listBean bx_list;
        private String fy_type;
        private int bx_pay;
        private String new_type;

        public String getType_num() {
            return type_num;
        }

        public int getMax_num() {
            return max_num;
        }

        public int getMin_num() {
            return min_num;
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

        public List<NesScenicUserSubscribeDetailsBean.DataBean.ListBeanX> getList() {
            return list;
        }

        public List<String> getTips() {
            return tips;
        }

        public int getBx_list_type() {
            return bx_list_type;
        }

        public NesScenicUserSubscribeDetailsBean.DataBean.Bx_listBean getBx_list() {
            return bx_list;
        }

        public String getFy_type() {
            return fy_type;
        }

        public int getBx_pay() {
            return bx_pay;
        }

        public String getNew_type() {
            return new_type;
        }

        public static class Bx_listBean {

            private String ticket_type;
            /**
             * Both prices and coupon are strings, so arithmetic on them needs parsing, which fails
             * on null or non-numeric text.
             */
            private String member_ticket_price;
            private String coupon;
            private String ticket_price;
            private String ticket_id;
            private String id;

            public String getTicket_type() {
                return ticket_type;
            }

            public String getMember_ticket_price() {
                return member_ticket_price;
            }

            public String getCoupon() {
                return coupon;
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

        public static class ListBeanX {

            private List<NesScenicUserSubscribeDetailsBean.DataBean.ListBeanX.ListBean> list;
            private String yy_time;
            private String subscribe_id;
            private String id;
            private String title;
            /**
             * surplus_count is a string at this group level and again on each ListBean row. The
             * two are read separately, and nothing here keeps them in step.
             */
            private String surplus_count;

            public List<NesScenicUserSubscribeDetailsBean.DataBean.ListBeanX.ListBean> getList() {
                return list;
            }

            public String getYy_time() {
                return yy_time;
            }

            public String getSubscribe_id() {
                return subscribe_id;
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

            /**
             * One row inside a ListBeanX. Its subscribe_s_id is a separate field from the group's
             * subscribe_id, and start_time and end_time are plain strings that get no parsing or
             * ordering check.
             */
            public static class ListBean {

                private String id;
                private String start_time;
                private String end_time;
                private String surplus_count;
                private String subscribe_s_id;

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

                public String getSubscribe_s_id() {
                    return subscribe_s_id;
                }
            }
        }
    }
}
