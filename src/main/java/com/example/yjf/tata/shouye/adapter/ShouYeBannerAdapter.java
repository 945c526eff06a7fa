/*
 * Supplies pages for a zhpan banner view. Every page inflates the shouye_banner2 layout and treats
 * the string data as an image URL loaded by Picasso.
 */
package com.example.yjf.tata.shouye.adapter;

import android.widget.ImageView;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.squareup.picasso.Picasso;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class ShouYeBannerAdapter extends BaseBannerAdapter<String> {


    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        ImageView ivBanner = holder.findViewById(R.id.image);

        // Center crop fills the page and trims any overflow, so images of any aspect ratio cover
        // the whole banner.
        ivBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.with(App.context).load(data).into(ivBanner);

    }

    @Override
    public int getLayoutId(int viewType) {

        return R.layout.shouye_banner2;
    }
}
