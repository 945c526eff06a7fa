/*
 * Converts a JSON detail response into nested Java objects: a message, an integer code and one
 * ContentBean. ContentBean holds mostly text fields plus three lists of smaller records: media
 * entries, places with coordinates, and posts with an untyped multi_graph value. Gson fills every
 * level from the one string given to objectFromData, binding each JSON key to the field with the
 * identical name, whatever order the fields are declared in. Keys absent from the JSON leave
 * object fields null and int fields 0, so each list may be null instead of empty. Every nested
 * class also has its own objectFromData for parsing a fragment alone.
 */
package com.example.yjf.tata.shouye.bean;

import com.google.gson.Gson;

import java.util.List;

public class SightSpotContentBean {


    private String msg;
    private int code;
    /**
     * One object, not an array. An array under "content" makes parsing throw.
     */
    private ContentBean content;

    /**
     * Builds a new Gson per call. A null argument returns null, and malformed JSON, or a type that
     * cannot fit a field, throws JsonSyntaxException.
     */
    public static SightSpotContentBean objectFromData(String str) {

        return new Gson().fromJson(str, SightSpotContentBean.class);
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

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Field declarations are split, with mpnew and the lists placed after some accessors. Gson
     * matches by name, so moving them changes nothing, but renaming any field breaks its mapping.
     */
    public static class ContentBean {


        private String title;   //标题
        private String address;  //地址
        /**
         * Coordinates are text. Callers that need numbers must parse them, and a missing key
         * leaves null.
         */
        private String longitude;  //经度
        private String latitude;   //纬度
        private String play_duration;  //游玩时长
        private String admission_ticket;   //有效期
        private String member_price;  //会员卡
        private String member_time;  //品牌类型名称
        private String spot_start_time;
        private String phone;
        private String url_video;  //视频链接
        private String shop_url;     //商店链接
        /**
         * Flag fields such as free_vip, collection and top_ranking are strings, not booleans.
         * Their meaning rests on the exact text sent, and a JSON true arrives as "true".
         */
        private String free_vip;   //赠送Vip标志
        private String collection;  //收藏标志
        private String attribute;   //是否特价类型
        private String top_ranking;  //TOP标志
        private String distance;    //距离
        private String title_info;   //标题详情信息
        private String kf_type;    //产品名
        private String kf_name;    //包含是什么区分
        /**
         * Kept as text even if the JSON sends a count, so a number like 120 becomes "120".
         */
        private String kf_time;    //热卖数量
        private String area_name;   //分类
        private String hobby;   //爱好
        /**
         * A String here, while the list bean declares the same key as int. Here "1" stays text and
         * an absent key gives null rather than 0.
         */
        private String spot_type;    //判断是否使用积分
        private String comment_num;
        private String kf_display;
        /**
         * Stored as text, so no currency or rounding is applied here.
         */
        private String per_capita;  /*人均价格*/

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getKf_display() {
            return kf_display;
        }

        public void setKf_display(String kf_display) {
            this.kf_display = kf_display;
        }

        public String getPer_capita() {
            return per_capita;
        }

        public void setPer_capita(String per_capita) {
            this.per_capita = per_capita;
        }

        /**
         * Declared between accessors. Its position has no effect on parsing.
         */
        private String mpnew;//门票标识

        public String getMpnew() {
            return mpnew;
        }

        public void setMpnew(String mpnew) {
            this.mpnew = mpnew;
        }

        /**
         * Each list is parsed element by element into the nested classes below. An absent key
         * leaves null, and an empty JSON array gives an empty list.
         */
        private List<VolutionListBean> volutionList;  //介绍图片
        private List<RestrantListBean> restrantList;  //美食
        private List<CircleListBean> circleList;      //周边环圈

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUrl_video() {
            return url_video;
        }

        public void setUrl_video(String url_video) {
            this.url_video = url_video;
        }

        public String getShop_url() {
            return shop_url;
        }

        public void setShop_url(String shop_url) {
            this.shop_url = shop_url;
        }

        public String getFree_vip() {
            return free_vip;
        }

        public void setFree_vip(String free_vip) {
            this.free_vip = free_vip;
        }

        public String getCollection() {
            return collection;
        }

        public void setCollection(String collection) {
            this.collection = collection;
        }

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public String getTop_ranking() {
            return top_ranking;
        }

        public void setTop_ranking(String top_ranking) {
            this.top_ranking = top_ranking;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getTitle_info() {
            return title_info;
        }

        public void setTitle_info(String title_info) {
            this.title_info = title_info;
        }

        public String getKf_type() {
            return kf_type;
        }

        public void setKf_type(String kf_type) {
            this.kf_type = kf_type;
        }

        public String getKf_name() {
            return kf_name;
        }

        public void setKf_name(String kf_name) {
            this.kf_name = kf_name;
        }

        public String getKf_time() {
            return kf_time;
        }

        public void setKf_time(String kf_time) {
            this.kf_time = kf_time;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public String getSpot_type() {
            return spot_type;
        }

        public void setSpot_type(String spot_type) {
            this.spot_type = spot_type;
        }

        /**
         * Parses a bare content object without the msg/code envelope.
         */
        public static ContentBean objectFromData(String str) {

            return new Gson().fromJson(str, ContentBean.class);
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getPlay_duration() {
            return play_duration;
        }

        public void setPlay_duration(String play_duration) {
            this.play_duration = play_duration;
        }

        public String getAdmission_ticket() {
            return admission_ticket;
        }

        public void setAdmission_ticket(String admission_ticket) {
            this.admission_ticket = admission_ticket;
        }

        public String getMember_price() {
            return member_price;
        }

        public void setMember_price(String member_price) {
            this.member_price = member_price;
        }

        public String getMember_time() {
            return member_time;
        }

        public void setMember_time(String member_time) {
            this.member_time = member_time;
        }

        public String getSpot_start_time() {
            return spot_start_time;
        }

        public void setSpot_start_time(String spot_start_time) {
            this.spot_start_time = spot_start_time;
        }

        public List<VolutionListBean> getVolutionList() {
            return volutionList;
        }

        public void setVolutionList(List<VolutionListBean> volutionList) {
            this.volutionList = volutionList;
        }

        public List<RestrantListBean> getRestrantList() {
            return restrantList;
        }

        public void setRestrantList(List<RestrantListBean> restrantList) {
            this.restrantList = restrantList;
        }

        public List<CircleListBean> getCircleList() {
            return circleList;
        }

        public void setCircleList(List<CircleListBean> circleList) {
            this.circleList = circleList;
        }

        /**
         * One entry of volutionList, with three strings. Nothing here ties type to whether img or
         * video_url is set, so callers must check each for null.
         */
        public static class VolutionListBean {

            private String img;
            private String video_url;
            private String type;

            /**
             * Parses a single entry. Null input returns null.
             */
            public static VolutionListBean objectFromData(String str) {

                return new Gson().fromJson(str, VolutionListBean.class);
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * One element of restrantList. Its coordinates and per_capita are text, as in the outer
         * bean.
         */
        public static class RestrantListBean {

            private String restaurant_img;
            private String per_capita;
            private String restaurant_name;
            private String latitude;
            private String longitude;

            /**
             * Reads the id field declared further down. Declaration order does not matter to Java
             * or to Gson.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * A missing key leaves 0, and a numeric string such as "7" parses to 7.
             */
            private int id;

            /**
             * Parses one restaurant object alone, with the same exception rules as the outer
             * parser.
             */
            public static RestrantListBean objectFromData(String str) {

                return new Gson().fromJson(str, RestrantListBean.class);
            }

            public String getRestaurant_img() {
                return restaurant_img;
            }

            public void setRestaurant_img(String restaurant_img) {
                this.restaurant_img = restaurant_img;
            }

            public String getPer_capita() {
                return per_capita;
            }

            public void setPer_capita(String per_capita) {
                this.per_capita = per_capita;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getRestaurant_name() {
                return restaurant_name;
            }

            public void setRestaurant_name(String restaurant_name) {
                this.restaurant_name = restaurant_name;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }

        /**
         * One element of circleList, mixing an int id with string fields and one untyped field.
         */
        public static class CircleListBean {

            /**
             * An int, while user_id is a String. So a JSON number 42 under user_id becomes "42",
             * but under content_id it stays 42.
             */
            private int content_id;
            private String title;
            private String user_id;
            private String video_img;
            private String video_url;
            /**
             * Typed as Object, so Gson picks the runtime type from the JSON. An object becomes a
             * LinkedTreeMap, an array an ArrayList, a number a Double, text a String, and null
             * stays null.
             */
            private Object multi_graph;

            /**
             * Parses one circle entry on its own.
             */
            public static CircleListBean objectFromData(String str) {

                return new Gson().fromJson(str, CircleListBean.class);
            }

            public int getContent_id() {
                return content_id;
            }

            public void setContent_id(int content_id) {
                this.content_id = content_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getVideo_img() {
                return video_img;
            }

            public void setVideo_img(String video_img) {
                this.video_img = video_img;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            /**
             * Returns whatever structure Gson built, so callers must check its runtime type before
             * casting. A number such as 3 comes back as the Double 3.0.
             */
            public Object getMulti_graph() {
                return multi_graph;
            }

            public void setMulti_graph(Object multi_graph) {
                this.multi_graph = multi_graph;
            }
        }
    }
}
