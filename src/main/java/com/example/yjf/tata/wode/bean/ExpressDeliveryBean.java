package com.example.yjf.tata.wode.bean;

import java.util.List;

/**
 * Answer of shop/express_delivery (parsed by Gson; fields are the JSON keys).
 */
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
