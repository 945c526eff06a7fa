/*
 * A list entity for the more-replies row, holding a position, a position count and the total reply
 * count as text.
 */
package com.example.yjf.tata.faxian.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentMoreBean implements MultiItemEntity {
    private int position;
    private int positionCount;
    private String totalCount;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Always 3, the type CommentDialogMutiAdapter binds to item_comment_more and casts back to
     * this class.
     */
    @Override
    public int getItemType() {
        return 3;
    }
}
