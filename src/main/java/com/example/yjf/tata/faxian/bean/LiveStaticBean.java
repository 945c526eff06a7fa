/*
 * Holds an int code and an InfoBean with a single int, live_static; callers must check that info
 * is not null before reading that value.
 */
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
        private int live_static;

        public int getLive_static() {
            return live_static;
        }
    }
}
