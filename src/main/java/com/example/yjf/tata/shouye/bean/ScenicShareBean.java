/*
 * Holds a reply with an int code and one DataBean of type, code_img and button_img strings plus an
 * int is_display.
 */
package com.example.yjf.tata.shouye.bean;
public class ScenicShareBean {

    private int code;
    private ScenicShareBean.DataBean data;

    public int getCode() {
        return code;
    }

    public ScenicShareBean.DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String type;
        private String code_img;
        private String button_img;
        /**
         * is_display is a primitive int, so a reply that lacks it reads as 0, the same as an
         * explicit 0.
         */
        private int is_display;

        public String getType() {
            return type;
        }

        public String getCode_img() {
            return code_img;
        }

        public String getButton_img() {
            return button_img;
        }

        public int getIs_display() {
            return is_display;
        }
    }
}
