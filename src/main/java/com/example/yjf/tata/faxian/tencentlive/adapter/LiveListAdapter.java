/*
 * Binds live-delivery entries for BaseQuickAdapter, filling an avatar, a cover picture and three
 * text fields from each item. The view counter is fixed text rather than a value taken from the
 * item.
 */
package com.example.yjf.tata.faxian.tencentlive.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.shouye.bean.SyZhiBoBean;
import com.squareup.picasso.Picasso;

public class LiveListAdapter extends BaseQuickAdapter<SyZhiBoBean.ContentBean.LiveDeliveryBean, BaseViewHolder> {

    public LiveListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SyZhiBoBean.ContentBean.LiveDeliveryBean item) {
        CircleImageView ciHead = helper.getView(R.id.ci_head);
        CustomShapeImageView ivPicture = helper.getView(R.id.iv_picture);
        // The cover picture is loaded from the same head image URL as the avatar, with the same
        // fallback image on error or while loading.
        Picasso.with(App.context).load(item.getHead_img()).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(ciHead);
        Picasso.with(App.context).load(item.getHead_img()).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(ivPicture);
        // The location field shows the nickname, the same value as tvNickName.
        helper.setText(R.id.tvLocation, item.getNick_name());
        helper.setText(R.id.tvLookNum, "0人观看");
        helper.setText(R.id.tvTitle, item.getLive_delivery());
        helper.setText(R.id.tvNickName, item.getNick_name());
    }
}
