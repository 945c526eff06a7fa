/*
 * Read-only Gson model whose content is a list of ContentBean rows directly under the root, not
 * wrapped in a data object. Each row holds five strings. The list is null when the key is missing,
 * and getContent returns it without copying.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

public class SearchFriendListBean {

    private int code;
    private List<SearchFriendListBean.ContentBean> content;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<SearchFriendListBean.ContentBean> getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public static class ContentBean {

        private String nick_name;
        private String fans_id;
        private String head_img;
        /**
         * level and sex are strings, so compare them with equals.
         */
        private String level;
        private String sex;

        public String getNick_name() {
            return nick_name;
        }

        public String getFans_id() {
            return fans_id;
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
    }
}
