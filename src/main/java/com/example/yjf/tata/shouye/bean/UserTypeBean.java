/*
 * Carries an int status and a message beside one nested DataBean whose only value is vip_status.
 */
package com.example.yjf.tata.shouye.bean;
public class UserTypeBean {

    private int status;
    private UserTypeBean.DataBean data;
    private String msg;

    public int getStatus() {
        return status;
    }

    public UserTypeBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private int vip_status;

        /**
         * Reads 0 both when the value is 0 and when it was never set, so the two cases look the
         * same.
         */
        public int getVip_status() {
            return vip_status;
        }
    }
}
