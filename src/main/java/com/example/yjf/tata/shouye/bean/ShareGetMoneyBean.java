/*
 * Holds a reply with an int status and one InfoBean of seven strings: title, ticket_type, dec,
 * tt_number, scenic_id, id and img. Nothing here assigns them, so each reads null until something
 * outside writes it.
 */
package com.example.yjf.tata.shouye.bean;
public class ShareGetMoneyBean {

    private int status;
    private ShareGetMoneyBean.InfoBean info;

    public int getStatus() {
        return status;
    }

    public ShareGetMoneyBean.InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String title;
        private String ticket_type;
        private String dec;
        /**
         * tt_number is a string, so using it as a number needs parsing.
         */
        private String tt_number;
        private String scenic_id;
        private String id;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getTicket_type() {
            return ticket_type;
        }

        public String getDec() {
            return dec;
        }

        public String getTt_number() {
            return tt_number;
        }

        public String getScenic_id() {
            return scenic_id;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }
    }
}
