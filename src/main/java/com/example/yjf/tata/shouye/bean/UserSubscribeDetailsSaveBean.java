/*
 * Pairs an int status and a message with one nested DataBean that carries a single id; no setters
 * or constructors exist, so each field keeps its default unless filled from outside this class.
 */
package com.example.yjf.tata.shouye.bean;
public class UserSubscribeDetailsSaveBean {

    private int status;
    private UserSubscribeDetailsSaveBean.DataBean data;
    private String msg;

    public int getStatus() {
        return status;
    }

    /**
     * Returns null when no data object was set, so a caller must check it before calling getId().
     */
    public UserSubscribeDetailsSaveBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
