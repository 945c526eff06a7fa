/*
 * Holds one parsed reply listing cash records: a numeric code, a message, a time string and a list
 * of record entries. objectFromData passes the whole JSON text to a new Gson instance, which fills
 * the private fields by reflection. Each JSON key goes to the field with exactly the same name,
 * and the setters play no part in this. A key that is missing leaves its field at the Java
 * default, so data is null rather than an empty list.
 */
package com.example.yjf.tata.wode.bean;

import com.google.gson.Gson;

import java.util.List;

public class CashRecordListBean {

    /**
     * Stays 0 both when the JSON sends 0 and when the key is missing or null, so those two cases
     * cannot be told apart here.
     */
    private int code;
    private String msg;
    private String time;
    private List<DataBean> data;

    /**
     * Malformed JSON makes Gson throw JsonSyntaxException, and a null argument returns null, so
     * callers must check the result before reading from it.
     */
    public static CashRecordListBean objectFromData(String str) {

        return new Gson().fromJson(str, CashRecordListBean.class);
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static so Gson can build each list element without an enclosing CashRecordListBean instance.
     */
    public static class DataBean {

        private String trading_record;
        /**
         * Kept as text: a JSON number such as 100.50 is stored as the string "100.50", so any
         * arithmetic needs explicit parsing first.
         */
        private String withdrawal_amount;
        private String collection_name;
        private String collection_account;
        private String withdrawal_state;
        private String open_bank;
        private String trading_time;

        /**
         * Parses a single record object, not the array found under data.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getTrading_record() {
            return trading_record;
        }

        public void setTrading_record(String trading_record) {
            this.trading_record = trading_record;
        }

        public String getWithdrawal_amount() {
            return withdrawal_amount;
        }

        public void setWithdrawal_amount(String withdrawal_amount) {
            this.withdrawal_amount = withdrawal_amount;
        }

        public String getCollection_name() {
            return collection_name;
        }

        public void setCollection_name(String collection_name) {
            this.collection_name = collection_name;
        }

        public String getCollection_account() {
            return collection_account;
        }

        public void setCollection_account(String collection_account) {
            this.collection_account = collection_account;
        }

        public String getWithdrawal_state() {
            return withdrawal_state;
        }

        public void setWithdrawal_state(String withdrawal_state) {
            this.withdrawal_state = withdrawal_state;
        }

        public String getOpen_bank() {
            return open_bank;
        }

        public void setOpen_bank(String open_bank) {
            this.open_bank = open_bank;
        }

        public String getTrading_time() {
            return trading_time;
        }

        public void setTrading_time(String trading_time) {
            this.trading_time = trading_time;
        }
    }
}
