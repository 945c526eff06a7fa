/*
 * Goods list reply wrapped as code, msg and content, where ListBean is one product. Every level is
 * read-only, and each list getter returns the stored reference.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;

/**
 * 商品列表（shop/index）：content.list 是商品，content.province 是当前省份
 */
public class GoodsListBean {

    private int code;
    private String msg;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private String province;
        /**
         * Null when the reply has no list, so check it before iterating.
         */
        private List<ListBean> list;

        public String getProvince() {
            return province;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * The id is an int, while every other product field is a String.
             */
            private int id;
            private String shop_name;
            private String shop_img;
            /**
             * Both prices are Strings, so comparing shop_price with member_price needs parsing
             * first; compared as text, "9" sorts after "10".
             */
            private String shop_price;
            private String member_price;
            private String city;
            private String area;

            public int getId() {
                return id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getShop_img() {
                return shop_img;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getMember_price() {
                return member_price;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }
        }
    }
}
