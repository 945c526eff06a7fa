/*
 * Holds a reply with an int status and one InfoBean carrying spot_img, spot_name, reserve_time and
 * qr_code strings. Unlike QporderlistBean it has no msg, and info stays null unless written from
 * outside.
 */
package com.example.yjf.tata.shouye.bean;
public class QporderinfoBean {

    private int status;
    private QporderinfoBean.InfoBean info;

    public int getStatus() {
        return status;
    }

    public QporderinfoBean.InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String spot_img;
        private String spot_name;
        private String reserve_time;
        private String qr_code;

        public String getSpot_img() {
            return spot_img;
        }

        public String getSpot_name() {
            return spot_name;
        }

        public String getReserve_time() {
            return reserve_time;
        }

        public String getQr_code() {
            return qr_code;
        }
    }
}
