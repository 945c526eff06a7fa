/*
 * Holds an int code and a list of coin and pay_price pairs, both strings, so callers parse them
 * before comparing or summing.
 */
package com.example.yjf.tata.faxian.tencentlive.bean;

import java.util.List;

public class PayCoinListBean {
    private int code;
    private List<PayCoinListBean.ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<PayCoinListBean.ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String coin;
        private String pay_price;

        public String getCoin() {
            return coin;
        }

        public String getPay_price() {
            return pay_price;
        }
    }
}
