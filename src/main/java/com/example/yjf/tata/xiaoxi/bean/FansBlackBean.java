package com.example.yjf.tata.xiaoxi.bean;

/**
 * tatapublic/fansblack: whether the other user has blocked me; data.status "0" = not blocked.
 */
public class FansBlackBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
