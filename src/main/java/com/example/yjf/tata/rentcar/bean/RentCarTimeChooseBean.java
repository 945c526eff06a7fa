/*
 * Holds a reply of a status code and one data object with two string values, qs_time and num; data
 * stays null if the reply has none.
 */
package com.example.yjf.tata.rentcar.bean;

public class RentCarTimeChooseBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String qs_time;
        private String num;

        public String getQs_time() {
            return qs_time;
        }

        public String getNum() {
            return num;
        }
    }
}
