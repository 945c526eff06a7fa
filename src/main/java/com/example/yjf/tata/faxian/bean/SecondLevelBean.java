/*
 * Represents a reply-level entry in a multi-type list: it implements MultiItemEntity with item
 * type 2, pairing with FirstLevelBean's type 1 so one adapter can render both. Every field has a
 * setter, so callers build and update these objects directly. The reply fields isReply,
 * replyUserName and first_id sit beside the author fields, and the class does nothing to keep them
 * consistent.
 */
package com.example.yjf.tata.faxian.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SecondLevelBean implements MultiItemEntity {
    /**
     * childPosition and position are ints set by callers; nothing here bounds them or relates them
     * to a list.
     */
    private int childPosition;
    private int position;
    private int positionCount;
    private long likeCount;
    private int isLike;
    private String content;
    private String headImg;
    private String id;
    private String userName;
    /**
     * isReply is an unrestricted int, and the class does not tie it to whether replyUserName is
     * set.
     */
    private int isReply;
    private String replyUserName;
    private String first_id;
    private String userId;
    private String createTime;
    /**
     * This field has a setter but no getter, so outside code cannot read it back through this
     * class.
     */
    private String totalCount;

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public String getFirst_id() {
        return first_id;
    }

    public void setFirst_id(String first_id) {
        this.first_id = first_id;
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

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
