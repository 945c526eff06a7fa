/*
 * Models a response with a message, an int code and a ContentBean holding two lists. One list
 * holds HotlistBean items with six fields; the other holds CirclelistBean items with many String
 * fields plus int circle_id and content_id. Every accessor only reads or writes its field, with no
 * checks, copying or defaults beyond Java's own: null for references and 0 for int. Code reading
 * this object walks from getContent() to either list and then to each element's getters, so each
 * step needs a null check when the data may be incomplete.
 */
package com.example.yjf.tata.faxian.bean;

import java.util.List;

public class GuangChangListBean {

    /**
     * Null until setContent is called; getContent().getHotlist() on such an object throws
     * NullPointerException.
     */
    private ContentBean content;
    private String msg;
    /**
     * Reads 0 when never set, which looks the same as an explicit 0.
     */
    private int code;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * hotlist and circlelist are independent: either can be null or empty while the other holds
     * items.
     */
    public static class ContentBean {
        private List<HotlistBean> hotlist;
        private List<CirclelistBean> circlelist;

        /**
         * Returns the stored reference rather than a copy, so edits to the result change this
         * bean; the same holds for getCirclelist.
         */
        public List<HotlistBean> getHotlist() {
            return hotlist;
        }

        public void setHotlist(List<HotlistBean> hotlist) {
            this.hotlist = hotlist;
        }

        public List<CirclelistBean> getCirclelist() {
            return circlelist;
        }

        public void setCirclelist(List<CirclelistBean> circlelist) {
            this.circlelist = circlelist;
        }

        /**
         * Six fields, of which only circle_id is an int; the rest are Strings that stay null until
         * set.
         */
        public static class HotlistBean {

            private String circle_name;
            /**
             * Defaults to 0 when never set, so this field alone cannot tell 0 apart from a missing
             * id.
             */
            private int circle_id;
            private String head_img;
            private String circle_img;
            private String nick_name;
            private String introduce;

            public String getCircle_name() {
                return circle_name;
            }

            public void setCircle_name(String circle_name) {
                this.circle_name = circle_name;
            }

            /**
             * Returns a primitive and so never returns null; pass it to String.valueOf where a
             * String id is needed.
             */
            public int getCircle_id() {
                return circle_id;
            }

            public void setCircle_id(int circle_id) {
                this.circle_id = circle_id;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getCircle_img() {
                return circle_img;
            }

            public void setCircle_img(String circle_img) {
                this.circle_img = circle_img;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }
        }

        /**
         * Shares most field names with ListDataBean in GetAnotherUserInfo, but declares circle_id
         * and content_id as int, adds attention, and has no img, type, comment_num or is_public
         * fields. Code filling one type from the other must convert the ids and drop or supply
         * those fields.
         */
        public static class CirclelistBean {
            private String spot_id;
            /**
             * Coordinates are Strings; Double.parseDouble throws NullPointerException on null and
             * NumberFormatException on "" or non-numeric text.
             */
            private String sc_spot_latitude;
            private String sc_spot_longitude;
            private String sc_spot_title;
            private String head_img;
            private String introduce;
            private String distance;
            /**
             * circle_id and content_id are ints and read 0 when never set; every other field in
             * this class is a String.
             */
            private int circle_id;
            private int content_id;
            private String multi_graph;
            private String title;
            /**
             * Returned by getAge without any empty-string fallback, so it may be null.
             */
            private String age;
            private String sex;
            private String address;
            private String nick_name;
            private String find_type;
            private String sys_time;
            private String follower_id;
            /**
             * The forward_ fields are separate from unprefixed fields such as nick_name and
             * head_img; setting one group leaves the other untouched.
             */
            private String forward_head_img;
            private String forward_user_id;
            private String forward_nick_name;
            private String infomation;
            private String forward_info_id;
            private String forward_type;
            private String type_id;
            private String forward_title;
            private String circle_img;
            private String circle_name;
            /**
             * praise is a String, unlike the int ids above; turning it into a number requires
             * parsing and a guard for null or "".
             */
            private String praise;
            /**
             * video_url and video_img are independent Strings; nothing here ties one to the other,
             * so either can be set while the other is null.
             */
            private String video_url;
            private String video_img;
            /**
             * A String, so comparisons against a literal need equals; calling equals on the
             * literal returns false for a null value instead of throwing.
             */
            private String attention;

            public String getSpot_id() {
                return spot_id;
            }

            public void setSpot_id(String spot_id) {
                this.spot_id = spot_id;
            }

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public String getSc_spot_title() {
                return sc_spot_title;
            }

            public void setSc_spot_title(String sc_spot_title) {
                this.sc_spot_title = sc_spot_title;
            }

            public String getSc_spot_longitude() {
                return sc_spot_longitude;
            }

            public void setSc_spot_longitude(String sc_spot_longitude) {
                this.sc_spot_longitude = sc_spot_longitude;
            }

            public String getSc_spot_latitude() {
                return sc_spot_latitude;
            }

            public void setSc_spot_latitude(String sc_spot_latitude) {
                this.sc_spot_latitude = sc_spot_latitude;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getForward_type() {
                return forward_type;
            }

            public void setForward_type(String forward_type) {
                this.forward_type = forward_type;
            }

            public String getForward_title() {
                return forward_title;
            }

            public void setForward_title(String forward_title) {
                this.forward_title = forward_title;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getForward_head_img() {
                return forward_head_img;
            }

            public void setForward_head_img(String forward_head_img) {
                this.forward_head_img = forward_head_img;
            }

            public String getForward_nick_name() {
                return forward_nick_name;
            }

            public void setForward_nick_name(String forward_nick_name) {
                this.forward_nick_name = forward_nick_name;
            }

            public String getForward_info_id() {
                return forward_info_id;
            }

            public void setForward_info_id(String forward_info_id) {
                this.forward_info_id = forward_info_id;
            }

            public String getForward_user_id() {
                return forward_user_id;
            }

            public void setForward_user_id(String forward_user_id) {
                this.forward_user_id = forward_user_id;
            }

            public String getFollower_id() {
                return follower_id;
            }

            public void setFollower_id(String follower_id) {
                this.follower_id = follower_id;
            }

            public String getFind_type() {
                return find_type;
            }

            public void setFind_type(String find_type) {
                this.find_type = find_type;
            }

            public int getCircle_id() {
                return circle_id;
            }

            public void setCircle_id(int circle_id) {
                this.circle_id = circle_id;
            }

            public int getContent_id() {
                return content_id;
            }

            public void setContent_id(int content_id) {
                this.content_id = content_id;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getVideo_img() {
                return video_img;
            }

            public void setVideo_img(String video_img) {
                this.video_img = video_img;
            }

            public String getMulti_graph() {
                return multi_graph;
            }

            public void setMulti_graph(String multi_graph) {
                this.multi_graph = multi_graph;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPraise() {
                return praise;
            }

            public void setPraise(String praise) {
                this.praise = praise;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getInfomation() {
                return infomation;
            }

            public void setInfomation(String infomation) {
                this.infomation = infomation;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getSys_time() {
                return sys_time;
            }

            public void setSys_time(String sys_time) {
                this.sys_time = sys_time;
            }

            public String getAttention() {
                return attention;
            }

            public void setAttention(String attention) {
                this.attention = attention;
            }

            public String getCircle_img() {
                return circle_img;
            }

            public void setCircle_img(String circle_img) {
                this.circle_img = circle_img;
            }

            public String getCircle_name() {
                return circle_name;
            }

            public void setCircle_name(String circle_name) {
                this.circle_name = circle_name;
            }
        }
    }
}
