/*
 * Reply with a code, a list of pushed entries and a day_time string. Each DataBean carries type,
 * img, jump_id, url, scenic_id, its own day_time and an id, all read-only Strings.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class HomeActivityPushBean {

    private int code;
    private List<HomeActivityPushBean.DataBean> data;
    /**
     * The reply-level day_time is separate from each entry's own day_time; nothing here keeps the
     * two in step.
     */
    private String day_time;

    public int getCode() {
        return code;
    }

    public List<HomeActivityPushBean.DataBean> getData() {
        return data;
    }

    public String getDay_time() {
        return day_time;
    }

    public static class DataBean {

        private String type;
        private String img;
        private String jump_id;
        private String url;
        private String scenic_id;
        private String day_time;
        private String id;

        public String getType() {
            return type;
        }

        public String getImg() {
            return img;
        }

        public String getJump_id() {
            return jump_id;
        }

        public String getUrl() {
            return url;
        }

        public String getScenic_id() {
            return scenic_id;
        }

        public String getDay_time() {
            return day_time;
        }

        public String getId() {
            return id;
        }
    }
}
