/*
 * Carries a status number and a list of ListBean rows, each summarising one goods item with its
 * name, price, stock, sold count, image and failure reason. No field is assigned inside the class,
 * so the list stays null, not empty, when nothing was filled in.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

import java.util.List;

/**
 * Answer of shop/shop_list (parsed by Gson; fields are the JSON keys).
 */
public class XdGoodsManageListBean {

    private int status;
    private List<XdGoodsManageListBean.ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<XdGoodsManageListBean.ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String reply_static;
        /**
         * The only int in the row, so a missing id reads as 0 rather than null.
         */
        private int id;
        private String shop_name;
        /**
         * Price, stock and sold are text, so sorting or adding them needs parsing first, and null
         * must be handled.
         */
        private String shop_price;
        private String place_delivery;
        private String commodity_stocks;
        private String sold;
        private String failure_reason;
        private String shop_img;
        private String type_name;

        public String getReply_static() {
            return reply_static;
        }

        public int getId() {
            return id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getPlace_delivery() {
            return place_delivery;
        }

        public String getCommodity_stocks() {
            return commodity_stocks;
        }

        public String getSold() {
            return sold;
        }

        public String getFailure_reason() {
            return failure_reason;
        }

        public String getShop_img() {
            return shop_img;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
