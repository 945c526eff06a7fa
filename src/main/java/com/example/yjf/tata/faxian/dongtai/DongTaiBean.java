/*
 * Models a list of posts: DongTaiBean holds an int code and a ContentBean, whose circlelist
 * carries one CirclelistBean per post. Each post is a flat record, mostly strings even where the
 * names suggest counts or coordinates, plus two ints and one boolean. Only content_id, collect,
 * praise, live_static, praise_num, is_jing_yin and is_public have setters, so those are the values
 * a caller can change on a loaded post in place. Each post implements MultiItemEntity, so a
 * multi-item adapter from the com.chad.library package can ask it for a view type.
 */
package com.example.yjf.tata.faxian.dongtai;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class DongTaiBean {
    private int code;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<CirclelistBean> circlelist;

        /**
         * Returns the stored list itself rather than a copy, so edits through it are seen by every
         * holder of this ContentBean; it stays null if the field is never assigned.
         */
        public List<CirclelistBean> getCirclelist() {
            return circlelist;
        }

        public static class CirclelistBean implements MultiItemEntity {
            private String content_id;
            private String collect;
            /**
             * praise (text) and praise_num (int) are separate fields with their own setters;
             * setting one leaves the other unchanged, so a caller that changes one must update the
             * other itself.
             */
            private String praise;
            private String user_id;
            private String live_static;
            private String head_img;
            private String nick_name;
            private String browse;
            private String title;
            private int praise_num;
            private String ticket_name;
            private String type_id;
            private String video_url;
            private String video_img;
            /**
             * multi_graph is one string returned as stored; this class does no splitting or
             * parsing of it.
             */
            private String multi_graph;
            /**
             * sys_time is kept as a string and returned unchanged; no parsing or formatting
             * happens here.
             */
            private String sys_time;
            private String spot_id;
            /**
             * Without assignment is_jing_yin stays false and is_public stays 0, the Java defaults.
             */
            private boolean is_jing_yin;
            private String sex;
            private String age;
            private String content;
            private String addressinfo;
            /**
             * latitude and longitude are text, so they must be parsed, for example with
             * Double.parseDouble, before any distance math; a blank or null value makes that
             * throw.
             */
            private String latitude;
            private String longitude;
            private String address;
            private String follower_id;
            /**
             * The four forward_ fields have getters only and are independent of title and the
             * other fields, so a post's own title and forward_title are read separately.
             */
            private String forward_info_id;
            private String forward_user_id;
            private String forward_title;
            private String forward_type;
            private int is_public;

            public String getContent_id() {
                return content_id;
            }

            public void setContent_id(String content_id) {
                this.content_id = content_id;
            }

            public String getCollect() {
                return collect;
            }

            public void setCollect(String collect) {
                this.collect = collect;
            }

            public String getPraise() {
                return praise;
            }

            public void setPraise(String praise) {
                this.praise = praise;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getLive_static() {
                return live_static;
            }

            public void setLive_static(String live_static) {
                this.live_static = live_static;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getBrowse() {
                return browse;
            }

            public String getTitle() {
                return title;
            }

            public int getPraise_num() {
                return praise_num;
            }

            public void setPraise_num(int praise_num) {
                this.praise_num = praise_num;
            }

            public String getTicket_name() {
                return ticket_name;
            }

            public String getType_id() {
                return type_id;
            }

            public String getVideo_url() {
                return video_url;
            }

            public String getVideo_img() {
                return video_img;
            }

            public String getMulti_graph() {
                return multi_graph;
            }

            public String getSys_time() {
                return sys_time;
            }

            public String getSpot_id() {
                return spot_id;
            }

            public boolean isIs_jing_yin() {
                return is_jing_yin;
            }

            public void setIs_jing_yin(boolean is_jing_yin) {
                this.is_jing_yin = is_jing_yin;
            }

            public String getSex() {
                return sex;
            }

            public String getAge() {
                return age;
            }

            public String getContent() {
                return content;
            }

            public String getAddressinfo() {
                return addressinfo;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getAddress() {
                return address;
            }

            public String getFollower_id() {
                return follower_id;
            }

            public String getForward_info_id() {
                return forward_info_id;
            }

            public String getForward_user_id() {
                return forward_user_id;
            }

            public String getForward_title() {
                return forward_title;
            }

            public String getForward_type() {
                return forward_type;
            }

            public void setIs_public(int is_public) {
                this.is_public = is_public;
            }

            /** The row layout is picked by DongTaiAdapter.getItemViewType from the post's pictures and video. */
            @Override
            public int getItemType() {
                // Every post reports type 0 whatever its pictures or video, so an adapter that
                // relied on this value alone would use a single layout.
                return 0;
            }
        }
    }
}
