/*
 * Gson fills code, msg and a ContentBean whose only value is order_number. Both content and
 * order_number are null when their keys are missing, so callers need two null checks.
 */
package com.example.yjf.tata.wode.bean;

/**
 * Answer of Scenic/addmemberorderinfo (parsed by Gson; fields are the JSON keys).
 */
public class ScanOpenMemberBean {

    private int code;
    private ScanOpenMemberBean.ContentBean content;
    private String msg;

    public int getCode() {
        return code;
    }

    public ScanOpenMemberBean.ContentBean getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public static class ContentBean {

        private String order_number;

        public String getOrder_number() {
            return order_number;
        }
    }
}
