/*
 * Holds a parsed lease-order response: a top-level status code, message and time string, plus a
 * nested DataBean with the order's details. Gson fills the fields by reflection, matching each
 * JSON key to a field of the same name, because no field carries a name annotation. Every DataBean
 * value is kept as a String, so callers must parse prices, counts and coordinates themselves. The
 * parse entry point is objectFromData, which takes the raw response body.
 */
package com.example.yjf.tata.touristguide_and_traveller.bean;

import com.google.gson.Gson;

import java.util.List;

public class LeaseOrderContentBean {

    private int code;
    private String msg;
    private String time;
    /**
     * Stays null when the response has no "data" key, so callers should check it before reading
     * order details.
     */
    private DataBean data;

    /**
     * Builds a new Gson on each call and maps the whole envelope. Malformed JSON throws
     * JsonSyntaxException. A null or empty body gives null rather than an empty bean.
     */
    public static LeaseOrderContentBean objectFromData(String str) {

        return new Gson().fromJson(str, LeaseOrderContentBean.class);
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static so Gson can create it without an outer LeaseOrderContentBean instance. Its
     * field names, underscores included, must match the response keys exactly: renaming one
     * silently leaves that value null.
     */
    public static class DataBean {

        /**
         * All order fields are Strings even where the values look numeric, so a key the server
         * sends as a JSON number is still read as text.
         */
        private String order_num;
        private String total_price;
        private String yj_price;
        private String yh_price;
        private String zf_yh;
        private String sf_price;
        private String deposit_tk;
        private String title;
        private String reserve_time;
        private String img;
        private String time_name;
        private String discount;
        private String buy_num;
        private String handling_fee;
        private String t_status;
        private String phone;
        private String address;
        /**
         * Latitude and longitude are stored as text and must be parsed to double before any map or
         * distance use. An empty or missing value leaves nothing to parse.
         */
        private String latitude;
        private String longitude;
        private String shop_name;
        private String ticket_qrcode;
        private String add_time;
        private String gatewayType;
        private String qyf_time;
        private String hyf_time;
        private String buy_price;
        private String deposit_dec;
        private String member_ticket_price;

        /**
         * Parses only the inner data object, not the code/msg/time envelope, so it must be given
         * the JSON of "data" alone.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getDeposit_tk() {
            return deposit_tk;
        }

        public void setDeposit_tk(String deposit_tk) {
            this.deposit_tk = deposit_tk;
        }

        public String getDeposit_dec() {
            return deposit_dec;
        }

        public void setDeposit_dec(String deposit_dec) {
            this.deposit_dec = deposit_dec;
        }

        public String getTime_name() {
            return time_name;
        }

        public void setTime_name(String time_name) {
            this.time_name = time_name;
        }

        public String getBuy_price() {
            return buy_price;
        }

        public void setBuy_price(String buy_price) {
            this.buy_price = buy_price;
        }

        public String getQyf_time() {
            return qyf_time;
        }

        public void setQyf_time(String qyf_time) {
            this.qyf_time = qyf_time;
        }

        public String getHyf_time() {
            return hyf_time;
        }

        public void setHyf_time(String hyf_time) {
            this.hyf_time = hyf_time;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getGatewayType() {
            return gatewayType;
        }

        public void setGatewayType(String gatewayType) {
            this.gatewayType = gatewayType;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getHandling_fee() {
            return handling_fee;
        }

        public void setHandling_fee(String handling_fee) {
            this.handling_fee = handling_fee;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getYj_price() {
            return yj_price;
        }

        public void setYj_price(String yj_price) {
            this.yj_price = yj_price;
        }

        public String getYh_price() {
            return yh_price;
        }

        public void setYh_price(String yh_price) {
            this.yh_price = yh_price;
        }

        public String getZf_yh() {
            return zf_yh;
        }

        public void setZf_yh(String zf_yh) {
            this.zf_yh = zf_yh;
        }

        public String getSf_price() {
            return sf_price;
        }

        public void setSf_price(String sf_price) {
            this.sf_price = sf_price;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTicket_qrcode() {
            return ticket_qrcode;
        }

        public void setTicket_qrcode(String ticket_qrcode) {
            this.ticket_qrcode = ticket_qrcode;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getT_status() {
            return t_status;
        }

        public void setT_status(String t_status) {
            this.t_status = t_status;
        }

        public String getReserve_time() {
            return reserve_time;
        }

        public void setReserve_time(String reserve_time) {
            this.reserve_time = reserve_time;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(String buy_num) {
            this.buy_num = buy_num;
        }

        public String getMember_ticket_price() {
            return member_ticket_price;
        }

        public void setMember_ticket_price(String member_ticket_price) {
            this.member_ticket_price = member_ticket_price;
        }

        /**
         * Declared after the accessors, which Gson does not care about. A missing "explanation"
         * key leaves it null, not an empty list, so iterate only after a null check.
         */
        private List<String> explanation;

        /**
         * Returns the stored list itself, so a caller that changes it also changes this bean.
         */
        public List<String> getExplanation() {
            return explanation;
        }

        public void setExplanation(List<String> explanation) {
            this.explanation = explanation;
        }
    }
}
