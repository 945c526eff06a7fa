/*
 * Plain holder for one item within a trip day, keeping its title, its text and an image as
 * strings. Nothing is validated, so each field stays null until the constructor or a setter fills
 * it.
 */
package com.example.yjf.tata.wode.traveler.bean;

/**
 * 行程中的一个项目：标题、介绍和图片
 */
public class ReleaseLinesTripContentBean {

    private String project_title;
    private String project_info;
    /**
     * Held as an opaque string; nothing here checks its form.
     */
    private String img;

    public ReleaseLinesTripContentBean() {
    }

    public ReleaseLinesTripContentBean(String project_title, String project_info, String img) {
        this.project_title = project_title;
        this.project_info = project_info;
        this.img = img;
    }

    public String getProject_title() {
        return project_title;
    }

    public void setProject_title(String project_title) {
        this.project_title = project_title;
    }

    public String getProject_info() {
        return project_info;
    }

    public void setProject_info(String project_info) {
        this.project_info = project_info;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
