/*
 * Holds one parsed response of a code, a message and a list of saved travellers, each with an id,
 * name and card number. It has getters only and no setters.
 */
package com.example.yjf.tata.ticket;

import java.util.List;

/**
 * Scenic/scenic_user_list：常用出行人（购票人）列表，code 为 1 时成功
 */
public class ScenicUserListBean {

    private int code;
    private String msg;
    /**
     * Has no initialiser, so it stays null unless something sets the field.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String user_name;
        private String user_card;

        public String getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_card() {
            return user_card;
        }
    }
}
