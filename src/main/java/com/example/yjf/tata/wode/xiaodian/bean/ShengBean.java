/*
 * Gson model of the province list, each item a code and a name.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

import java.util.List;

/**
 * Answer of Scenic/selectProv (parsed by Gson; fields are the JSON keys).
 */
public class ShengBean {

    private int code;
    private List<ShengBean.ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<ShengBean.ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * Upper-case names match the JSON keys, as in QuBean and ShiBean.
         */
        private String CODE_PROV;
        private String NAME_PROV;

        public String getCODE_PROV() {
            return CODE_PROV;
        }

        public String getNAME_PROV() {
            return NAME_PROV;
        }
    }
}
