/*
 * Reply with a code and a list of shared posts. Each post has a type, title, address, media (img,
 * video_url), circle (circle_id, circle_name, circle_img), browse, comment and praise values, and
 * sys_time.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class MoreTaTaFriendSharedBean {

    private int code;
    private List<MoreTaTaFriendSharedBean.ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<MoreTaTaFriendSharedBean.ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String type;
        private String address;
        private String circle_img;
        private String browse;
        private String video_url;
        private String circle_name;
        /**
         * browse, comment_num and praise_num are Strings, so any arithmetic on them needs parsing,
         * and with no setters the bean cannot hold an updated value.
         */
        private String comment_num;
        private String img;
        private String praise_num;
        private String circle_id;
        /**
         * id is the only int in ContentBean and defaults to 0 if absent, while circle_id stays a
         * String.
         */
        private int id;
        private String sys_time;
        private String title;

        public String getType() {
            return type;
        }

        public String getAddress() {
            return address;
        }

        public String getCircle_img() {
            return circle_img;
        }

        public String getBrowse() {
            return browse;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getCircle_name() {
            return circle_name;
        }

        public String getComment_num() {
            return comment_num;
        }

        public String getImg() {
            return img;
        }

        public String getPraise_num() {
            return praise_num;
        }

        public String getCircle_id() {
            return circle_id;
        }

        public int getId() {
            return id;
        }

        public String getSys_time() {
            return sys_time;
        }

        public String getTitle() {
            return title;
        }
    }
}
