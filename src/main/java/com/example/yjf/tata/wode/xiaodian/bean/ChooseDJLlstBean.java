package com.example.yjf.tata.wode.xiaodian.bean;

import java.util.List;

/**
 * Answer of shop/marketall (parsed by Gson; fields are the JSON keys).
 */
public class ChooseDJLlstBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
