/*
 * Holds an int code and one ListBean, a single object rather than a list, whose praise, collect
 * and comment values are all text.
 */
package com.example.yjf.tata.faxian.bean;

public class ReleaseRecordNumBean {
    private int code;
    private ListBean list;

    public int getCode() {
        return code;
    }

    public ListBean getList() {
        return list;
    }

    /**
     * Counts arrive as Strings, so "12" must be parsed to 12 before it can be summed.
     */
    public static class ListBean {
        private String praise;
        private String collect;
        private String comment;

        public String getPraise() {
            return praise;
        }

        public String getCollect() {
            return collect;
        }

        public String getComment() {
            return comment;
        }
    }
}
