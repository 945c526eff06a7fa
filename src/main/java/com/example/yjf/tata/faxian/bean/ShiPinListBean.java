/*
 * Holds a response with an int code, a list of ContentBean video entries and a message. Each entry
 * has text fields for name, author, images and URL, an int id and four int sizes. Those sizes,
 * cover_width, cover_height, item_width and item_height, are the only fields with setters, so a
 * caller can store sizes it computes on the entry.
 */
package com.example.yjf.tata.faxian.bean;

import java.util.List;

public class ShiPinListBean {
    private int code;
    private List<ContentBean> content;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public static class ContentBean {
        private String video_name;
        private String nick_name;
        private String head_img;
        private String img;
        /**
         * All four sizes are 0 when nothing set them, so a ratio such as cover_height /
         * cover_width divides by zero unless checked. With ints, 300 / 400 also yields 0, so cast
         * before dividing.
         */
        private int cover_width;
        private int cover_height;
        private int item_width;
        private int item_height;
        private String video_url;
        private int id;

        public String getVideo_name() {
            return video_name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getImg() {
            return img;
        }

        public int getCover_width() {
            return cover_width;
        }

        public void setCover_width(int cover_width) {
            this.cover_width = cover_width;
        }

        public int getCover_height() {
            return cover_height;
        }

        public void setCover_height(int cover_height) {
            this.cover_height = cover_height;
        }

        public int getItem_width() {
            return item_width;
        }

        public void setItem_width(int item_width) {
            this.item_width = item_width;
        }

        public int getItem_height() {
            return item_height;
        }

        public void setItem_height(int item_height) {
            this.item_height = item_height;
        }

        public String getVideo_url() {
            return video_url;
        }

        public int getId() {
            return id;
        }
    }
}
