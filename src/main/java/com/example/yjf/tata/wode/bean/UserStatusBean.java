/*
 * Read-only Gson model with a code, a dec string, an int user_status and an InfoBean holding
 * user_name and id_card_no; it has no msg field.
 */
package com.example.yjf.tata.wode.bean;

/**
 * Answer of Authentication/subscribe_status (parsed by Gson; fields are the JSON keys).
 */
public class UserStatusBean {

    private int code;
    private String dec;
    /**
     * user_status is an int, so a missing key gives 0, which cannot be told apart from a sent 0.
     */
    private int user_status;
    /**
     * info is null when the key is missing; check it before reading its fields.
     */
    private UserStatusBean.InfoBean info;

    public int getCode() {
        return code;
    }

    public String getDec() {
        return dec;
    }

    public int getUser_status() {
        return user_status;
    }

    public UserStatusBean.InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String user_name;
        private String id_card_no;

        public String getUser_name() {
            return user_name;
        }

        public String getId_card_no() {
            return id_card_no;
        }
    }
}
