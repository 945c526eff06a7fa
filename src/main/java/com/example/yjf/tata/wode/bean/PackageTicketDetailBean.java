/*
 * Models the reply as code and msg wrapping one ContentBean that describes an order. The order
 * carries a two-level list: tp_list holds TpListBean groups, and each group's own list holds
 * ListBean rows of name and order_num. Gson fills everything from same-named keys and the types
 * expose only getters. Missing keys leave strings and lists null and code 0, so every level of the
 * nesting needs a null check before use.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

/**
 * Answer of shop/scenic_order_infotp (parsed by Gson; fields are the JSON keys).
 */
public class PackageTicketDetailBean {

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

        private String reserve_time;
        /**
         * The qualified name points at the nested TpListBean declared below, so reaching one row
         * means ContentBean, then tp_list, then a group's list, then a ListBean.
         */
        private List<PackageTicketDetailBean.ContentBean.TpListBean> tp_list;
        private String phone;
        /**
         * latitude and longitude arrive as strings; parse them and guard against null before any
         * numeric use.
         */
        private String latitude;
        private String longitude;
        private String shop_name;
        private String address;
        private String t_status;
        private String scenery_img;
        private String order_info;
        /**
         * buy_num and the price fields down to zf_yh are strings too, so sums or comparisons need
         * parsing first; compared as text, "10" sorts before "9".
         */
        private String buy_num;
        private String sf_price;
        /**
         * guize is a list of strings rather than one string, and is null when the key is absent.
         */
        private List<String> guize;
        private String order_num;
        private String add_time;
        private String gatewayType;
        private String total_price;
        private String yh_price;
        private String zf_yh;

        public String getReserve_time() {
            return reserve_time;
        }

        public List<PackageTicketDetailBean.ContentBean.TpListBean> getTp_list() {
            return tp_list;
        }

        public String getPhone() {
            return phone;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getAddress() {
            return address;
        }

        public String getT_status() {
            return t_status;
        }

        public String getScenery_img() {
            return scenery_img;
        }

        public String getOrder_info() {
            return order_info;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public String getSf_price() {
            return sf_price;
        }

        public List<String> getGuize() {
            return guize;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getGatewayType() {
            return gatewayType;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getYh_price() {
            return yh_price;
        }

        public String getZf_yh() {
            return zf_yh;
        }

        public static class TpListBean {

            private String name;
            private List<ListBean> list;

            public String getName() {
                return name;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * order_num here belongs to a single row and is a separate value from the order_num of
             * the whole ContentBean.
             */
            public static class ListBean {

                private String name;
                private String order_num;

                public String getName() {
                    return name;
                }

                public String getOrder_num() {
                    return order_num;
                }
            }
        }
    }
}
