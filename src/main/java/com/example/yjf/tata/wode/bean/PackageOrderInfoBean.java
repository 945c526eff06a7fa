/*
 * Describes one order-detail reply: a code, a message, and one content object with text fields,
 * two lists and an int code_refresh. The pz_list entries each carry their own status, reserve
 * time, code, ticket_hxm and ticket_qrcode text. There is no parsing code in this class. Its
 * private fields, paired accessors and implicit no-argument constructors suit reflection-based
 * binders such as Gson, which match JSON keys to field names exactly. It closely mirrors
 * ScenicSnowOrderInfoBean, differing in code_refresh on the content and in ticketinfo_id appearing
 * only on the other class's entries.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

public class PackageOrderInfoBean {

    /**
     * The outer code is an int while PzListBean.code is a String, so the same key name maps to
     * different Java types at the two levels.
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
     * Null when the reply had no content key, so read it only after a null check.
     */
    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested so each instance can be built on its own, without an outer
     * PackageOrderInfoBean.
     */
    public static class ContentBean {

        /**
         * An absent key leaves its content field null; nothing here supplies defaults.
         */
        private String address;
        private String scenery_img;
        private String order_info;
        private String order_num;
        private String add_time;
        private String gatewayType;
        /**
         * Prices here are Strings exactly as sent, so a JSON number 59.9 arrives as "59.9".
         * Comparing prices as text gives the wrong order, so parse them to a number first.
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
        private String buy_num;
        private String ticket_name;
        /**
         * guize and pz_list are null when absent; otherwise they hold the binder's own list
         * instances, which the getters return directly.
         */
        private List<String> guize;
        private List<PzListBean> pz_list;
        private String ticket_id;
        private String reserve_time;
        /**
         * Coordinates are text, so any map or distance calculation must parse them with
         * Double.parseDouble, which throws on null or non-numeric text.
         */
        private String longitude;
        private String latitude;
        /**
         * The only primitive in the content, so a missing or null value reads as 0, the same as an
         * explicit 0.
         */
        private int code_refresh;

        public int getCode_refresh() {
            return code_refresh;
        }

        public void setCode_refresh(int code_refresh) {
            this.code_refresh = code_refresh;
        }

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

        /**
         * reserve_time exists both on the content and on each PzListBean; they are separate fields
         * and nothing here keeps them in step.
         */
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
         * Returns the live list, so sorting or filtering it in place reorders the entries for
         * every holder of this bean.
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
         * Static nested so a binder can create each list entry without an enclosing ContentBean.
         */
        public static class PzListBean {

            private String name;
            private String ticket_id;
            private String order_num;
            private String t_status;
            private String reserve_time;
            /**
             * A String here, so a numeric JSON value such as 123 arrives as "123".
             */
            private String code;
            private String ticket_hxm;
            private String ticket_qrcode;

            /**
             * It is declared apart from the other fields, but field order has no effect on how
             * keys bind.
             */
            private String id;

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
             * Returns the text unchanged, with no trimming or formatting applied.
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
             * Setters store the given reference as is, including null.
             */
            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
