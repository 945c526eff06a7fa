package com.example.yjf.tata.faxian.bean;

public class LiveStaticBean {
    private int code;
    private InfoBean info;

    public int getCode() {
        return code;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String live_static;

        public String getLive_static() {
            return live_static;
        }
    }
}
