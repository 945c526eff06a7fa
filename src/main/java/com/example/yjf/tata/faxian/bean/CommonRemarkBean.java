/*
 * Holds a response made of an int code and a list of ContentBean entries. Each entry carries
 * poster details, media and shop fields, counters, location text and its own list of
 * SecondCommentBean replies. Every field is private and has a getter but no setter, and the class
 * never assigns any of them, so values can only arrive from outside through reflection. Nothing
 * gets a default value: an absent list stays null and an absent int stays 0, so callers must
 * null-check content and second_comment before iterating them.
 */
package com.example.yjf.tata.faxian.bean;

import java.util.List;

public class CommonRemarkBean {
    /**
     * This is 0 both when the value really is 0 and when nothing set it, since int fields default
     * to 0; the class cannot tell the two cases apart.
     */
    private int code;
    /**
     * This is null, not empty, when nothing filled it; looping over getContent() without a null
     * check throws NullPointerException.
     */
    private List<CommonRemarkBean.ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<CommonRemarkBean.ContentBean> getContent() {
        return content;
    }

    /**
     * This class is static so it can be created without an enclosing CommonRemarkBean instance,
     * which creating list elements by reflection requires.
     */
    public static class ContentBean {
        private String nick_name;
        /**
         * This is the entry's only int field; other identifiers, such as user_id and mall_id, are
         * kept as text.
         */
        private int id;
        private String user_id;
        private String head_img;
        private String comment_time;
        private String comment_name;
        /**
         * Replies nest one level only: SecondCommentBean has no list of its own, so deeper threads
         * cannot be held.
         */
        private List<CommonRemarkBean.ContentBean.SecondCommentBean> second_comment;
        private String praise;
        private String video_img;
        private String video_url;
        private String type;
        private String video_name;
        private String infomation;
        private String mall_id;
        private String shop_img;
        private String shop_name;
        /**
         * Counters are stored as text, so code doing arithmetic must parse them first;
         * Integer.parseInt throws NumberFormatException on null or non-numeric text, for example
         * an absent comment_num.
         */
        private String comment_num;
        private String praise_num;
        private String zhuanfa_num;
        private String sys_time;
        private String attention;
        private String distance;
        /**
         * Coordinates are text too: Double.parseDouble("30.5") gives 30.5 but throws on null.
         */
        private String longitude;
        private String latitude;
        private String sc_spot_title;
        private String type_id;
        private String spot_id;

        public String getNick_name() {
            return nick_name;
        }

        public int getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getComment_time() {
            return comment_time;
        }

        public String getComment_name() {
            return comment_name;
        }

        public List<CommonRemarkBean.ContentBean.SecondCommentBean> getSecond_comment() {
            return second_comment;
        }

        public String getPraise() {
            return praise;
        }

        public String getVideo_img() {
            return video_img;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getVideo_name() {
            return video_name;
        }

        public String getInfomation() {
            return infomation;
        }

        public String getMall_id() {
            return mall_id;
        }

        public String getShop_img() {
            return shop_img;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getComment_num() {
            return comment_num;
        }

        public String getPraise_num() {
            return praise_num;
        }

        public String getZhuanfa_num() {
            return zhuanfa_num;
        }

        public String getSys_time() {
            return sys_time;
        }

        public String getAttention() {
            return attention;
        }

        public String getDistance() {
            return distance;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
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

        /**
         * Every field here is a String and, like the outer classes, has only a getter.
         */
        public static class SecondCommentBean {
            private String nick_name;
            private String second_comment_id;
            private String head_img;
            private String user_id;
            private String nick_name_B;
            private String first_id;
            private String comment_time;
            private String comment;

            public String getNick_name() {
                return nick_name;
            }

            public String getSecond_comment_id() {
                return second_comment_id;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getNick_name_B() {
                return nick_name_B;
            }

            public String getFirst_id() {
                return first_id;
            }

            public String getComment_time() {
                return comment_time;
            }

            public String getComment() {
                return comment;
            }
        }
    }
}
