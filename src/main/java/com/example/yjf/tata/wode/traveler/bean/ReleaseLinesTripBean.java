/*
 * Plain holder for one day of a trip: a title plus the list of that day's items, filled through
 * the two-argument constructor or the setters, with no checks on either value.
 */
package com.example.yjf.tata.wode.traveler.bean;

import java.util.List;

/**
 * 行程中的一天：标题和当天的各个项目（发布路线时填写，也由 Itinerary/infonew 的 itinerary 字符串解析而来）
 */
public class ReleaseLinesTripBean {

    private String title;
    /**
     * Stores the caller's list itself, not a copy. It is null after the empty constructor until a
     * setter runs.
     */
    private List<ReleaseLinesTripContentBean> releaseLinesTripContentBean;

    public ReleaseLinesTripBean() {
    }

    public ReleaseLinesTripBean(String title, List<ReleaseLinesTripContentBean> releaseLinesTripContentBean) {
        this.title = title;
        this.releaseLinesTripContentBean = releaseLinesTripContentBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ReleaseLinesTripContentBean> getReleaseLinesTripContentBean() {
        return releaseLinesTripContentBean;
    }

    public void setReleaseLinesTripContentBean(List<ReleaseLinesTripContentBean> releaseLinesTripContentBean) {
        this.releaseLinesTripContentBean = releaseLinesTripContentBean;
    }
}
