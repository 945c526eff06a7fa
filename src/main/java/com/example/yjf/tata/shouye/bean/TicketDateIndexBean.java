/*
 * Holds a reply with an int code and one DataBean that wraps a single list of strings. The list is
 * null, not empty, until something outside writes it.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class TicketDateIndexBean {

    private int code;
    private TicketDateIndexBean.DataBean data;

    public int getCode() {
        return code;
    }

    public TicketDateIndexBean.DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
