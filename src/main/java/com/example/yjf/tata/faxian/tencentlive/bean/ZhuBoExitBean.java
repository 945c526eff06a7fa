/*
 * Holds an int code and a ContentBean with three read-only strings, browse, master_coin and
 * pay_price; these are text and need parsing before arithmetic.
 */
package com.example.yjf.tata.faxian.tencentlive.bean;

public class ZhuBoExitBean {
    private int code;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String browse;
        private String master_coin;
        private String pay_price;

        public String getBrowse() {
            return browse;
        }

        public String getMaster_coin() {
            return master_coin;
        }

        public String getPay_price() {
            return pay_price;
        }
    }
}
