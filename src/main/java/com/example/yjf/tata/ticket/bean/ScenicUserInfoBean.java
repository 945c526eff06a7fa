/*
 * Holds one parsed response: a code, a message and a single traveller with a name and the
 * user_card_jm value, read through getters only.
 */
package com.example.yjf.tata.ticket.bean;

/**
 * Scenic/scenic_user_info：一个出行人的信息（证件号为加密后的），code 为 1 时成功
 */
public class ScenicUserInfoBean {

    private int code;
    private String msg;
    /**
     * Has no initialiser, so it stays null unless something sets the field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_name;
        private String user_card_jm;

        public String getUser_name() {
            return user_name;
        }

        public String getUser_card_jm() {
            return user_card_jm;
        }
    }
}
