package com.example.yjf.tata.wode.bean;

import java.util.List;

public class ExpressDeliveryBean {

    private int code;
    private List<String> list;

    public int getCode() {
        return code;
    }

    public List<String> getList() {
        return list;
    }
}
