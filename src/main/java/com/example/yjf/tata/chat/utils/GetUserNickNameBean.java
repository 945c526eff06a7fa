/*
 * Holds an integer status and a nested DataBean with a single nick_name string, both read only
 * through getters, going from getData to getNick_name.
 */
package com.example.yjf.tata.chat.utils;

/**
 * tatapublic/getUserNickName: status 200 and the user's nick name.
 */
public class GetUserNickNameBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nick_name;

        public String getNick_name() {
            return nick_name;
        }
    }
}
