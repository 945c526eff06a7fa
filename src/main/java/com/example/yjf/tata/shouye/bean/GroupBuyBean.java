/*
 * Group-buy reply whose success field is status rather than code. Its data holds a tg_id, an
 * xcx_img, a list of fx_img images, num, and a userlist whose entries carry only head_img.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class GroupBuyBean {

    private int status;
    private GroupBuyBean.DataBean data;

    public int getStatus() {
        return status;
    }

    public GroupBuyBean.DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String tg_id;
        private String xcx_img;
        private List<String> fx_img;
        /**
         * An int that defaults to 0 when absent; nothing here ties it to the size of userlist.
         */
        private int num;
        private List<GroupBuyBean.DataBean.UserlistBean> userlist;

        public String getTg_id() {
            return tg_id;
        }

        public String getXcx_img() {
            return xcx_img;
        }

        public List<String> getFx_img() {
            return fx_img;
        }

        public int getNum() {
            return num;
        }

        public List<GroupBuyBean.DataBean.UserlistBean> getUserlist() {
            return userlist;
        }

        public static class UserlistBean {

            private String head_img;

            public String getHead_img() {
                return head_img;
            }
        }
    }
}
