/*
 * Gson model of code and msg plus a DataBean with one int type, which reads as 0 when the key is
 * missing, just like a sent 0.
 */
package com.example.yjf.tata.wode.bean;

public class UserFreeBean {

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

        private int type;

        public int getType() {
            return type;
        }
    }
}
