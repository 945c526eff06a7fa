/*
 * Holds a response whose content carries four count values and two lists: anniversary entries with
 * title, address, circle and count values, and city entries with name, image, coordinates and
 * code. The outer class and every nested class implement Serializable. Every field is a String, an
 * int, a List or one of these classes, so the whole tree can go through Java serialization as long
 * as the List instances are serializable too. Accessors only store and return references; nothing
 * is computed, parsed or checked.
 */
package com.example.yjf.tata.wode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * None of these classes declares a serialVersionUID, so the JVM derives one from each class's
 * fields. Adding, removing or retyping a field changes that value, and bytes serialized before the
 * change then fail to read back with InvalidClassException.
 */
public class TimeFootHomeBean implements Serializable {

    private String msg;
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
     * This class must itself be Serializable. Otherwise serializing the outer bean would throw
     * NotSerializableException once it reached content.
     */
    public static class ContentBean implements Serializable {

        /**
         * The four counts are Strings, not ints. A value like "12" must be parsed before
         * arithmetic, and an unset count is null rather than 0.
         */
        private String city_num;
        private String anniversary_num;
        private String country_num;
        private String foot_num;
        /**
         * Both list fields use a capital L (anniversary_List, city_List), and their accessors keep
         * that spelling. Each list is null until set, and its setter stores the caller's list
         * reference itself.
         */
        private List<AnniversaryListBean> anniversary_List;
        private List<CityListBean> city_List;

        public String getFoot_num() {
            return foot_num;
        }

        public void setFoot_num(String foot_num) {
            this.foot_num = foot_num;
        }

        public String getCity_num() {
            return city_num;
        }

        public void setCity_num(String city_num) {
            this.city_num = city_num;
        }

        public String getAnniversary_num() {
            return anniversary_num;
        }

        public void setAnniversary_num(String anniversary_num) {
            this.anniversary_num = anniversary_num;
        }

        public String getCountry_num() {
            return country_num;
        }

        public void setCountry_num(String country_num) {
            this.country_num = country_num;
        }

        public List<AnniversaryListBean> getAnniversary_List() {
            return anniversary_List;
        }

        public void setAnniversary_List(List<AnniversaryListBean> anniversary_List) {
            this.anniversary_List = anniversary_List;
        }

        public List<CityListBean> getCity_List() {
            return city_List;
        }

        public void setCity_List(List<CityListBean> city_List) {
            this.city_List = city_List;
        }

        /**
         * One element of anniversary_List. It is static and Serializable so the list's elements
         * serialize along with the parent.
         */
        public static class AnniversaryListBean implements Serializable {

            /**
             * This is the only int in the entry, so an unset id reads as 0, which can't be told
             * from a real 0. praise_num, comment_num and browse stay Strings by contrast.
             */
            private int id;
            private String title;
            private String address;
            private String is_public;
            private String anniversary;
            private String sys_time;
            private String circle_name;
            private String circle_id;
            private String circle_img;
            /**
             * This is the only field here whose name starts with a capital letter. Its setter's
             * parameter has the same name and shadows it, which is why the assignment needs
             * this.Img.
             */
            private String Img;
            private String type;
            private String praise_num;
            private String comment_num;
            private String browse;

            public String getComment_num() {
                return comment_num;
            }

            public void setComment_num(String comment_num) {
                this.comment_num = comment_num;
            }

            public String getImg() {
                return Img;
            }

            public void setImg(String Img) {
                this.Img = Img;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCircle_id() {
                return circle_id;
            }

            public void setCircle_id(String circle_id) {
                this.circle_id = circle_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPraise_num() {
                return praise_num;
            }

            public void setPraise_num(String praise_num) {
                this.praise_num = praise_num;
            }
            public String getSys_time() {
                return sys_time;
            }

            public void setSys_time(String sys_time) {
                this.sys_time = sys_time;
            }

            public String getIs_public() {
                return is_public;
            }

            public void setIs_public(String is_public) {
                this.is_public = is_public;
            }

            public String getCircle_img() {
                return circle_img;
            }

            public void setCircle_img(String circle_img) {
                this.circle_img = circle_img;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCircle_name() {
                return circle_name;
            }

            public void setCircle_name(String circle_name) {
                this.circle_name = circle_name;
            }

            public String getAnniversary() {
                return anniversary;
            }

            public void setAnniversary(String anniversary) {
                this.anniversary = anniversary;
            }

            public String getBrowse() {
                return browse;
            }

            public void setBrowse(String browse) {
                this.browse = browse;
            }
        }

        /**
         * One element of city_List, static and Serializable like its siblings. Its setters store
         * values as given, and its getters hand them back unchanged.
         */
        public static class CityListBean implements Serializable {

            private String img_city;
            private String name_city;
            /**
             * Latitude and longitude are separate Strings, so placing a city needs both parsed,
             * for instance with Double.parseDouble on each. No range or format check happens here.
             */
            private String latitude_city;
            private String longitude_city;
            private String code_city;

            public String getCode_city() {
                return code_city;
            }

            public void setCode_city(String code_city) {
                this.code_city = code_city;
            }

            public String getImg_city() {
                return img_city;
            }

            public void setImg_city(String img_city) {
                this.img_city = img_city;
            }

            public String getLatitude_city() {
                return latitude_city;
            }

            public void setLatitude_city(String latitude_city) {
                this.latitude_city = latitude_city;
            }

            public String getName_city() {
                return name_city;
            }

            public void setName_city(String name_city) {
                this.name_city = name_city;
            }

            public String getLongitude_city() {
                return longitude_city;
            }

            public void setLongitude_city(String longitude_city) {
                this.longitude_city = longitude_city;
            }
        }
    }
}
