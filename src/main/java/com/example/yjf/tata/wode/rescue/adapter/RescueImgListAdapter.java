/*
 * Binds a list of image URL strings to tiles: Picasso loads each URL into the row's ivCover. The
 * same app image is shown while the picture loads and if loading fails.
 */
package com.example.yjf.tata.wode.rescue.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.squareup.picasso.Picasso;

public class RescueImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public RescueImgListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivCover = helper.getView(R.id.ivCover);
        Picasso.with(mContext).load(item).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(ivCover);
    }
}
