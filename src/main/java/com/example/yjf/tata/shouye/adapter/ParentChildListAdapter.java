/*
 * Binds each parent-child list bean to a row that shows only its image, loaded by Picasso into a
 * custom-shaped image view.
 */
package com.example.yjf.tata.shouye.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.shouye.bean.ParentChildListBean;
import com.squareup.picasso.Picasso;

public class ParentChildListAdapter extends BaseQuickAdapter<ParentChildListBean.DataBean, BaseViewHolder> {
    public ParentChildListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, ParentChildListBean.DataBean item) {

        CustomShapeImageView ivCover = helper.getView(R.id.ivCover);
        // Picasso's into() replaces an earlier request on the same view, so a recycled row stops
        // loading the previous item's image.
        Picasso.with(mContext).load(item.getImg())
                .into(ivCover);



    }
}
