/*
 * Holds one trip record as nested plain data. The top level is an int code, a message string and
 * one content object. The content object carries the trip's details, counters and media fields,
 * mostly as strings. It also holds two lists: the trip's stops, each with its own list of images,
 * and its comments. Every type is a mutable getter/setter holder with no logic, validation or
 * defaults, so an unset object field reads as null and an unset int as 0. Callers reach stops and
 * comments through getContent and then getTripSpot or getComment_list, checking each level for
 * null.
 */
package com.example.yjf.tata.zijia.bean;

import java.util.List;

/**
 * Top-level wrapper. code and msg sit beside content, and nothing here ties the presence of
 * content to any code value, so callers check content for null themselves.
 */
public class SelectTripSpotBean {

    /**
     * Primitive, so it reads 0 when never set rather than null.
     */
    private int code;
    private String msg;
    /**
     * Null until set; holds every trip field, so getContent is the entry point for all trip data.
     */
    private ContentBean content;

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
     * Static nested, so it is created without an outer instance. Nearly every value here is a
     * String, counts such as car_num, people_num and praise_num included, so any arithmetic must
     * parse the text and cope with null or non-numeric values.
     */
    public static class ContentBean {

        private String mine_head_img;
        private String trip_img;
        private String trip_days;
        /**
         * start_time and end_time are raw strings with no parsing or ordering check, and trip_days
         * is a separate field that nothing here derives from them.
         */
        private String start_time;
        private String end_time;
        private String tt_number;
        /**
         * confirm_car_num and confirm_people_num are kept apart from car_num and people_num;
         * nothing here compares or limits one against the other.
         */
        private String confirm_car_num;
        private String confirm_people_num;
        private String road_book_type;
        private String car_num;
        private String people_num;
        private String trip_type;
        /**
         * audio_video_url, img_audio_video_type and audio_length are independent; no check ties a
         * url to a type or a length.
         */
        private String audio_video_url;
        private String img_audio_video_type;
        private String audio_length;
        /**
         * head_img and nick_name exist alongside mine_head_img and user_name as separate fields;
         * the bean never copies one into another.
         */
        private String head_img;
        private String nick_name;
        private String praise_num;
        private String comment_num;
        private String zhuanfa_num;
        /**
         * summary and trip_places are single strings; trip_places is not split into a list here.
         */
        private String summary;
        private String trip_name;
        private String browse;
        /**
         * collect and collected are two independent strings, as are praise and praise_num; setting
         * one leaves the other untouched.
         */
        private String collect;
        private String praise;
        private String is_follow;
        /**
         * trip_status and is_follow are strings, so any flag check compares text, and a null value
         * must be handled before calling equals on it.
         */
        private String trip_status;
        private String follower_id;
        private String trip_km;
        /**
         * The only field typed Object: getSeriesid returns whatever was set, so callers must check
         * its runtime type before casting.
         */
        private Object seriesid;
        private String collected;
        private String user_name;
        private String trip_places;
        /**
         * Both lists are null until set and are held by reference, so changes made to the list
         * passed in show through the getter.
         */
        private List<TripSpotBean> tripSpot;
        private List<CommentListBean> comment_list;
        /**
         * car_number is a separate field from car_num.
         */
        private String car_number;

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getMine_head_img() {
            return mine_head_img;
        }

        public void setMine_head_img(String mine_head_img) {
            this.mine_head_img = mine_head_img;
        }

        public String getAudio_length() {
            return audio_length;
        }

        public void setAudio_length(String audio_length) {
            this.audio_length = audio_length;
        }

        public String getImg_audio_video_type() {
            return img_audio_video_type;
        }

        public void setImg_audio_video_type(String img_audio_video_type) {
            this.img_audio_video_type = img_audio_video_type;
        }

        public String getAudio_video_url() {
            return audio_video_url;
        }

        public void setAudio_video_url(String audio_video_url) {
            this.audio_video_url = audio_video_url;
        }

        public String getRoad_book_type() {
            return road_book_type;
        }

        public void setRoad_book_type(String road_book_type) {
            this.road_book_type = road_book_type;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getCollected() {
            return collected;
        }

        public void setCollected(String collected) {
            this.collected = collected;
        }

        public String getConfirm_car_num() {
            return confirm_car_num;
        }

        public void setConfirm_car_num(String confirm_car_num) {
            this.confirm_car_num = confirm_car_num;
        }

        public String getTrip_days() {
            return trip_days;
        }

        public void setTrip_days(String trip_days) {
            this.trip_days = trip_days;
        }

        public String getTrip_type() {
            return trip_type;
        }

        public void setTrip_type(String trip_type) {
            this.trip_type = trip_type;
        }

        public String getPeople_num() {
            return people_num;
        }

        public void setPeople_num(String people_num) {
            this.people_num = people_num;
        }

        public String getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(String praise_num) {
            this.praise_num = praise_num;
        }

        public String getFriend_requirement() {
            return friend_requirement;
        }

        public void setFriend_requirement(String friend_requirement) {
            this.friend_requirement = friend_requirement;
        }

        /**
         * Declared after its accessors; placement does not matter in Java, and it is an ordinary
         * instance field like the rest.
         */
        private String friend_requirement;

        public String getCar_num() {
            return car_num;
        }

        public void setCar_num(String car_num) {
            this.car_num = car_num;
        }

        public String getZhuanfa_num() {
            return zhuanfa_num;
        }

        public void setZhuanfa_num(String zhuanfa_num) {
            this.zhuanfa_num = zhuanfa_num;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getFollower_id() {
            return follower_id;
        }

        public void setFollower_id(String follower_id) {
            this.follower_id = follower_id;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getTrip_status() {
            return trip_status;
        }

        public void setTrip_status(String trip_status) {
            this.trip_status = trip_status;
        }

        public String getTrip_name() {
            return trip_name;
        }

        public void setTrip_name(String trip_name) {
            this.trip_name = trip_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getTrip_km() {
            return trip_km;
        }

        public void setTrip_km(String trip_km) {
            this.trip_km = trip_km;
        }

        public Object getSeriesid() {
            return seriesid;
        }

        public void setSeriesid(Object seriesid) {
            this.seriesid = seriesid;
        }

        public String getPraise() {
            return praise;
        }

        public void setPraise(String praise) {
            this.praise = praise;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getConfirm_people_num() {
            return confirm_people_num;
        }

        public void setConfirm_people_num(String confirm_people_num) {
            this.confirm_people_num = confirm_people_num;
        }

        public String getTrip_img() {
            return trip_img;
        }

        public void setTrip_img(String trip_img) {
            this.trip_img = trip_img;
        }

        public String getTt_number() {
            return tt_number;
        }

        public void setTt_number(String tt_number) {
            this.tt_number = tt_number;
        }

        public String getCollect() {
            return collect;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public String getTrip_places() {
            return trip_places;
        }

        public void setTrip_places(String trip_places) {
            this.trip_places = trip_places;
        }

        public String getBrowse() {
            return browse;
        }

        public void setBrowse(String browse) {
            this.browse = browse;
        }

        /**
         * Returns the stored list itself, not a copy; adding or removing through it changes this
         * bean's stops.
         */
        public List<TripSpotBean> getTripSpot() {
            return tripSpot;
        }

        public void setTripSpot(List<TripSpotBean> tripSpot) {
            this.tripSpot = tripSpot;
        }

        /**
         * Returns the stored comment list by reference; it is null if never set, so iterate only
         * after a null check.
         */
        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        /**
         * One stop in the trip. spot_id, trip_id and id are ints and read 0 when absent, while
         * coordinates stay strings in longtitute and latitude and need parsing before numeric use.
         */
        public static class TripSpotBean {

            /**
             * attribute_ids is one string, not a list; any splitting happens outside this bean.
             */
            private String attribute_ids;
            private String title;
            private int spot_id;
            private String address_name;
            /**
             * previous_time and previous_distance are strings with no unit or format enforced
             * here.
             */
            private String previous_time;
            private String img_url;
            private String previous_distance;
            private int trip_id;
            /**
             * sort_num is text: if stops are ordered by it, compare it as a number, since as text
             * "10" sorts before "9".
             */
            private String sort_num;
            /**
             * Field and accessors share the spelling longtitute, so a rename must change the
             * getter, setter and field together to keep them paired.
             */
            private String longtitute;
            private String trip_scenic_name;
            /**
             * trip_scenic_name and trip_scenic_remark sit beside title and address_name with no
             * link between them.
             */
            private String trip_scenic_remark;
            private String latitude;
            private int id;
            /**
             * Null until set; each element wraps a single image string.
             */
            private List<VolutionImgBean> volutionImg;

            public String getAddress_name() {
                return address_name;
            }

            public void setAddress_name(String address_name) {
                this.address_name = address_name;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            /**
             * Returns 0 when unset, which cannot be told apart from a real 0 id.
             */
            public int getTrip_id() {
                return trip_id;
            }

            public void setTrip_id(int trip_id) {
                this.trip_id = trip_id;
            }

            public int getSpot_id() {
                return spot_id;
            }

            public void setSpot_id(int spot_id) {
                this.spot_id = spot_id;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getTrip_scenic_name() {
                return trip_scenic_name;
            }

            public void setTrip_scenic_name(String trip_scenic_name) {
                this.trip_scenic_name = trip_scenic_name;
            }

            public String getTrip_scenic_remark() {
                return trip_scenic_remark;
            }

            public void setTrip_scenic_remark(String trip_scenic_remark) {
                this.trip_scenic_remark = trip_scenic_remark;
            }

            public String getPrevious_time() {
                return previous_time;
            }

            public void setPrevious_time(String previous_time) {
                this.previous_time = previous_time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrevious_distance() {
                return previous_distance;
            }

            public void setPrevious_distance(String previous_distance) {
                this.previous_distance = previous_distance;
            }

            public String getAttribute_ids() {
                return attribute_ids;
            }

            public void setAttribute_ids(String attribute_ids) {
                this.attribute_ids = attribute_ids;
            }

            public String getSort_num() {
                return sort_num;
            }

            public void setSort_num(String sort_num) {
                this.sort_num = sort_num;
            }

            public String getLongtitute() {
                return longtitute;
            }

            public void setLongtitute(String longtitute) {
                this.longtitute = longtitute;
            }

            /**
             * id is separate from spot_id and trip_id; the bean keeps all three and checks no
             * relation between them.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Returns the stored image list by reference; it may be null when a stop has no images
             * set.
             */
            public List<VolutionImgBean> getVolutionImg() {
                return volutionImg;
            }

            public void setVolutionImg(List<VolutionImgBean> volutionImg) {
                this.volutionImg = volutionImg;
            }

            /**
             * Holds one string and nothing else; a list of these hangs off each stop.
             */
            public static class VolutionImgBean {

                private String trip_img_volution;

                public String getTrip_img_volution() {
                    return trip_img_volution;
                }

                public void setTrip_img_volution(String trip_img_volution) {
                    this.trip_img_volution = trip_img_volution;
                }
            }
        }

        /**
         * One comment. user_id is a String while main_id is an int that reads 0 when absent.
         */
        public static class CommentListBean {

            private String comment_time;
            private String user_id;
            /**
             * head_img and nick_name here belong to each comment and are separate from the
             * same-named fields on the trip.
             */
            private String head_img;
            private String nick_name;
            private int main_id;
            private String comment;

            public String getComment_time() {
                return comment_time;
            }

            public void setComment_time(String comment_time) {
                this.comment_time = comment_time;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public int getMain_id() {
                return main_id;
            }

            public void setMain_id(int main_id) {
                this.main_id = main_id;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }
        }
    }
}
