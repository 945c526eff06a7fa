/*
 * Holds a response with an int status, a message and a list of ListBean entries whose id, name,
 * image, commission and member price are all text.
 */
package com.example.yjf.tata.faxian.bean;

import java.util.List;

public class GuanLianGoodsListBean {
    /**
     * This field is named status rather than code, unlike most beans in this package.
     */
    private int status;
    private List<GuanLianGoodsListBean.ListBean> list;
    private String msg;

    public int getStatus() {
        return status;
    }

    public List<GuanLianGoodsListBean.ListBean> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public static class ListBean {
        private String id;
        private String shop_name;
        private String shop_img;
        /**
         * commission and member_price are Strings, so arithmetic needs parsing first, for example
         * new BigDecimal("9.90").
         */
        private String commission;
        private String member_price;

        public String getId() {
            return id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_img() {
            return shop_img;
        }

        public String getCommission() {
            return commission;
        }

        public String getMember_price() {
            return member_price;
        }
    }
}
