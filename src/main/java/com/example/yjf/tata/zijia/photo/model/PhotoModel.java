package com.example.yjf.tata.zijia.photo.model;

/** A picture picked for a post: its file path and whether it is ticked. */
public class PhotoModel {

    private String originalPath;
    private boolean isChecked;

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
