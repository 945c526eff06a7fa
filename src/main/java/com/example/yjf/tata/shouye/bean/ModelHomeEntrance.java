package com.example.yjf.tata.shouye.bean;
public class ModelHomeEntrance {

    private String name;
    private int image;
    private int id;

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getId() {
        return id;
    }
}
