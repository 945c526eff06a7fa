/*
 * Holds only a list of ContentBean entries, with no code or message. Each entry gives a name, an
 * int id, an image and a price kept as text.
 */
package com.example.yjf.tata.faxian.bean;

import java.util.List;

public class GuanLianGoosBean {
    /**
     * This is null when nothing filled it.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String shop_name;
        private int id;
        private String shop_img;
        private String shop_price;

        public String getShop_name() {
            return shop_name;
        }

        public int getId() {
            return id;
        }

        public String getShop_img() {
            return shop_img;
        }

        public String getShop_price() {
            return shop_price;
        }
    }
}
