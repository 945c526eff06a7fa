/*
 * Gson model with a code and a root-level list of ContentBean rows, each holding id and spot_id
 * strings; there is no msg field, and the list is null when absent.
 */
package com.example.yjf.tata.wode.bean;

import java.util.List;

/**
 * Answer of tt/userInfo/spotRecords.do (parsed by Gson; fields are the JSON keys).
 */
public class SpotRecordsBean {

    private int code;
    private List<ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String id;
        private String spot_id;

        public String getId() {
            return id;
        }

        public String getSpot_id() {
            return spot_id;
        }
    }
}
