/*
 * Holds the help_land reply, whose user ids sit two levels down at data.content.
 */
package com.example.yjf.tata.wode.bean;

/**
 * Answer of Userinfo/help_land (parsed by Gson; fields are the JSON keys).
 */
public class HelpLandBackBean {

    private int code;
    private HelpLandBackBean.DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * Both getData() and getContent() can be null when the keys are missing, so reading user_id
     * needs a null check at each level.
     */
    public HelpLandBackBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private ContentBean content;

        public ContentBean getContent() {
            return content;
        }

        public static class ContentBean {

            private String user_id;
            private String reco_tt_num;

            public String getUser_id() {
                return user_id;
            }

            public String getReco_tt_num() {
                return reco_tt_num;
            }
        }
    }
}
