/*
 * Holds the list of banks that can be bound: a code, a message and rows that each carry only a
 * bank name.
 */
package com.example.yjf.tata.wode.qianbao.bean;

import java.util.List;

/**
 * 可绑定的银行列表（shop/tataBankList）
 */
public class TataYhkListBean {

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

        private String bank_name;

        public String getBank_name() {
            return bank_name;
        }
    }
}
