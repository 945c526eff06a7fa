/*
 * Parses and holds a ticket order response. objectFromData hands a JSON string to Gson, which
 * fills code, msg and the nested ContentBean by matching JSON keys to field names. Most content
 * values are Strings, while yh_price, buy_num and zf_yh are ints and guize is a list of Strings.
 * ContentBean has its own objectFromData for JSON that holds only the content object. Nothing
 * validates or converts values after Gson sets them.
 */
package com.example.yjf.tata.wode.bean;

import com.google.gson.Gson;

import java.util.List;

public class TravelTicketContentBean {

    private int code;
    private String msg;
    private ContentBean content;

    /**
     * Builds a new Gson on each call. Gson returns null for a null or empty string and throws
     * JsonSyntaxException for malformed JSON, so callers must handle both before calling getCode.
     */
    public static TravelTicketContentBean objectFromData(String str) {

        return new Gson().fromJson(str, TravelTicketContentBean.class);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Keys missing from the JSON leave fields at Java defaults: null for the Strings and the guize
     * list, 0 for the three ints.
     */
    public static class ContentBean {

        private String phone;
        private String total_price;
        private String longitude;
        private String sf_price;
        private String latitude;
        private String ticket_qrcode;
        private String add_time;
        private String order_num;
        private String address;
        private String ticket_name;
        private String t_status;
        private String order_info;
        private String ticket_hxm;
        private String lx_id;
        private String scenery_img;
        private String gatewayType;
        private String buy_price;
        private String ticket_id;
        /**
         * Gson fills these ints from JSON numbers or numeric strings such as "3". A value like 1.5
         * or "abc" makes fromJson throw JsonSyntaxException and the whole parse fails, whereas the
         * String fields accept any value.
         */
        private int yh_price;
        private int buy_num;
        private int zf_yh;
        /**
         * This is null, not empty, when the key is absent, so iterate only after a null check.
         */
        private List<String> guize;
        private String shop_name;
        private String scenic_type;

        public String getBuy_price() {
            return buy_price;
        }

        public void setBuy_price(String buy_price) {
            this.buy_price = buy_price;
        }

        /**
         * Parses JSON for the content object alone, without the code and msg envelope. It has the
         * same null result and exception behaviour as the outer objectFromData.
         */
        public static ContentBean objectFromData(String str) {

            return new Gson().fromJson(str, ContentBean.class);
        }

        public String getTicket_id() {
            return ticket_id;
        }

        public void setTicket_id(String ticket_id) {
            this.ticket_id = ticket_id;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getTicket_name() {
            return ticket_name;
        }

        public void setTicket_name(String ticket_name) {
            this.ticket_name = ticket_name;
        }

        public int getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(int buy_num) {
            this.buy_num = buy_num;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getSf_price() {
            return sf_price;
        }

        public void setSf_price(String sf_price) {
            this.sf_price = sf_price;
        }

        public String getScenic_type() {
            return scenic_type;
        }

        public void setScenic_type(String scenic_type) {
            this.scenic_type = scenic_type;
        }

        public String getTicket_hxm() {
            return ticket_hxm;
        }

        public void setTicket_hxm(String ticket_hxm) {
            this.ticket_hxm = ticket_hxm;
        }

        public String getTicket_qrcode() {
            return ticket_qrcode;
        }

        public void setTicket_qrcode(String ticket_qrcode) {
            this.ticket_qrcode = ticket_qrcode;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getT_status() {
            return t_status;
        }

        public void setT_status(String t_status) {
            this.t_status = t_status;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getScenery_img() {
            return scenery_img;
        }

        public void setScenery_img(String scenery_img) {
            this.scenery_img = scenery_img;
        }

        public String getLx_id() {
            return lx_id;
        }

        public void setLx_id(String lx_id) {
            this.lx_id = lx_id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOrder_info() {
            return order_info;
        }

        public void setOrder_info(String order_info) {
            this.order_info = order_info;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        /**
         * Unlike some other getters of this kind, this returns the raw value, so it can be null.
         */
        public String getGatewayType() {
            return gatewayType;
        }

        public void setGatewayType(String gatewayType) {
            this.gatewayType = gatewayType;
        }

        public int getYh_price() {
            return yh_price;
        }

        public void setYh_price(int yh_price) {
            this.yh_price = yh_price;
        }

        public int getZf_yh() {
            return zf_yh;
        }

        public void setZf_yh(int zf_yh) {
            this.zf_yh = zf_yh;
        }

        public List<String> getGuize() {
            return guize;
        }

        public void setGuize(List<String> guize) {
            this.guize = guize;
        }
    }
}
