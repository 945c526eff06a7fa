/*
 * Reply whose success field is status, wrapping a data block with a single member_price String;
 * data is null when the reply omits it.
 */
package com.example.yjf.tata.shouye.bean;
public class MemberPriceBean {

    private int status;
    private MemberPriceBean.DataBean data;

    public int getStatus() {
        return status;
    }

    public MemberPriceBean.DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String member_price;

        public String getMember_price() {
            return member_price;
        }
    }
}
