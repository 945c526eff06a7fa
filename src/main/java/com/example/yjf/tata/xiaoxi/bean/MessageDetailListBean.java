/*
 * Carries a code, the partner's nickname, a condition_status text and the list of message rows,
 * each with its text, an is_me flag and the sender's avatar. No field is assigned inside the
 * class, so any of them can be null when absent.
 */
package com.example.yjf.tata.xiaoxi.bean;

import java.util.List;

/**
 * tt/tt_travel/selectchatdetailslist.do: the messages between me and the partner, oldest first, with the partner's name and state.
 */
public class MessageDetailListBean {

    private int code;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String nickname;
        private String condition_status;
        /**
         * Stays null, not empty, when the list key is missing, so check for null before iterating.
         */
        private List<ListBean> list;

        public String getNickname() {
            return nickname;
        }

        public String getCondition_status() {
            return condition_status;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String msg;
            /**
             * A String, not a boolean, so deciding which side a message belongs to means comparing
             * text. A null value matches no string literal in an equals call on the literal.
             */
            private String is_me;
            private String from_avatar_head_img;

            public String getMsg() {
                return msg;
            }

            public String getIs_me() {
                return is_me;
            }

            public String getFrom_avatar_head_img() {
                return from_avatar_head_img;
            }
        }
    }
}
