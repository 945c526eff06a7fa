/*
 * Shows group members as small avatars; each string item is an image path or URL loaded with
 * Picasso, and an empty item leaves the avatar blank.
 */
package com.example.yjf.tata.touristguide_and_traveller.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.squareup.picasso.Picasso;

public class TuanGouHeadListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TuanGouHeadListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        CustomShapeImageView head = helper.getView(R.id.head);
        // Picasso throws on an empty path, so an empty item clears the avatar instead of loading.
        if (!TextUtils.isEmpty(item)) {
            Picasso.with(mContext).load(item).into(head);
        } else {
            // Cancelling first keeps a pending load for the previous item in this recycled view
            // from showing up after it has been cleared.
            Picasso.with(mContext).cancelRequest(head);
            head.setImageDrawable(null);
        }
    }
}
