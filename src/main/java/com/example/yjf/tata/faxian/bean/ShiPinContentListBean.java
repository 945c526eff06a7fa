/*
 * Holds a response with a list of ContentBean entries, an int code and a message; each entry
 * carries video, author, shop, counter and location values. Most values are read-only, but
 * praise_num, praise and attention have setters, so a screen can update like counts and follow
 * state on the held entry. The field type is a public int that callers read directly. The entry
 * matches CommonRemarkBean's ContentBean without its comment fields, except that type is a String
 * there and an int here.
 */
package com.example.yjf.tata.faxian.bean;

import java.util.List;

public class ShiPinContentListBean {
    /**
     * This is null when nothing filled it, so check it before iterating.
     */
    private List<ShiPinContentListBean.ContentBean> content;
    private int code;
    private String msg;

    public List<ShiPinContentListBean.ContentBean> getContent() {
        return content;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class ContentBean {
        private String video_img;
        private String video_url;
        private String head_img;
        private String video_name;
        private String mall_id;
        private String shop_img;
        private String shop_name;
        private String comment_num;
        private int id;
        private String nick_name;
        /**
         * praise_num is kept as text even though it has a setter. Incrementing it means parsing
         * and converting back, for example Integer.parseInt("7") + 1 gives 8, then String.valueOf;
         * parseInt throws on null.
         */
        private String praise_num;
        private String zhuanfa_num;
        private String user_id;
        private String sys_time;
        private String praise;
        private String attention;
        /**
         * This field is public and has no getter or setter, so callers read and write it directly;
         * as an int it is 0 when nothing set it.
         */
        public int type;
        private String infomation;
        private String distance;
        private String longitude;
        private String latitude;
        private String sc_spot_title;
        private String type_id;
        private String spot_id;

        public String getVideo_img() {
            return video_img;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getVideo_name() {
            return video_name;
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

        public int getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(String praise_num) {
            this.praise_num = praise_num;
        }

        public String getZhuanfa_num() {
            return zhuanfa_num;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getSys_time() {
            return sys_time;
        }

        public String getPraise() {
            return praise;
        }

        public void setPraise(String praise) {
            this.praise = praise;
        }

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public String getInfomation() {
            return infomation;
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
    }
}
