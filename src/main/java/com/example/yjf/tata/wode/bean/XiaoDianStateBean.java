/*
 * Carries the shop status answer: an integer status, plus an InfoBean holding the shop state
 * string and a refusal text, both read through getters only.
 */
package com.example.yjf.tata.wode.bean;

/**
 * Answer of Shop/findusershopstatic (parsed by Gson; fields are the JSON keys).
 */
public class XiaoDianStateBean {

    /**
     * The answer's integer status, separate from the shop state string inside info.
     */
    private int status;
    private XiaoDianStateBean.InfoBean info;

    public int getStatus() {
        return status;
    }

    public XiaoDianStateBean.InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String refuse_content;
        private String shop_static;

        public String getRefuse_content() {
            return refuse_content;
        }

        public String getShop_static() {
            return shop_static;
        }
    }
}
