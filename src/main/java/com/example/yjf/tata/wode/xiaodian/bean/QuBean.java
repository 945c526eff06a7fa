/*
 * Gson model of the district list for one city.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

import java.util.List;

/**
 * Answer of Scenic/selectCounByCity (parsed by Gson; fields are the JSON keys).
 */
public class QuBean {

    private int code;
    private List<QuBean.ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<QuBean.ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * Upper-case field names match the JSON keys exactly, because Gson maps keys to field
         * names here.
         */
        private String CODE_COUN;
        private String NAME_COUN;

        public String getCODE_COUN() {
            return CODE_COUN;
        }

        public String getNAME_COUN() {
            return NAME_COUN;
        }
    }
}
