/*
 * Read-only holder: a code plus a list of session rows, each with a chat name, head image, last
 * message, last time and the two ids from_id and to_id.
 */
package com.example.yjf.tata.chat.bean;

import java.util.List;

/**
 * tt/tt_travel/selectimsession.do: the user's chat sessions, newest first.
 */
public class MessageListBean {

    private int code;
    private List<ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String chat_name;
        private String chat_head_img;
        private String last_msg;
        private String last_time;
        /**
         * Both ids are kept, so finding the other party in a session means comparing them with the
         * current user's id.
         */
        private String from_id;
        private String to_id;

        public String getChat_name() {
            return chat_name;
        }

        public String getChat_head_img() {
            return chat_head_img;
        }

        public String getLast_msg() {
            return last_msg;
        }

        public String getLast_time() {
            return last_time;
        }

        public String getFrom_id() {
            return from_id;
        }

        public String getTo_id() {
            return to_id;
        }
    }
}
