/*
 * Banner adapter that shows each string item as an image, loaded by Glide into the banner_image
 * view of the item_slide_mode2 layout, with the tata mipmap shown until the load finishes.
 */
package com.example.yjf.tata.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class PhotoTextDetailsSampleAdapter extends BaseBannerAdapter<String> {
    Context mContext;

    public PhotoTextDetailsSampleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        // The holder's views come from the layout returned by getLayoutId, so that layout must
        // contain banner_image.
        ImageView imageView = holder.findViewById(R.id.banner_image);
        Glide.with(mContext).
                load(data)
                .placeholder(R.mipmap.tata)
                .into(imageView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_slide_mode2;
    }
}
