/*
 * Read-only holder for a list of people: a code and rows with name, type, num and id strings.
 */
package com.example.yjf.tata.bus.bean;

import java.util.List;

public class ChengkeListBean {
    private int code;
    private List<ChengkeListBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public List<ChengkeListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String type;
        private String num;
        private String id;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getNum() {
            return num;
        }

        /**
         * id is the one field ChengKeDetailBean.DataBean lacks, and the only one that tells apart
         * rows with equal name, type and num.
         */
        public String getId() {
            return id;
        }
    }
}
