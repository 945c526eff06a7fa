/*
 * Models a response made of a message string, an int status code and one nested ContentBean, which
 * holds string fields, two int counters and three lists of nested holder objects. Every type here
 * is a mutable holder whose getters and setters only read and write a field. The one exception is
 * ContentBean.getAge, which turns a null or empty age into an empty string. Setters store
 * references as given and list getters hand back the stored list itself, so editing a returned
 * list edits the bean. No member checks its input or synchronizes access, so an instance shared
 * between threads needs outside coordination.
 */
package com.example.yjf.tata.faxian.bean;

import android.text.TextUtils;

import java.util.List;

public class GetAnotherUserInfo {

    private String msg;
    /**
     * Primitive int, so it reads 0 until setCode runs; a caller cannot tell an unset code from an
     * explicit 0 through this field alone.
     */
    private int code;
    /**
     * Stays null until setContent is called, so chained calls such as getContent().getAge() throw
     * NullPointerException on an object whose content was never set.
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
     * Static nested, so it can be created and filled without an outer GetAnotherUserInfo instance.
     * Apart from getAge, its accessors pass values through unchanged, null included.
     */
    public static class ContentBean {

        private String reg_system_time;
        private String sex;
        private String tt_number;
        private String introduce;
        private String call;
        private String level;
        private String user_name;
        private String nick_name;
        private String head_img;
        /**
         * Held as one String rather than a list, unlike hobbies_name and beencity_name; any
         * splitting into separate items is left to the caller.
         */
        private String labels;
        private String prov_name;
        private String each_other;
        private String school;
        /**
         * Kept as a String; getAge below is the only getter in this class that replaces a missing
         * value.
         */
        private String age;
        private String area_name;
        private String area_id;
        /**
         * attention_num and fans_num are the only int fields here and read 0 when never set, while
         * values such as age, height and weight are Strings. Integer.parseInt on those throws
         * NumberFormatException for "" and for null.
         */
        private int attention_num;
        private int fans_num;
        private String height;
        private String industry;
        private String single;
        private String weight;
        /**
         * The three list fields stay null until their setters run, so loops over
         * getHobbies_name(), getList_data() or getBeencity_name() need a null check; a null list
         * and an empty list are distinct states here.
         */
        private List<HobbiesNameBean> hobbies_name;
        private List<ListDataBean> list_data;
        private List<BeencityNameBean> beencity_name;

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getSingle() {
            return single;
        }

        public void setSingle(String single) {
            this.single = single;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        /**
         * Returns the stored list itself, not a copy, so add or remove calls on the result change
         * this bean.
         */
        public List<HobbiesNameBean> getHobbies_name() {
            return hobbies_name;
        }

        /**
         * Keeps the caller's list reference as is; later changes the caller makes to that list
         * show up through the getter.
         */
        public void setHobbies_name(List<HobbiesNameBean> hobbies_name) {
            this.hobbies_name = hobbies_name;
        }

        public List<BeencityNameBean> getBeencity_name() {
            return beencity_name;
        }

        public void setBeencity_name(List<BeencityNameBean> beencity_name) {
            this.beencity_name = beencity_name;
        }

        public String getProv_name() {
            return prov_name;
        }

        public void setProv_name(String prov_name) {
            this.prov_name = prov_name;
        }

        public String getReg_system_time() {
            return reg_system_time;
        }

        public void setReg_system_time(String reg_system_time) {
            this.reg_system_time = reg_system_time;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getEach_other() {
            return each_other;
        }

        public void setEach_other(String each_other) {
            this.each_other = each_other;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getAttention_num() {
            return attention_num;
        }

        public void setAttention_num(int attention_num) {
            this.attention_num = attention_num;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public int getFans_num() {
            return fans_num;
        }

        public void setFans_num(int fans_num) {
            this.fans_num = fans_num;
        }

        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public String getCall() {
            return call;
        }

        public void setCall(String call) {
            this.call = call;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getTt_number() {
            return tt_number;
        }

        public void setTt_number(String tt_number) {
            this.tt_number = tt_number;
        }

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string, so null and "" both
         * come back as "". Any other value, such as "25" or even " ", is returned unchanged. This
         * lets callers display or append the result without a null check.
         */
        public String getAge() {
            return TextUtils.isEmpty(age)?"":age;
        }

        /**
         * Stores the value as given, null included; the normalization happens only on read in
         * getAge, so the field itself can still be null.
         */
        public void setAge(String age) {
            this.age = age;
        }

        public List<ListDataBean> getList_data() {
            return list_data;
        }

        public void setList_data(List<ListDataBean> list_data) {
            this.list_data = list_data;
        }

        /**
         * Wraps a single string whose field shares the name hobbies_name with the list that holds
         * these objects, so reading the names means iterating that list and calling
         * getHobbies_name on each element.
         */
        public static class HobbiesNameBean {

            private String hobbies_name;

            public String getHobbies_name() {
                return hobbies_name;
            }

            public void setHobbies_name(String hobbies_name) {
                this.hobbies_name = hobbies_name;
            }
        }

        /**
         * Same one-field wrapper pattern as HobbiesNameBean, holding city_name; getCity_name
         * returns null for an element whose field was never set.
         */
        public static class BeencityNameBean {

            private String city_name;

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }
        }

        /**
         * Every field is a String, including ids such as circle_id and content_id and counts such
         * as comment_num and praise. CirclelistBean in GuangChangListBean declares circle_id and
         * content_id as int, so moving values between the two types needs Integer.parseInt one way
         * and String.valueOf the other.
         */
        public static class ListDataBean {

            /**
             * Unlike ContentBean.getAge, the getter for this age applies no fallback, so it can
             * return null.
             */
            private String age;
            private String sex;
            private String img;
            private String type;
            private String comment_num;
            private String circle_id;
            private String video_img;
            /**
             * The forward_ fields are separate from unprefixed fields such as nick_name and
             * head_img; setting one group leaves the other untouched.
             */
            private String forward_nick_name;
            private String multi_graph;
            private String title;
            private String forward_info_id;
            private String video_url;
            private String forward_title;
            private String forward_type;
            private String sys_time;
            private String circle_img;
            private String circle_name;
            private String follower_id;
            private String find_type;
            private String address;
            private String content_id;
            private String introduce;
            private String head_img;
            private String praise;
            private String forward_user_id;
            private String forward_head_img;
            private String infomation;
            private String nick_name;
            private String is_public;
            private String type_id;
            private String spot_id;
            /**
             * Stored exactly as supplied; this class enforces no unit or number format.
             */
            private String distance;
            private String sc_spot_title;
            /**
             * Longitude and latitude are Strings. Double.parseDouble throws NullPointerException
             * for null and NumberFormatException for "" or other non-numeric text, so check before
             * converting.
             */
            private String sc_spot_longitude;
            private String sc_spot_latitude;

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public String getSpot_id() {
                return spot_id;
            }

            public void setSpot_id(String spot_id) {
                this.spot_id = spot_id;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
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

            /**
             * Plain pass-through: null and "" are returned as is, in contrast to the enclosing
             * ContentBean.getAge.
             */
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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getComment_num() {
                return comment_num;
            }

            public void setComment_num(String comment_num) {
                this.comment_num = comment_num;
            }

            public String getCircle_id() {
                return circle_id;
            }

            public void setCircle_id(String circle_id) {
                this.circle_id = circle_id;
            }

            public String getVideo_img() {
                return video_img;
            }

            public void setVideo_img(String video_img) {
                this.video_img = video_img;
            }

            public String getForward_nick_name() {
                return forward_nick_name;
            }

            public void setForward_nick_name(String forward_nick_name) {
                this.forward_nick_name = forward_nick_name;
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

            public String getForward_info_id() {
                return forward_info_id;
            }

            public void setForward_info_id(String forward_info_id) {
                this.forward_info_id = forward_info_id;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getForward_title() {
                return forward_title;
            }

            public void setForward_title(String forward_title) {
                this.forward_title = forward_title;
            }

            public String getForward_type() {
                return forward_type;
            }

            public void setForward_type(String forward_type) {
                this.forward_type = forward_type;
            }

            public String getSys_time() {
                return sys_time;
            }

            public void setSys_time(String sys_time) {
                this.sys_time = sys_time;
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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getContent_id() {
                return content_id;
            }

            public void setContent_id(String content_id) {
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

            public String getPraise() {
                return praise;
            }

            public void setPraise(String praise) {
                this.praise = praise;
            }

            public String getForward_user_id() {
                return forward_user_id;
            }

            public void setForward_user_id(String forward_user_id) {
                this.forward_user_id = forward_user_id;
            }

            public String getForward_head_img() {
                return forward_head_img;
            }

            public void setForward_head_img(String forward_head_img) {
                this.forward_head_img = forward_head_img;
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

            /**
             * is_public is a String, so a test against a literal needs equals rather than ==;
             * calling equals on the literal returns false for a null field instead of throwing.
             */
            public String getIs_public() {
                return is_public;
            }

            public void setIs_public(String is_public) {
                this.is_public = is_public;
            }
        }
    }
}
