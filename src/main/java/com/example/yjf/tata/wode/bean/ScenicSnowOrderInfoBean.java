/*
 * Describes one order-detail reply with the same layout as PackageOrderInfoBean: a code, a
 * message, and one content object holding text fields, two lists and per-entry data in pz_list.
 * Compared with that class, the content has no code_refresh, and each PzListBean adds
 * ticketinfo_id alongside ticket_id. Nothing here parses JSON. Private fields with accessors and
 * implicit no-argument constructors fit reflection-based binders such as Gson, which bind each
 * JSON key to the field of the same name, so renaming a field drops its value silently.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

public class ScenicSnowOrderInfoBean {

    /**
     * A primitive int, so absent or null in the JSON reads as 0, and a real 0 looks the same as a
     * missing code.
     */
    private int code;
    private String msg;
    private ContentBean content;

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

    /**
     * Returns null when the reply carried no content object.
     */
    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested so it can be built without an outer ScenicSnowOrderInfoBean. It shares field
     * names with PackageOrderInfoBean.ContentBean, but the two types are unrelated, so values must
     * be copied field by field to move between them.
     */
    public static class ContentBean {

        private String address;
        private String scenery_img;
        private String order_info;
        private String order_num;
        private String add_time;
        private String gatewayType;
        /**
         * Amounts are Strings exactly as sent: 120 and 120.00 stay different texts, so compare
         * them only after parsing them to numbers.
         */
        private String total_price;
        private String phone;
        private String t_status;
        private String shop_name;
        private String scenic_type;
        private String zf_yh;
        private String yh_price;
        private String sf_price;
        private String chargeback_type;
        private String chargeback_name;
        /**
         * buy_num is text. Integer.parseInt("2") gives 2, but the call throws
         * NumberFormatException on null or on a value like "2.0".
         */
        private String buy_num;
        private String ticket_name;
        private List<String> guize;
        /**
         * Both lists are null when their keys are absent, not empty, so loops over them need a
         * null check.
         */
        private List<PzListBean> pz_list;
        private String reserve_time;
        /**
         * Coordinates stay text. Double.parseDouble is needed before any map use, and it throws on
         * null or malformed text.
         */
        private String longitude;
        private String latitude;
        private String ticket_id;

        public String getChargeback_type() {
            return chargeback_type;
        }

        public void setChargeback_type(String chargeback_type) {
            this.chargeback_type = chargeback_type;
        }

        public String getChargeback_name() {
            return chargeback_name;
        }

        public void setChargeback_name(String chargeback_name) {
            this.chargeback_name = chargeback_name;
        }

        public String getReserve_time() {
            return reserve_time;
        }

        public void setReserve_time(String reserve_time) {
            this.reserve_time = reserve_time;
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

        public String getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(String buy_num) {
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

        /**
         * Hands out the live list, so in-place changes are visible through this bean.
         */
        public List<PzListBean> getPz_list() {
            return pz_list;
        }

        public void setPz_list(List<PzListBean> pz_list) {
            this.pz_list = pz_list;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        /**
         * t_status exists both here and on each entry; they are independent fields and nothing
         * keeps them in sync.
         */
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

        /**
         * guize is returned as the stored list reference, so adding items through it changes this
         * bean.
         */
        public List<String> getGuize() {
            return guize;
        }

        public void setGuize(List<String> guize) {
            this.guize = guize;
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

        public String getGatewayType() {
            return gatewayType;
        }

        public void setGatewayType(String gatewayType) {
            this.gatewayType = gatewayType;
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

        /**
         * Each entry keeps ticket_id and ticketinfo_id as separate text fields; nothing here
         * checks that either is set or that they agree.
         */
        public static class PzListBean {

            private String id;
            private String order_num;
            private String t_status;
            private String reserve_time;
            /**
             * Unlike the outer int code, this code is a String, so a numeric 7 arrives as "7".
             */
            private String code;
            private String ticketinfo_id;
            private String ticket_hxm;
            private String ticket_qrcode;
            private String ticket_id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTicket_id() {
                return ticket_id;
            }

            public void setTicket_id(String ticket_id) {
                this.ticket_id = ticket_id;
            }

            /**
             * Returns the ticketinfo_id text as received, or null if the key was absent.
             */
            public String getTicketinfo_id() {
                return ticketinfo_id;
            }

            public void setTicketinfo_id(String ticketinfo_id) {
                this.ticketinfo_id = ticketinfo_id;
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

            /**
             * No conversion happens here; callers get the exact string bound from the JSON.
             */
            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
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

            public String getName() {
                return name;
            }

            /**
             * Stores the reference as given; null is accepted.
             */
            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
