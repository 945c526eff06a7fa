package com.example.yjf.tata.wode.xiaodian.bean;

/**
 * Answer of shop/shop_price_js (parsed by Gson; fields are the JSON keys).
 */
public class ServicePriceBean {

    private int status;
    private double percentage;

    public int getStatus() {
        return status;
    }

    public double getPercentage() {
        return percentage;
    }
}
