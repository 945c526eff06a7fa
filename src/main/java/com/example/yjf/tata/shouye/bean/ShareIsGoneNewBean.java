/*
 * Holds a reply with an int code and one DataBean with three fields. code_img is a string,
 * is_display is an int that reads 0 when never written, and bg_img is a list of strings that is
 * null, not empty, when never written.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class ShareIsGoneNewBean {

    private int code;
    private ShareIsGoneNewBean.DataBean data;

    public int getCode() {
        return code;
    }

    public ShareIsGoneNewBean.DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String code_img;
        private int is_display;
        private List<String> bg_img;

        public String getCode_img() {
            return code_img;
        }

        public int getIs_display() {
            return is_display;
        }

        public List<String> getBg_img() {
            return bg_img;
        }
    }
}
