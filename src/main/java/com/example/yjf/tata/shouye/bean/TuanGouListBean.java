/*
 * Models a nested reply: an int code and msg, then one ContentBean with an info string and a list
 * of DataBean entries. Each entry holds pt_time, num, id and a userlist of UserlistBean items that
 * carry only head_img. Every field is read through getters, and nothing here writes one.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class TuanGouListBean {

    private int code;
    private TuanGouListBean.ContentBean content;
    private String msg;

    public int getCode() {
        return code;
    }

    public TuanGouListBean.ContentBean getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public static class ContentBean {

        private List<TuanGouListBean.ContentBean.DataBean> data;
        private String info;

        public List<TuanGouListBean.ContentBean.DataBean> getData() {
            return data;
        }

        public String getInfo() {
            return info;
        }

        public static class DataBean {

            private String pt_time;
            /**
             * num is a string and is not tied to the size of userlist, and nothing here checks
             * that the two agree.
             */
            private String num;
            private List<TuanGouListBean.ContentBean.DataBean.UserlistBean> userlist;
            private String id;

            public String getPt_time() {
                return pt_time;
            }

            public String getNum() {
                return num;
            }

            public List<TuanGouListBean.ContentBean.DataBean.UserlistBean> getUserlist() {
                return userlist;
            }

            public String getId() {
                return id;
            }

            public static class UserlistBean {

                private String head_img;

                public String getHead_img() {
                    return head_img;
                }
            }
        }
    }
}
