package com.example.yjf.tata.faxian.bean;

public class CircleVerifBean {
    private String circle_verif;

    public String getCircle_verif() {
        return circle_verif;
    }
}
