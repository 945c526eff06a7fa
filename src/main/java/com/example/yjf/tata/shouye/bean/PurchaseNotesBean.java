/*
 * Holds a reply with an int code and one DataBean. The DataBean is made of a name, a list of image
 * strings and a list of ListBean name and value pairs. ListBean has the same two string fields as
 * OrderListBeanInfo but no constructor, so its values come only from an outside writer.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class PurchaseNotesBean {

    private int code;
    private PurchaseNotesBean.DataBean data;

    public int getCode() {
        return code;
    }

    public PurchaseNotesBean.DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> img;
        private List<PurchaseNotesBean.DataBean.ListBean> list;
        private String name;

        public List<String> getImg() {
            return img;
        }

        public List<PurchaseNotesBean.DataBean.ListBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public static class ListBean {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
