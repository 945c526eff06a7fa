package com.example.yjf.tata.wode.bean;

/**
 * Answer of Agent/review_status (parsed by Gson; fields are the JSON keys).
 */
public class ShenHeStateBean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String status_code;

        public String getStatus_code() {
            return status_code;
        }
    }
}
