/*
 * Wraps a parsed reply as a status code plus one nested content object; both strings inside come
 * back exactly as stored, and null when the reply leaves them out.
 */
package com.example.yjf.tata.chat.bean;

/**
 * Userinfo/conditionstatus: the user's avatar and current state ("我的状态").
 */
public class ConditionStatusBean {

    private int code;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String head_img;
        private String condition_status;

        public String getHead_img() {
            return head_img;
        }

        public String getCondition_status() {
            return condition_status;
        }
    }
}
