/*
 * Holds an int code and a ContentBean of ten read-only strings, among them coin, master_coin,
 * prov_name, nick_name and content. Coin values are text, so callers parse them before arithmetic
 * and must handle a blank or null value.
 */
package com.example.yjf.tata.faxian.tencentlive.bean;

public class GetBroadcastBean {
    private int code;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String coin;
        private String tt_number;
        private String master_coin;
        /**
         * NAME_CITY keeps its upper-case spelling in both the field and the getter; any code that
         * maps data by field name depends on that spelling.
         */
        private String NAME_CITY;
        private String prov_name;
        private String attention;
        private String zhubo_head_img;
        private String nick_name;
        private String fans_nick_name;
        private String content;

        public String getCoin() {
            return coin;
        }

        public String getTt_number() {
            return tt_number;
        }

        public String getMaster_coin() {
            return master_coin;
        }

        public String getNAME_CITY() {
            return NAME_CITY;
        }

        public String getProv_name() {
            return prov_name;
        }

        public String getAttention() {
            return attention;
        }

        public String getZhubo_head_img() {
            return zhubo_head_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getFans_nick_name() {
            return fans_nick_name;
        }

        public String getContent() {
            return content;
        }
    }
}
