/*
 * Gson model of the withdrawal screen: the amount available to withdraw and past withdrawals,
 * nested as data, then list, then carry_list.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

import java.util.List;

/**
 * Answer of business/ttshopwithdrawalindex (parsed by Gson; fields are the JSON keys).
 */
public class CashListBean {

    /**
     * 0 when the key is missing.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ListBean list;

        public ListBean getList() {
            return list;
        }

        /**
         * A single object, not an array, despite its name.
         */
        public static class ListBean {

            /**
             * Same key as each record's carry_money, but on this level it is the overall amount.
             */
            private String carry_money;
            private List<CarryListBean> carry_list;

            public String getCarry_money() {
                return carry_money;
            }

            public List<CarryListBean> getCarry_list() {
                return carry_list;
            }

            /**
             * One past withdrawal: its time and amount, both as strings.
             */
            public static class CarryListBean {

                private String add_time;
                private String carry_money;

                public String getAdd_time() {
                    return add_time;
                }

                public String getCarry_money() {
                    return carry_money;
                }
            }
        }
    }
}
