/*
 * Parsed answer of a WeChat Pay order request from the PHP service. It has the same request fields
 * as the Java service's answer, but under data instead of content. All values are strings with
 * getters only.
 */
package com.example.yjf.tata.pay;

/**
 * 微信支付下单（php userindex/userpay）的返回
 */
public class WXZhiFuPHPBean {

    private int code;
    private String msg;
    /**
     * Where the Java service answer uses content, this one uses data.
     */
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
        private String timestamp;
        /**
         * package is a Java keyword, so the field is called packageValue.
         */
        private String packageValue;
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

        public String getPackageValue() {
            return packageValue;
        }

        public String getSign() {
            return sign;
        }
    }
}
