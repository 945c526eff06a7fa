/*
 * Holds a reply with an int code and one DataBean that groups three independent lists: tj_list,
 * class_list and shop_list. Each list has its own element type with its own subset of fields. All
 * fields are read-only here and stay null unless written from outside.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class NewGoodsShopListBean {

    private int code;
    private NewGoodsShopListBean.DataBean data;

    public int getCode() {
        return code;
    }

    public NewGoodsShopListBean.DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each of the three lists may be null on its own, so a screen that shows all three must
         * check each one.
         */
        private List<NewGoodsShopListBean.DataBean.TjListBean> tj_list;
        private List<NewGoodsShopListBean.DataBean.ClassListBean> class_list;
        private List<NewGoodsShopListBean.DataBean.ShopListBean> shop_list;

        public List<NewGoodsShopListBean.DataBean.TjListBean> getTj_list() {
            return tj_list;
        }

        public List<NewGoodsShopListBean.DataBean.ClassListBean> getClass_list() {
            return class_list;
        }

        public List<NewGoodsShopListBean.DataBean.ShopListBean> getShop_list() {
            return shop_list;
        }

        public static class ClassListBean {

            private String id;
            private String img;
            private String title;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class ShopListBean {

            private String id;
            private String shop_img;
            /**
             * ShopListBean has only an id, an image and related_user_id. Name and price live on
             * TjListBean, so code that needs them cannot get them from this type.
             */
            private String related_user_id;

            public String getId() {
                return id;
            }

            public String getShop_img() {
                return shop_img;
            }

            public String getRelated_user_id() {
                return related_user_id;
            }
        }

        public static class TjListBean {

            private String id;
            private String shop_img;
            private String city_name;
            private String shop_name;
            /**
             * member_price is text, so parse it before any arithmetic.
             */
            private String member_price;

            public String getId() {
                return id;
            }

            public String getShop_img() {
                return shop_img;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getMember_price() {
                return member_price;
            }
        }
    }
}
