/*
 * Carries an int status and a message with a DataBean whose one value is the int subscribe_status.
 */
package com.example.yjf.tata.shouye.bean;
public class YuYueBean {

    private int status;
    private YuYueBean.DataBean data;
    private String msg;

    public int getStatus() {
        return status;
    }

    public YuYueBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private int subscribe_status;

        /**
         * Reads 0 both when the value is 0 and when it was never set.
         */
        public int getSubscribe_status() {
            return subscribe_status;
        }
    }
}
