/*
 * Shows one picture per row, with each string item used as the path or URL that Picasso loads into
 * the row's image view.
 */
package com.example.yjf.tata.touristguide_and_traveller.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.squareup.picasso.Picasso;

public class JourneyIntroductionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    //构造方法 中 传入 item布局文件
    public JourneyIntroductionAdapter(int resId) {
        super(resId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        ImageView ivPic = helper.getView(R.id.ivPic);

        // No placeholder is set, so a recycled row keeps its old picture until the new load
        // finishes.
        Picasso.with(mContext).load(item).into(ivPic);

    }
}
