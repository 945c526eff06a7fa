/*
 * Gson model of the identity data sent with a shop application. It has no status or code field, so
 * content being null is the only sign of a missing answer.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

/**
 * Answer of tt/tt_shop/selectuserinfomations.do (parsed by Gson; fields are the JSON keys).
 */
public class ShenFenXinXiBean {

    /**
     * Null when the key is missing.
     */
    private ShenFenXinXiBean.ContentBean content;

    public ShenFenXinXiBean.ContentBean getContent() {
        return content;
    }

    /**
     * ID number, applicant name, image URLs and the applicant type.
     */
    public static class ContentBean {

        private String id_number;
        private String applicant_name;
        /**
         * Front, back and hand-held ID photos, and the licence, are URL strings.
         */
        private String id_front;
        private String id_back;
        private String id_hold_img;
        private String business_license_url;
        /**
         * Applicant type kept as a raw string.
         */
        private String person_enterprise_type;

        public String getId_number() {
            return id_number;
        }

        public String getApplicant_name() {
            return applicant_name;
        }

        public String getId_front() {
            return id_front;
        }

        public String getId_back() {
            return id_back;
        }

        public String getId_hold_img() {
            return id_hold_img;
        }

        public String getBusiness_license_url() {
            return business_license_url;
        }

        public String getPerson_enterprise_type() {
            return person_enterprise_type;
        }
    }
}
