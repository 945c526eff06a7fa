/*
 * Holds bill detail rows under a code and a message. Each row keeps the amount, order number, time
 * and type name as strings, so any formatting or arithmetic is left to the caller.
 */
package com.example.yjf.tata.wode.qianbao.bean;

import java.util.List;

/**
 * 账单明细（Uservip/showWalletDetail）
 */
public class ZhangDanBean {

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
         * Kept as a string; parse it before comparing or summing amounts.
         */
        private String operation_amount;
        private String order_number;
        private String sys_time;
        private String type_name;

        public String getOperation_amount() {
            return operation_amount;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getSys_time() {
            return sys_time;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
