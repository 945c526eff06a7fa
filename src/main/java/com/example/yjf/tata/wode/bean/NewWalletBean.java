/*
 * Holds one parsed reply with a code, a message and a single content object that mixes int and
 * String values. objectFromData feeds the JSON text to a new Gson instance, which fills the
 * private fields by name through reflection.
 */
package com.example.yjf.tata.wode.bean;

import com.google.gson.Gson;

public class NewWalletBean {

    private int code;
    private String msg;
    private ContentBean content;

    public static NewWalletBean objectFromData(String str) {

        return new Gson().fromJson(str, NewWalletBean.class);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * The int fields accept whole JSON numbers only. A value such as 12.5 makes Gson throw
         * JsonSyntaxException, while a missing or null key leaves the field at 0.
         */
        private int you;
        /**
         * Kept as text, so a value like 10.00 keeps its two decimals exactly as sent.
         */
        private String current_balance;
        private int coin;
        private String ruzhang;
        private int yjq;
        private int yq_money;

        /**
         * Parses a bare content object, without the outer code and msg wrapper.
         */
        public static ContentBean objectFromData(String str) {

            return new Gson().fromJson(str, ContentBean.class);
        }

        public int getYou() {
            return you;
        }

        public void setYou(int you) {
            this.you = you;
        }

        public String getCurrent_balance() {
            return current_balance;
        }

        public void setCurrent_balance(String current_balance) {
            this.current_balance = current_balance;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public String getRuzhang() {
            return ruzhang;
        }

        public void setRuzhang(String ruzhang) {
            this.ruzhang = ruzhang;
        }

        public int getYjq() {
            return yjq;
        }

        public void setYjq(int yjq) {
            this.yjq = yjq;
        }

        public int getYq_money() {
            return yq_money;
        }

        public void setYq_money(int yq_money) {
            this.yq_money = yq_money;
        }
    }
}
