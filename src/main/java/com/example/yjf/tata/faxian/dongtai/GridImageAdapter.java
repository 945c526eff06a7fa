package com.example.yjf.tata.faxian.dongtai;

import android.content.Context;
import android.view.View;

import com.example.yjf.tata.R;
import com.example.yjf.tata.wode.xiaodian.adapter.XdGridImageAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The picture grid of a new post: the chosen pictures (type 2), then an "add" cell (type 1) while
 * fewer than selectMax are chosen. A cell's delete sign removes it. The same grid as XdGridImageAdapter,
 * with the whole cell taking the taps, the add cell calling openPicture and video lengths in seconds.
 */
public class GridImageAdapter extends XdGridImageAdapter {

    public interface OnItemClickListener extends com.example.yjf.tata.faxian.activity.picture.OnItemClickListener {
        void openPicture();
    }

    private OnItemClickListener mItemClickListener;

    public GridImageAdapter(Context context, List<LocalMedia> result) {
        super(context, R.layout.gv_filter_image, null);
        setList(result);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        super.setOnItemClickListener(l);
        this.mItemClickListener = l;
    }

    @Override
    protected void onAddPicClick() {
        if (mItemClickListener != null) {
            mItemClickListener.openPicture();
        }
    }

    @Override
    protected View clickTarget(ViewHolder holder) {
        return holder.itemView;
    }

    @Override
    protected String durationText(LocalMedia media) {
        return media.getDuration() / 1000 + "s";
    }
}
