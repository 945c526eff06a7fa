/*
 * Holds one banner's image URL and link; the link can be set but is never read here.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

public class BannerBean {

    private String link;
    private String imageUrl;

    public void setLink(String link) {
        this.link = link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
