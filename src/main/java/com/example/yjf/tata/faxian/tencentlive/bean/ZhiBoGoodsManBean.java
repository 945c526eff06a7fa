/*
 * Holds an int code and a list of goods, each with an int id and shop_img, shop_price and
 * shop_name strings. The price is text, so parse it before arithmetic, and allow for a null list.
 */
package com.example.yjf.tata.faxian.tencentlive.bean;

import java.util.List;

public class ZhiBoGoodsManBean {
    private int code;
    private List<ZhiBoGoodsManBean.ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<ZhiBoGoodsManBean.ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String shop_img;
        private String shop_price;
        private String shop_name;
        private int id;

        public String getShop_img() {
            return shop_img;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getShop_name() {
            return shop_name;
        }

        public int getId() {
            return id;
        }
    }
}
