package com.example.yjf.tata.wode.xiaodian.bean;

public class XdDingDanListBean {

    private String list;

    public String getList() {
        return list;
    }

    public static class ListBean {

        private String order_number;

        public String getOrder_number() {
            return order_number;
        }
    }
}
