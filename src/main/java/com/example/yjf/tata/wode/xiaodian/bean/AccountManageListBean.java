/*
 * Gson model of the shop account summary: a settled total, a pending total and a list of orders.
 * Each level can be null when its key is missing, so callers step down status, data, list and
 * order_list with care.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

import java.util.List;

/**
 * Answer of business/ttshopindex (parsed by Gson; fields are the JSON keys).
 */
public class AccountManageListBean {

    /**
     * Response status as a number; a missing key leaves it 0.
     */
    private int status;
    private AccountManageListBean.DataBean data;

    public int getStatus() {
        return status;
    }

    public AccountManageListBean.DataBean getData() {
        return data;
    }

    /**
     * Wraps a single list object, not an array.
     */
    public static class DataBean {

        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Both totals are kept as strings, exactly as the server sends them.
             */
            private String already_account_price;
            private String stay_account_price;
            /**
             * Null rather than empty when the key is absent.
             */
            private List<AccountManageListBean.DataBean.ListBean.OrderListBean> order_list;

            public String getAlready_account_price() {
                return already_account_price;
            }

            public String getStay_account_price() {
                return stay_account_price;
            }

            public List<AccountManageListBean.DataBean.ListBean.OrderListBean> getOrder_list() {
                return order_list;
            }

            /**
             * One order line in the account list.
             */
            public static class OrderListBean {

                private String shop_name;
                private String pay_price;
                private String order_time;
                /**
                 * Order state code kept as an unparsed string.
                 */
                private String t_status;

                public String getShop_name() {
                    return shop_name;
                }

                public String getPay_price() {
                    return pay_price;
                }

                public String getOrder_time() {
                    return order_time;
                }

                public String getT_status() {
                    return t_status;
                }
            }
        }
    }
}
