/*
 * Gson model with a code and an InfoBean of three strings; the root field is named info, not data
 * or content, and is null when absent.
 */
package com.example.yjf.tata.wode.bean;

public class VipContentBean {

    private int code;
    private InfoBean info;

    public int getCode() {
        return code;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * code_end_time is kept as text, with no parsing.
         */
        private String code_end_time;
        private String level;
        private String tt_number;

        public String getCode_end_time() {
            return code_end_time;
        }

        public String getLevel() {
            return level;
        }

        public String getTt_number() {
            return tt_number;
        }
    }
}
