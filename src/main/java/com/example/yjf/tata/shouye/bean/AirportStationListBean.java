/*
 * Holds a reply of a status code and a plain list of strings, with no message field.
 */
package com.example.yjf.tata.shouye.bean;

import java.util.List;
public class AirportStationListBean {

    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
