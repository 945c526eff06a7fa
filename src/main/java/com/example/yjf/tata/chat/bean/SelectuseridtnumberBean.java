/*
 * Read-only holder with a code, a message, and a content object whose only field is the user_id
 * string; a null content means no id came back.
 */
package com.example.yjf.tata.chat.bean;

/**
 * Agency/selectuseridtnumber: the user id that belongs to a TATA number.
 */
public class SelectuseridtnumberBean {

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
        private String user_id;

        public String getUser_id() {
            return user_id;
        }
    }
}
