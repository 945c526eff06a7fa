/*
 * Read-only holder for one person's detail reply: a code and a data object with type, name and num
 * strings, the fields of a ChengkeListBean row minus its id.
 */
package com.example.yjf.tata.bus.bean;

public class ChengKeDetailBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String name;
        private String num;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }
    }
}
