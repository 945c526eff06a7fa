/*
 * Gson model with a code and a DataBean whose list holds ListBean rows of four strings; there is
 * no msg field, and the list is null when absent.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

public class VIPListBean {

    private int code;
    private VIPListBean.DataBean data;

    public int getCode() {
        return code;
    }

    public VIPListBean.DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<VIPListBean.DataBean.ListBean> list;

        public List<VIPListBean.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * The field name vlaue must stay spelled as the JSON key, because matching is by exact
             * name and a renamed field would read null.
             */
            private String vlaue;
            private String vip;
            /**
             * imgnew and img are separate keys, and either may be null.
             */
            private String imgnew;
            private String img;

            public String getVlaue() {
                return vlaue;
            }

            public String getVip() {
                return vip;
            }

            public String getImgnew() {
                return imgnew;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
