/*
 * Parsed answer of a WeChat Pay order request from the Java service. It holds code and msg, and
 * content carries the request fields for WeChat Pay, all as strings. There are getters only, so
 * values stay as parsed.
 */
package com.example.yjf.tata.pay;

/**
 * 微信支付下单（Java 服务 tt/red/redPay.do 等）的返回
 */
public class WXZhiFuBean {

    private int code;
    private String msg;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ContentBean getContent() {
        return content;
    }

    /**
     * Every field, timestamp included, is text, so each can be passed on without number
     * formatting.
     */
    public static class ContentBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * package is a Java keyword, so the field cannot use that name and is called packageValue.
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
