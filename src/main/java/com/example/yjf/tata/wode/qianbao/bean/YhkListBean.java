/*
 * Holds the user's bound bank cards as a code, a message and rows of id, bank name, card number
 * and image string.
 */
package com.example.yjf.tata.wode.qianbao.bean;

import java.util.List;

/**
 * 我的银行卡（shop/myBankCardList）
 */
public class YhkListBean {

    private int code;
    private String msg;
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

        /**
         * Numeric id; it is the only int field in the rows, while the other values are strings.
         */
        private int id;
        private String bank_name;
        private String card_number;
        private String img;

        public int getId() {
            return id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getImg() {
            return img;
        }
    }
}
