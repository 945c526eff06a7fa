/*
 * Holds the chat-friends reply: one content object with two lists, recommended users and friends.
 * It has no code field. Absent keys leave the lists and Strings null.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

public class LitaoTianHaoYouListBean {

    /**
     * Null when the reply has no content key, and each list inside can be null on its own.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<RecommendListBean> recommendList;
        private List<FriendListBean> friendList;

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public List<FriendListBean> getFriendList() {
            return friendList;
        }

        /**
         * Carries the same six fields as FriendListBean except pinyin, which it lacks.
         */
        public static class RecommendListBean {

            private String head_img;
            private String sex;
            private String level;
            private String nick_name;
            private String each_other;
            private String fans_id;

            public String getHead_img() {
                return head_img;
            }

            public String getSex() {
                return sex;
            }

            public String getLevel() {
                return level;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getEach_other() {
                return each_other;
            }

            public String getFans_id() {
                return fans_id;
            }
        }

        public static class FriendListBean {

            private String nick_name;
            /**
             * pinyin is the only field in these types with a setter, so callers can fill or
             * replace it after parsing, for example when the server left it null.
             */
            private String pinyin;
            private String head_img;
            private String level;
            private String sex;
            private String fans_id;

            public String getNick_name() {
                return nick_name;
            }

            public String getPinyin() {
                return pinyin;
            }

            /**
             * Overwrites the parsed value outright; no other field is touched.
             */
            public void setPinyin(String pinyin) {
                this.pinyin = pinyin;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getLevel() {
                return level;
            }

            public String getSex() {
                return sex;
            }

            public String getFans_id() {
                return fans_id;
            }
        }
    }
}
