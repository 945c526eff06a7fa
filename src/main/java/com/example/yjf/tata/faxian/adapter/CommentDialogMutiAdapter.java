/*
 * Binds the four row types of a comment list: addItemType maps each type number to a layout, and
 * convert casts each item by its type to fill a comment, reply, more or empty row. Comment and
 * reply rows share one binding shape: name, text, time, like count, like icon and avatar. Each
 * clickable child view gets its row type as a tag and is registered as an item child click, so one
 * click handler can tell rows apart.
 */
package com.example.yjf.tata.faxian.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.yjf.tata.R;
import com.example.yjf.tata.faxian.bean.CommentMoreBean;
import com.example.yjf.tata.faxian.bean.FirstLevelBean;
import com.example.yjf.tata.faxian.bean.SecondLevelBean;

import java.util.List;

/**
 * Rows of the comment sheet under a video: 1 a comment, 2 a reply to it, 3 "more replies", 4 the
 * empty row. The tapped child view's tag carries the row type, which the screens switch on.
 */
public class CommentDialogMutiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public CommentDialogMutiAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1, R.layout.item_comment_new);
        addItemType(2, R.layout.item_comment_child_new);
        addItemType(3, R.layout.item_comment_more);
        addItemType(4, R.layout.item_comment_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Each class has to match its type number, since the casts go by type: 1 is
        // FirstLevelBean, 2 SecondLevelBean, 3 CommentMoreBean; a mismatch throws
        // ClassCastException.
        switch (item.getItemType()) {
            case 1:
                bindFirst(helper, (FirstLevelBean) item);
                break;
            case 2:
                bindSecond(helper, (SecondLevelBean) item);
                break;
            case 3:
                CommentMoreBean more = (CommentMoreBean) item;
                // The count in brackets is added only when totalCount is non-empty: "5" gives
                // 展开更多回复(5), while null or "" gives the bare text.
                helper.setText(R.id.tv_more, "展开更多回复" + (TextUtils.isEmpty(more.getTotalCount()) ? "" : "(" + more.getTotalCount() + ")"));
                helper.getView(R.id.tv_more).setTag(3);
                helper.addOnClickListener(R.id.tv_more);
                break;
            case 4:
                helper.getView(R.id.tv_empty).setTag(4);
                helper.addOnClickListener(R.id.tv_empty);
                break;
            default:
                break;
        }
    }

    private void bindFirst(BaseViewHolder helper, FirstLevelBean bean) {
        helper.setText(R.id.tv_user_name, bean.getUserName() == null ? "" : bean.getUserName());
        helper.setText(R.id.tv_content, bean.getContent() == null ? "" : bean.getContent());
        helper.setText(R.id.tv_time, bean.getCreateTime() == null ? "" : bean.getCreateTime());
        helper.setText(R.id.tv_like_count, String.valueOf(bean.getLikeCount()));
        // An isLike of 0 shows the plain thumb icon; any other value shows the selected one.
        helper.setImageResource(R.id.iv_like, bean.getIsLike() == 0 ? R.mipmap.sp_content_zan : R.mipmap.sp_content_zan_select);
        loadHead(helper, bean.getHeadImg());
        // Tag 1 on both clickable views marks a top comment, so a handler reading the tag can tell
        // it from a reply row tagged 2.
        helper.getView(R.id.rl_group).setTag(1);
        helper.getView(R.id.ll_like).setTag(1);
        helper.addOnClickListener(R.id.rl_group, R.id.ll_like);
    }

    private void bindSecond(BaseViewHolder helper, SecondLevelBean bean) {
        String name = bean.getUserName() == null ? "" : bean.getUserName();
        // The reply target is appended only when isReply is 1 and a reply name exists: names A and
        // B give "A 回复 B".
        if (bean.getIsReply() == 1 && !TextUtils.isEmpty(bean.getReplyUserName())) {
            name = name + " 回复 " + bean.getReplyUserName();
        }
        helper.setText(R.id.tv_user_name, name);
        helper.setText(R.id.tv_content, bean.getContent() == null ? "" : bean.getContent());
        helper.setText(R.id.tv_time, bean.getCreateTime() == null ? "" : bean.getCreateTime());
        helper.setText(R.id.tv_like_count, String.valueOf(bean.getLikeCount()));
        helper.setImageResource(R.id.iv_like, bean.getIsLike() == 0 ? R.mipmap.sp_content_zan : R.mipmap.sp_content_zan_select);
        loadHead(helper, bean.getHeadImg());
        helper.getView(R.id.rl_group).setTag(2);
        helper.getView(R.id.ll_like).setTag(2);
        helper.addOnClickListener(R.id.rl_group, R.id.ll_like);
    }

    private void loadHead(BaseViewHolder helper, String url) {
        ImageView head = helper.getView(R.id.iv_header);
        // Rows are recycled, so an empty url sets the default avatar rather than leaving the
        // previous user's picture in place.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(head.getContext()).load(url).into(head);
        } else {
            head.setImageResource(R.mipmap.jingdian_people_head);
        }
    }
}
