/*
 * Holds a detail response of an int code and one ContentBean with a video's name, image, URL,
 * author, place, time, counters and a flat list of CommentListBean comments. Every value is
 * read-only through getters. browse and id are ints while praise_num stays text, so the two
 * counters need different handling.
 */
package com.example.yjf.tata.faxian.bean;

import java.util.List;

public class ShiPinPingLunBean {
    private int code;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        // This is null when nothing filled it; getContent().getComment_list() would then throw
        // NullPointerException.
        return content;
    }

    public static class ContentBean {
        /**
         * This is null rather than empty when absent; each CommentListBean has no reply list, so
         * comments are one level only.
         */
        private List<CommentListBean> comment_list;
        private String video_name;
        private String video_img;
        private int id;
        private String head_img;
        private String nick_name;
        /**
         * is_public is a String, so a check must compare text, for example
         * "1".equals(getIs_public()), which is also null-safe.
         */
        private String is_public;
        private String address;
        private String sys_time;
        private int browse;
        private String praise_num;
        private String video_url;
        private String praise;

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public String getVideo_name() {
            return video_name;
        }

        public String getVideo_img() {
            return video_img;
        }

        public int getId() {
            return id;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getIs_public() {
            return is_public;
        }

        public String getAddress() {
            return address;
        }

        public String getSys_time() {
            return sys_time;
        }

        public int getBrowse() {
            return browse;
        }

        public String getPraise_num() {
            return praise_num;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getPraise() {
            return praise;
        }

        public static class CommentListBean {
            private String comment;
            private String head_img;
            private String nick_name;
            private String comment_time;
            private String user_id;

            public String getComment() {
                return comment;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getComment_time() {
                return comment_time;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
