/*
 * Carries a code, a msg text and one ContentBean with group id, tencent_id, group name and member
 * list. No field is assigned inside the class, so any of them can be null.
 */
package com.example.yjf.tata.zijia.bean;

import java.util.List;

public class JoinTripBean {
    private int code;
    private String msg;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String group_id;
        private String tencent_id;
        private String group_name;
        /**
         * Each GroupListBean has a user id, nickname and is_join flag, all held as Strings.
         */
        private List<JoinTripBean.ContentBean.GroupListBean> groupList;

        public String getGroup_id() {
            return group_id;
        }

        public String getTencent_id() {
            return tencent_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public List<JoinTripBean.ContentBean.GroupListBean> getGroupList() {
            return groupList;
        }

        public static class GroupListBean {
            private String user_id;
            private String nick_name;
            /**
             * A String, so a check on it is a text comparison. Null means the key was absent.
             */
            private String is_join;

            public String getUser_id() {
                return user_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getIs_join() {
                return is_join;
            }
        }
    }
}
