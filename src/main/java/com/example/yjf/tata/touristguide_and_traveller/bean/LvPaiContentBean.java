/*
 * Holds a parsed detail response whose result is flagged by status rather than code, and whose
 * info block carries only the comma-separated images string that YuePaiContentActivity splits into
 * rows.
 */
package com.example.yjf.tata.touristguide_and_traveller.bean;

/**
 * 约拍计划详情（Brigade/info）
 */
public class LvPaiContentBean {

    private int status;
    private String msg;
    private InfoBean info;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String images;

        public String getImages() {
            return images;
        }
    }
}
