/*
 * Carries a status number and one InfoBean describing a single goods item: its names and ids,
 * delivery and shipping values, market and area, coordinates, and picture and video fields. The
 * class never assigns its own fields and has no setters, so they hold only what is written in from
 * outside by reflection. A key that is absent leaves status at 0 and the matching String at null.
 * getInfo can therefore return null, and any getter on the InfoBean can too.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

/**
 * Answer of shop/shop_ttinfo (parsed by Gson; fields are the JSON keys).
 */
public class XdEditGoodsBean {

    /**
     * Stays 0 when no value was filled in, so 0 cannot be told apart from a missing status.
     */
    private int status;
    private XdEditGoodsBean.InfoBean info;

    public int getStatus() {
        return status;
    }

    public XdEditGoodsBean.InfoBean getInfo() {
        return info;
    }

    /**
     * Every field is a String, even ones that hold numbers such as free_price, latitude and
     * longitude, so callers must parse them. For example, Double.parseDouble on a null latitude
     * throws NullPointerException.
     */
    public static class InfoBean {

        private String id;
        private String shop_name;
        private String place_delivery;
        private String remark;
        private String class_name;
        private String class_id;
        private String guige;
        private String area_name;
        /**
         * free_shipping and free_price are kept as separate raw strings, and nothing here links
         * one to the other.
         */
        private String free_shipping;
        private String free_price;
        private String area_market;
        private String market;
        private String latitude;
        private String longitude;
        private String market_name;
        private String market_id;
        private String shop_img;
        private String info_pic_json;
        private String url_video;

        public String getId() {
            return id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getPlace_delivery() {
            return place_delivery;
        }

        public String getRemark() {
            return remark;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getClass_id() {
            return class_id;
        }

        public String getGuige() {
            return guige;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getFree_shipping() {
            return free_shipping;
        }

        public String getFree_price() {
            return free_price;
        }

        public String getArea_market() {
            return area_market;
        }

        public String getMarket() {
            return market;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMarket_name() {
            return market_name;
        }

        public String getMarket_id() {
            return market_id;
        }

        public String getShop_img() {
            return shop_img;
        }

        public String getInfo_pic_json() {
            return info_pic_json;
        }

        public String getUrl_video() {
            return url_video;
        }
    }
}
