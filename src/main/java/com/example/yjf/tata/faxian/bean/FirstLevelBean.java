/*
 * Represents a top-level entry in a multi-type list: it implements MultiItemEntity and reports
 * item type 1, while SecondLevelBean reports 2, so one adapter can hold both and pick a layout per
 * row. Unlike the response beans, most fields have setters, so a screen can build these objects
 * and later change like state, position or the child list in place.
 */
package com.example.yjf.tata.faxian.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class FirstLevelBean implements MultiItemEntity {
    /**
     * position and positionCount are plain ints set by callers; nothing here checks them against
     * any list size.
     */
    private int position;
    /**
     * The list is returned as the stored reference, so changes made through getSecondLevelBeans()
     * are seen by every holder of it.
     */
    private List<SecondLevelBean> secondLevelBeans;
    private int positionCount;
    /**
     * totalCount has a getter but no setter, so only reflection can change it after construction.
     */
    private String totalCount;
    private long likeCount;
    /**
     * isLike is an int whose values the class does not restrict.
     */
    private int isLike;
    private String userName;
    private String headImg;
    private String content;
    private String id;
    private String userId;
    private String createTime;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<SecondLevelBean> getSecondLevelBeans() {
        return secondLevelBeans;
    }

    public void setSecondLevelBeans(List<SecondLevelBean> secondLevelBeans) {
        this.secondLevelBeans = secondLevelBeans;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
