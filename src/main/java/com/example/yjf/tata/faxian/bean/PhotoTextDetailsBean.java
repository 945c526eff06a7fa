/*
 * Holds a detail response whose list field is a single ListBean object, not a list. That object
 * carries post text, author, location, counters, fields prefixed gl_ and a SpopInfoBean of shop
 * data. All values are read through getters, and collect alone also has a setter, making it the
 * one value a screen can change on the held object. Every field of ListBean and SpopInfoBean
 * except spop_info is a String.
 */
package com.example.yjf.tata.faxian.bean;

public class PhotoTextDetailsBean {
    private int code;
    /**
     * This is null when the response had no body; getList().getTitle() would then throw
     * NullPointerException.
     */
    private ListBean list;
    private String msg;

    public int getCode() {
        return code;
    }

    public ListBean getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public static class ListBean {
        private String collect;
        /**
         * multi_graph is kept as a single String; any structure inside it is left to callers to
         * parse.
         */
        private String multi_graph;
        private String praise;
        private String user_id;
        private String type_id;
        private String spot_id;
        private String head_img;
        private String title;
        private String follower_id;
        private String forward_info_id;
        private String forward_user_id;
        private String address;
        private String nick_name;
        private String sys_time;
        private String browse;
        private String gl_img;
        private String infomation;
        /**
         * distance is text, and comparing two distances as strings orders "10" before "9", so
         * parse them first.
         */
        private String distance;
        private String gl_title;
        private String gl_score;
        private String gl_browse;
        /**
         * This is null when the response carried no shop data.
         */
        private SpopInfoBean spop_info;

        public String getCollect() {
            return collect;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public String getMulti_graph() {
            return multi_graph;
        }

        public String getPraise() {
            return praise;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getType_id() {
            return type_id;
        }

        public String getSpot_id() {
            return spot_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getTitle() {
            return title;
        }

        public String getFollower_id() {
            return follower_id;
        }

        public String getForward_info_id() {
            return forward_info_id;
        }

        public String getForward_user_id() {
            return forward_user_id;
        }

        public String getAddress() {
            return address;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getSys_time() {
            return sys_time;
        }

        public String getBrowse() {
            return browse;
        }

        public String getGl_img() {
            return gl_img;
        }

        public String getInfomation() {
            return infomation;
        }

        public String getDistance() {
            return distance;
        }

        public String getGl_title() {
            return gl_title;
        }

        public String getGl_score() {
            return gl_score;
        }

        public String getGl_browse() {
            return gl_browse;
        }

        public SpopInfoBean getSpop_info() {
            return spop_info;
        }

        /**
         * This class adds shop_img to the fields of the SpopInfoBean in GuangChangXiangQingBean;
         * the other fields match, and all are text.
         */
        public static class SpopInfoBean {
            private String id;
            private String shop_img;
            private String member_price;
            private String shop_name;
            private String type;
            private String ticket_id;

            public String getId() {
                return id;
            }

            public String getShop_img() {
                return shop_img;
            }

            public String getMember_price() {
                return member_price;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getType() {
                return type;
            }

            public String getTicket_id() {
                return ticket_id;
            }
        }
    }
}
