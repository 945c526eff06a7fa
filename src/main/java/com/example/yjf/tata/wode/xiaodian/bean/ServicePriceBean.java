package com.example.yjf.tata.wode.xiaodian.bean;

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
