/*
 * Read-only holder for a parsed order response: code, msg and a DataBean of seven string order
 * parameters, including prepayid, noncestr, timestamp and sign.
 */
package com.example.yjf.tata.lvxingshi.bean;

/**
 * userindex/userpayjb 微信下单的返回
 */
public class LvPaiPayBean {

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
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp is kept as a String, not a number.
         */
        private String timestamp;
        /**
         * A Java field cannot be named package, which is a keyword, so this one is packageX.
         */
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
