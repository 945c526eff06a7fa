/*
 * Holds the withdrawal method list: a code, a message and rows. Each row may carry bank card
 * fields (bank name, card number, user name), zfb name and number fields, and a default flag, all
 * as strings.
 */
package com.example.yjf.tata.wode.qianbao.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 提现方式（shop/myBankCardListnew）
 */
public class CashTypeInfoBean {

    private int code;
    private String msg;
    /**
     * Null when the JSON has no data key, so check it before use.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String bank_name;
        private String card_number;
        /**
         * The JSON key is default, a Java keyword, so SerializedName maps it onto defaultX; the
         * flag stays a string exactly as sent.
         */
        @SerializedName("default")
        private String defaultX;
        private String user_name;
        private String zfb_name;
        private String zfb_number;

        public String getBank_name() {
            return bank_name;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getDefaultX() {
            return defaultX;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getZfb_name() {
            return zfb_name;
        }

        public String getZfb_number() {
            return zfb_number;
        }
    }
}
