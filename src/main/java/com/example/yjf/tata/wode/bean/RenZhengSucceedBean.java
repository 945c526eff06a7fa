/*
 * Read-only Gson model: a code plus a ContentBean with id_number and applicant_name strings. It
 * has no msg field, and content is null when its key is missing, so check getContent() first.
 */
package com.example.yjf.tata.wode.bean;

public class RenZhengSucceedBean {

    private int code;
    private RenZhengSucceedBean.ContentBean content;

    public int getCode() {
        return code;
    }

    public RenZhengSucceedBean.ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private String id_number;
        private String applicant_name;

        public String getId_number() {
            return id_number;
        }

        public String getApplicant_name() {
            return applicant_name;
        }
    }
}
