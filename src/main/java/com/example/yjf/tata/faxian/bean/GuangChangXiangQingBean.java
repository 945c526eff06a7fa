/*
 * Holds a detail response: an int code and one ContentBean. That ContentBean gathers the post's
 * text, media, location, counters and flags such as if_praise, collect and attention, plus a list
 * of CommentListBean comments and a SpopInfoBean with shop data. Values are read through getters
 * only, except praise and collect, whose setters let a screen change those two on the held object
 * without a new response. Every ContentBean field apart from the comment list and spop_info is a
 * String, so numbers and flags arrive as text and must be parsed or compared as strings.
 */
package com.example.yjf.tata.faxian.bean;

import java.util.List;

public class GuangChangXiangQingBean {
    private int code;
    /**
     * This is null when the response had no content; getContent().getPraise() would then throw
     * NullPointerException.
     */
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * Comments here are flat: CommentListBean has no reply list, unlike the entries in
         * CommonRemarkBean.
         */
        private List<CommentListBean> comment_list;
        private String praise;
        private String address;
        private String browse;
        private String content_id;
        private String head_img;
        /**
         * if_praise and praise are separate fields and only praise has a setter, so updating
         * praise leaves getIf_praise() unchanged.
         */
        private String if_praise;
        private String infomation;
        private String video_url;
        private String video_img;
        private String sys_time;
        private String title;
        private String nick_name;
        private String follower_id;
        private String praise_num;
        private String distance;
        /**
         * Coordinates are text: Double.parseDouble turns "30.5" into 30.5 and throws on null or
         * non-numeric text.
         */
        private String sc_spot_latitude;
        private String sc_spot_longitude;
        private String sc_spot_title;
        private String type_id;
        private String spot_id;
        /**
         * This has a setter, so the held value can be changed in place; the string is stored as
         * given, with no check on its form.
         */
        private String collect;
        private String gl_title;
        private String gl_score;
        private String gl_browse;
        /**
         * This is null when the response carried no shop data, so check it before reading its
         * fields.
         */
        private SpopInfoBean spop_info;
        private String attention;

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public String getPraise() {
            return praise;
        }

        public void setPraise(String praise) {
            this.praise = praise;
        }

        public String getAddress() {
            return address;
        }

        public String getBrowse() {
            return browse;
        }

        public String getContent_id() {
            return content_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getIf_praise() {
            return if_praise;
        }

        public String getInfomation() {
            return infomation;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getVideo_img() {
            return video_img;
        }

        public String getSys_time() {
            return sys_time;
        }

        public String getTitle() {
            return title;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getFollower_id() {
            return follower_id;
        }

        public String getPraise_num() {
            return praise_num;
        }

        public String getDistance() {
            return distance;
        }

        public String getSc_spot_latitude() {
            return sc_spot_latitude;
        }

        public String getSc_spot_longitude() {
            return sc_spot_longitude;
        }

        public String getSc_spot_title() {
            return sc_spot_title;
        }

        public String getType_id() {
            return type_id;
        }

        public String getSpot_id() {
            return spot_id;
        }

        public String getCollect() {
            return collect;
        }

        public void setCollect(String collect) {
            this.collect = collect;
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

        public String getAttention() {
            return attention;
        }

        /**
         * Every field is a String, user_id included.
         */
        public static class CommentListBean {
            private String comment;
            private String head_img;
            private String nick_name;
            private String comment_time;
            private String user_id;

            public String getComment() {
                return comment;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getComment_time() {
                return comment_time;
            }

            public String getUser_id() {
                return user_id;
            }
        }

        /**
         * This class has no shop image field, unlike the SpopInfoBean in PhotoTextDetailsBean,
         * which adds shop_img.
         */
        public static class SpopInfoBean {
            private String id;
            private String type;
            private String ticket_id;
            private String member_price;
            private String shop_name;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getTicket_id() {
                return ticket_id;
            }

            public String getMember_price() {
                return member_price;
            }

            public String getShop_name() {
                return shop_name;
            }
        }
    }
}
