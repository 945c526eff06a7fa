package com.example.yjf.tata.shouye.bean;

/**
 * One button of the home entrance grid: its type id (EntranceAdapter opens a screen by it), label and icon.
 */
public class ModelHomeEntrance {

    private String name;
    private int image;
    private int id;

    public ModelHomeEntrance(int id, String name, int image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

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
