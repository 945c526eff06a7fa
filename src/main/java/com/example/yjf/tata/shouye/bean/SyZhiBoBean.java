/*
 * Holds a reply with an int code and one ContentBean that carries two separate lists, listing and
 * liveDelivery, each with its own element type. Both element types share head_img and nick_name.
 * ListingBean identifies a person by follower_id, while LiveDeliveryBean uses user_id and adds a
 * live_delivery string.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class SyZhiBoBean {

    private int code;
    private SyZhiBoBean.ContentBean content;

    public int getCode() {
        return code;
    }

    public SyZhiBoBean.ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<SyZhiBoBean.ContentBean.ListingBean> listing;
        /**
         * The two lists are independent: one may be null or empty while the other has items, so
         * each needs its own check.
         */
        private List<SyZhiBoBean.ContentBean.LiveDeliveryBean> liveDelivery;

        public List<SyZhiBoBean.ContentBean.ListingBean> getListing() {
            return listing;
        }

        public List<SyZhiBoBean.ContentBean.LiveDeliveryBean> getLiveDelivery() {
            return liveDelivery;
        }

        public static class ListingBean {

            private String follower_id;
            private String head_img;
            private String nick_name;

            public String getFollower_id() {
                return follower_id;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getNick_name() {
                return nick_name;
            }
        }

        public static class LiveDeliveryBean {

            private String user_id;
            private String head_img;
            private String nick_name;
            /**
             * live_delivery is a string, so any flag check against it compares text, not a number.
             */
            private String live_delivery;

            public String getUser_id() {
                return user_id;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getLive_delivery() {
                return live_delivery;
            }
        }
    }
}
