/*
 * Reply with a code and a content block that pairs an untreated count with the greeting list,
 * where CallListBean is one greeting. Nothing sets any field, so each keeps its default unless
 * filled from outside.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;

/**
 * Home/callList: greetings (打招呼) sent to me, and how many are still untreated. agree: 1 untreated, 2 agreed, 3 ignored.
 */
public class DaZhaoHuListBean {

    private int code;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * Defaults to 0 when the reply omits it, which looks the same as having nothing untreated.
         */
        private int untreated_num;
        private List<CallListBean> callList;

        public int getUntreated_num() {
            return untreated_num;
        }

        public List<CallListBean> getCallList() {
            return callList;
        }

        public static class CallListBean {
            /**
             * The only numeric id in a greeting; user_id and caller_id stay Strings and are
             * compared as text.
             */
            private int id;
            private String user_id;
            private String caller_id;
            private String nick_name;
            private String head_img;
            private String sex;
            private String level;
            /**
             * A String, so compare it with "1", "2" or "3" as text, not with the int values.
             */
            private String agree;
            private String msg_text;

            public int getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getCaller_id() {
                return caller_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getSex() {
                return sex;
            }

            public String getLevel() {
                return level;
            }

            public String getAgree() {
                return agree;
            }

            public String getMsg_text() {
                return msg_text;
            }
        }
    }
}
