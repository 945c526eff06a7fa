/*
 * Binds "listing" entries for BaseQuickAdapter, showing only each item's avatar and nickname.
 */
package com.example.yjf.tata.faxian.tencentlive.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.shouye.bean.SyZhiBoBean;
import com.squareup.picasso.Picasso;

public class LiveingAdapter extends BaseQuickAdapter<SyZhiBoBean.ContentBean.ListingBean, BaseViewHolder> {


    public LiveingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SyZhiBoBean.ContentBean.ListingBean item) {
        CircleImageView ciHead = helper.getView(R.id.ciHead);
        // The default image is shown while the avatar loads and if the load fails.
        Picasso.with(App.context).load(item.getHead_img()).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(ciHead);
        // The view with id address shows the nickname.
        helper.setText(R.id.address, item.getNick_name());
    }
}
