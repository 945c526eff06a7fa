/*
 * Describes one trip record as a nested object graph. An outer msg and code wrap a ContentBean
 * that holds the trip's text, people, car and place fields, a SpotHobbyImgBean of six integer
 * counters, and sortDayList, which is the per-day plan. Each SortDayListBean groups that day's
 * hotels, restaurants and trip-detail stops, and each stop holds its own list of ScenicImgListBean
 * images. Readers walk down from content to sortDayList and then to each day's three lists. Every
 * class here is a plain mutable holder with no parsing, validation or derived values.
 */
package com.example.yjf.tata.zijia.bean;

import java.util.List;

/**
 * Check code and msg before using content, because nothing here links them and content stays null
 * until it is set.
 */
public class PictureWordCommonBean {

    private String msg;
    /**
     * An int, so an unset code reads as 0, the same as a real code of 0.
     */
    private int code;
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
     * Nearly every field is a String, even those holding counts, distances or times such as
     * people_num, trip_km, trip_days and car_num. Convert them with care: an unset field is null,
     * and Integer.parseInt(null) throws NumberFormatException.
     */
    public static class ContentBean {

        private String follower_id;
        private String summary;
        private String trip_name;
        private String head_img;
        private String user_name;
        private String trip_img;
        private String trip_places;
        private String spot_hobby_str;
        private String trip_km;
        /**
         * confirm_car_num and car_num, like confirm_people_num and people_num, are separate
         * Strings with no link kept between them. Compare them only after parsing, because as text
         * "10".compareTo("9") is negative.
         */
        private String confirm_car_num;
        private String joined;
        private String is_call;
        private String trip_status;
        private String end_place;
        private String start_place;
        private String sys_time;
        private String trip_days;
        /**
         * The only nested object in ContentBean apart from the day list. It is null until set, so
         * check it before reading its counters.
         */
        private SpotHobbyImgBean spot_hobby_img;
        private String friend_requirement;
        private String confirm_people_num;
        private String car_number;
        private String people_num;
        private String start_time;
        private String seriesid;
        private String car_num;
        /**
         * The days keep whatever order the list was given, since nothing sorts them by sort_day.
         * The field is null, not empty, when unset.
         */
        private List<SortDayListBean> sortDayList;

        public String getSys_time() {
            return sys_time;
        }

        public void setSys_time(String sys_time) {
            this.sys_time = sys_time;
        }

        public String getStart_place() {
            return start_place;
        }

        public void setStart_place(String start_place) {
            this.start_place = start_place;
        }

        public String getEnd_place() {
            return end_place;
        }

        public void setEnd_place(String end_place) {
            this.end_place = end_place;
        }

        public String getTrip_status() {
            return trip_status;
        }

        public String getJoined() {
            return joined;
        }

        public void setJoined(String joined) {
            this.joined = joined;
        }

        public void setTrip_status(String trip_status) {
            this.trip_status = trip_status;
        }

        public String getIs_call() {
            return is_call;
        }

        public void setIs_call(String is_call) {
            this.is_call = is_call;
        }

        public String getFollower_id() {
            return follower_id;
        }

        public void setFollower_id(String follower_id) {
            this.follower_id = follower_id;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getTrip_name() {
            return trip_name;
        }

        public void setTrip_name(String trip_name) {
            this.trip_name = trip_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getSpot_hobby_str() {
            return spot_hobby_str;
        }

        public void setSpot_hobby_str(String spot_hobby_str) {
            this.spot_hobby_str = spot_hobby_str;
        }

        public String getTrip_km() {
            return trip_km;
        }

        public void setTrip_km(String trip_km) {
            this.trip_km = trip_km;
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

        public String getSeriesid() {
            return seriesid;
        }

        public void setSeriesid(String seriesid) {
            this.seriesid = seriesid;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getPeople_num() {
            return people_num;
        }

        public void setPeople_num(String people_num) {
            this.people_num = people_num;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getConfirm_people_num() {
            return confirm_people_num;
        }

        public void setConfirm_people_num(String confirm_people_num) {
            this.confirm_people_num = confirm_people_num;
        }

        public String getFriend_requirement() {
            return friend_requirement;
        }

        public void setFriend_requirement(String friend_requirement) {
            this.friend_requirement = friend_requirement;
        }

        public String getCar_num() {
            return car_num;
        }

        public void setCar_num(String car_num) {
            this.car_num = car_num;
        }

        public SpotHobbyImgBean getSpot_hobby_img() {
            return spot_hobby_img;
        }

        public void setSpot_hobby_img(SpotHobbyImgBean spot_hobby_img) {
            this.spot_hobby_img = spot_hobby_img;
        }

        public String getTrip_img() {
            return trip_img;
        }

        public void setTrip_img(String trip_img) {
            this.trip_img = trip_img;
        }

        public String getTrip_places() {
            return trip_places;
        }

        public void setTrip_places(String trip_places) {
            this.trip_places = trip_places;
        }

        /**
         * Returns the stored list reference, so changes made through it change this bean.
         */
        public List<SortDayListBean> getSortDayList() {
            return sortDayList;
        }

        public void setSortDayList(List<SortDayListBean> sortDayList) {
            this.sortDayList = sortDayList;
        }

        /**
         * Six int counters with no logic attached. Each reads 0 when unset, so a 0 cannot be told
         * apart from an absent value.
         */
        public static class SpotHobbyImgBean {

            private int yl;
            private int lm;
            private int tx;
            private int rw;
            private int zr;
            private int qz;

            public int getLm() {
                return lm;
            }

            public void setLm(int lm) {
                this.lm = lm;
            }

            public int getYl() {
                return yl;
            }

            public void setYl(int yl) {
                this.yl = yl;
            }

            public int getTx() {
                return tx;
            }

            public void setTx(int tx) {
                this.tx = tx;
            }

            public int getRw() {
                return rw;
            }

            public void setRw(int rw) {
                this.rw = rw;
            }

            public int getZr() {
                return zr;
            }

            public void setZr(int zr) {
                this.zr = zr;
            }

            public int getQz() {
                return qz;
            }

            public void setQz(int qz) {
                this.qz = qz;
            }
        }

        /**
         * One day of the plan: sort_day labels the day as text, and each of the three lists can be
         * null on its own, so check each one separately.
         */
        public static class SortDayListBean {

            /**
             * Text, so ordering days by it needs parsing first; as Strings, "10" sorts before "2".
             */
            private String sort_day;
            private List<HotelListBean> hotelList;
            private List<RestrantListBean> restrantList;
            private List<TripDetailListBean> tripDetailList;

            public String getSort_day() {
                return sort_day;
            }

            public void setSort_day(String sort_day) {
                this.sort_day = sort_day;
            }

            /**
             * Returns the stored list reference, and the same holds for the restaurant and
             * trip-detail getters below.
             */
            public List<HotelListBean> getHotelList() {
                return hotelList;
            }

            public void setHotelList(List<HotelListBean> hotelList) {
                this.hotelList = hotelList;
            }

            public List<RestrantListBean> getRestrantList() {
                return restrantList;
            }

            public void setRestrantList(List<RestrantListBean> restrantList) {
                this.restrantList = restrantList;
            }

            public List<TripDetailListBean> getTripDetailList() {
                return tripDetailList;
            }

            public void setTripDetailList(List<TripDetailListBean> tripDetailList) {
                this.tripDetailList = tripDetailList;
            }

            /**
             * A hotel entry. Its per_capita is a String while RestrantListBean.per_capita is an
             * int, so code that totals both must convert the hotel value first.
             */
            public static class HotelListBean {

                private int id;
                private String hotel_name;
                private String hotel_img;
                private String per_capita;
                /**
                 * Coordinates are Strings. Parse them with Double.parseDouble before any distance
                 * math, for example "30.5" gives 30.5, and guard against null first.
                 */
                private String longitude;
                private String latitude;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getHotel_name() {
                    return hotel_name;
                }

                public void setHotel_name(String hotel_name) {
                    this.hotel_name = hotel_name;
                }

                public String getHotel_img() {
                    return hotel_img;
                }

                public void setHotel_img(String hotel_img) {
                    this.hotel_img = hotel_img;
                }

                public String getPer_capita() {
                    return per_capita;
                }

                public void setPer_capita(String per_capita) {
                    this.per_capita = per_capita;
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
            }

            /**
             * Restaurant entry with the same shape as HotelListBean, apart from the restaurant_
             * name prefix and the int per_capita.
             */
            public static class RestrantListBean {

                private int id;
                private String restaurant_name;
                private String restaurant_img;
                /**
                 * An int, unlike the hotel's String per_capita, so an absent value reads as 0.
                 */
                private int per_capita;
                private String longitude;
                private String latitude;

                public String getRestaurant_img() {
                    return restaurant_img;
                }

                public void setRestaurant_img(String restaurant_img) {
                    this.restaurant_img = restaurant_img;
                }

                public int getPer_capita() {
                    return per_capita;
                }

                public void setPer_capita(int per_capita) {
                    this.per_capita = per_capita;
                }

                public String getLatitude() {
                    return latitude;
                }

                public void setLatitude(String latitude) {
                    this.latitude = latitude;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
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
             * One stop within a day, holding its own position and label fields, coordinates,
             * previous_time and previous_distance as text, and its image list.
             */
            public static class TripDetailListBean {

                private int trip_id;
                private int spot_id;
                /**
                 * Repeats the day label at stop level; nothing here keeps it equal to the
                 * enclosing SortDayListBean.sort_day.
                 */
                private String sort_day;
                /**
                 * Text, so to order stops, parse it first; otherwise "11" would come before "3".
                 */
                private String sort_num;
                private String trip_scenic_name;
                private String trip_scenic_remark;
                private String latitude;
                /**
                 * id, trip_id and spot_id are ints and read 0 when unset.
                 */
                private int id;
                /**
                 * Spelled longtitute, unlike the longitude fields of the hotel and restaurant
                 * beans. Any mapping by field name must use this exact spelling, and code that
                 * reads coordinates across the bean types must call getLongtitute here.
                 */
                private String longtitute;
                /**
                 * Held as one String rather than a list, so any splitting into separate ids is
                 * left to the reader.
                 */
                private String attribute_ids;
                private String previous_time;
                private String previous_distance;
                /**
                 * Images of this stop; null when unset, otherwise the stored list itself.
                 */
                private List<ScenicImgListBean> scenicImgList;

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

                public String getSort_day() {
                    return sort_day;
                }

                public void setSort_day(String sort_day) {
                    this.sort_day = sort_day;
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

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public List<ScenicImgListBean> getScenicImgList() {
                    return scenicImgList;
                }

                public void setScenicImgList(List<ScenicImgListBean> scenicImgList) {
                    this.scenicImgList = scenicImgList;
                }

                /**
                 * Wraps one img String per element, so collecting a stop's images means calling
                 * getImg on each element of scenicImgList.
                 */
                public static class ScenicImgListBean {

                    private String img;

                    public String getImg() {
                        return img;
                    }

                    public void setImg(String img) {
                        this.img = img;
                    }
                }
            }
        }
    }
}
