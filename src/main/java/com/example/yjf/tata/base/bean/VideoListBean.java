package com.example.yjf.tata.base.bean;

/**
 * 本地视频：路径、时长（mm:ss）、大小（字节）
 */
public class VideoListBean {

    private String url1;
    private String duration1;
    private long size1;

    public String getUrl1() {
        return url1;
    }

    public void setUrl1(String url1) {
        this.url1 = url1;
    }

    public String getDuration1() {
        return duration1;
    }

    public void setDuration1(String duration1) {
        this.duration1 = duration1;
    }

    public long getSize1() {
        return size1;
    }

    public void setSize1(long size1) {
        this.size1 = size1;
    }
}
