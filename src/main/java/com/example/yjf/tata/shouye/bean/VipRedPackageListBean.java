/*
 * A result with an int code, a message and a list of DataBean entries, plus four coupon-related
 * values kept at the top level beside the list rather than inside it. Each DataBean describes one
 * entry entirely with strings, and the whole structure has getters only.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class VipRedPackageListBean {

    private int code;
    private List<VipRedPackageListBean.DataBean> data;
    private String msg;
    private String coupon_id;
    private String money_info;
    private String details_info;
    private int coupon_type;

    public int getCode() {
        return code;
    }

    /**
     * May return null rather than an empty list when no list was set, so iterate only after a null
     * check.
     */
    public List<VipRedPackageListBean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getMoney_info() {
        return money_info;
    }

    public String getDetails_info() {
        return details_info;
    }

    public int getCoupon_type() {
        return coupon_type;
    }

    public static class DataBean {

        private String id;
        private String offset_money;
        private String coupon_name;
        private String end_time;
        private String details;

        public String getId() {
            return id;
        }

        /**
         * Kept as a String, so any arithmetic on this amount needs a parse first, and a
         * non-numeric value would make that parse fail.
         */
        public String getOffset_money() {
            return offset_money;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getDetails() {
            return details;
        }
    }
}
