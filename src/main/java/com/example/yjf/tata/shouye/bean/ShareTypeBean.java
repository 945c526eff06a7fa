/*
 * Holds a reply with an int code, a msg and one DataBean, all read through getters.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;

/**
 * weixin/scenic_code：景点分享方式（type 1 微信好友，2 朋友圈，3 都可以）、海报背景图和小程序码
 */
public class ShareTypeBean {

    private int code;
    private String msg;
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
        /**
         * type is a primitive int, so a value that was never written reads 0, which is none of the
         * codes listed above.
         */
        private int type;
        private List<String> bg_img;
        private String code_img;

        public int getType() {
            return type;
        }

        public List<String> getBg_img() {
            return bg_img;
        }

        public String getCode_img() {
            return code_img;
        }
    }
}
