/*
 * One banner page whose item type is its flag, so a multi-type adapter can pick the video or image
 * layout from it.
 */
package com.example.yjf.tata.wode.xiaodian.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One banner page: flag 1 = video (url, cover image coverUrl), flag 2 = image (coverUrl).
 */
public class VideoMultyItem implements MultiItemEntity {

    private String url;
    /**
     * 1 for video, 2 for image; any other value reaches getItemType unchanged.
     */
    private int flag;
    /**
     * For a video this is its cover image; for an image it is the picture itself.
     */
    private String coverUrl;

    public VideoMultyItem(String url, int flag, String coverUrl) {
        this.url = url;
        this.flag = flag;
        this.coverUrl = coverUrl;
    }

    /**
     * Returns the flag unchanged, so type 1 binds the video layout and type 2 the image layout.
     */
    @Override
    public int getItemType() {
        return flag;
    }

    public int getFlag() {
        return flag;
    }

    public String getUrl() {
        return url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
