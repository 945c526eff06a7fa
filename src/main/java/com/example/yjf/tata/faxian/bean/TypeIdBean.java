/*
 * Holds an int code and a type_id string, each read through its getter only.
 */
package com.example.yjf.tata.faxian.bean;

public class TypeIdBean {
    private int code;
    private String type_id;

    public int getCode() {
        return code;
    }

    public String getType_id() {
        return type_id;
    }
}
