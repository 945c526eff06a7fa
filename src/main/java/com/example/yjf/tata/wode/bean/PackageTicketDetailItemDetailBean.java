/*
 * Read-only Gson model of an item detail reply: code and msg wrap a ContentBean of nine string
 * fields, each filled from the JSON key with the same name. Missing keys leave fields null and
 * code 0, so content needs a null check before its getters are used.
 */
package com.example.yjf.tata.wode.bean;

public class PackageTicketDetailItemDetailBean {

    private int code;
    private ContentBean content;
    private String msg;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public static class ContentBean {

        /**
         * The coordinates are strings; parse and null-check them before numeric use.
         */
        private String latitude;
        private String longitude;
        private String spot_name;
        private String spot_address;
        private String ticket_qrcode;
        private String phone;
        /**
         * t_status is a String, not an int, so compare it with equals, e.g. "1".equals(t_status),
         * which also copes with null.
         */
        private String t_status;
        private String ticket_name;
        private String ticket_hxm;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getSpot_name() {
            return spot_name;
        }

        public String getSpot_address() {
            return spot_address;
        }

        public String getTicket_qrcode() {
            return ticket_qrcode;
        }

        public String getPhone() {
            return phone;
        }

        public String getT_status() {
            return t_status;
        }

        public String getTicket_name() {
            return ticket_name;
        }

        public String getTicket_hxm() {
            return ticket_hxm;
        }
    }
}
