/*
 * Holds a group member list parsed from a server answer: a code and a list of members, each with
 * id, avatar, nickname and a per-person amount. Both levels are Serializable, so the whole list
 * can be put into an Intent or Bundle. person_price and checked are the only member fields with
 * setters, so a screen can fill in an amount and mark a member after parsing.
 */
package com.example.yjf.tata.message.qunshou_tui.bean;

import java.util.List;
import java.io.Serializable;

/**
 * tt/red/selectGroupMemberList.do: the members of a group chat; checked marks the one chosen in the list.
 */
public class GroupListBean implements Serializable {

    private int code;
    private List<ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Replaces the list reference itself rather than its items.
     */
    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean implements Serializable {
        private String user_id;
        private String head_img;
        private String nick_name;
        private String person_price;
        /**
         * False until setChecked is called, unless the parsed data sets it.
         */
        private boolean checked;

        public String getUser_id() {
            return user_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPerson_price() {
            return person_price;
        }

        /**
         * Writes an amount for this member over the parsed value. It is kept as text like every
         * other amount here.
         */
        public void setPerson_price(String person_price) {
            this.person_price = person_price;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
