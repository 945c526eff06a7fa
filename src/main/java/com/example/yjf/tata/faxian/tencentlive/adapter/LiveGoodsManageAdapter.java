/*
 * Binds shop goods for a live-room goods list through BaseQuickAdapter, which calls convert once
 * per visible item. Each row shows name, location, price, stock, sold count and rejection reason,
 * plus the first product image. One button's label switches with reply_static. Button taps are
 * registered as child clicks and handled by whatever listener the adapter's owner sets.
 */
package com.example.yjf.tata.faxian.tencentlive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.wode.xiaodian.bean.XdGoodsManageListBean;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

public class LiveGoodsManageAdapter extends BaseQuickAdapter<XdGoodsManageListBean.ListBean, BaseViewHolder> {


    public LiveGoodsManageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, XdGoodsManageListBean.ListBean item) {
        // Concatenating with "" turns the value into a String, so a null field is shown as the
        // text "null".
        helper.setText(R.id.tvGoodsName, item.getShop_name() + "");
        helper.setText(R.id.tvGoodsLocation, item.getPlace_delivery() + "");
        helper.setText(R.id.tvGoodsPrice, "¥" + item.getShop_price());
        helper.setText(R.id.tvGoodsInventory, "库存:" + item.getCommodity_stocks());
        helper.setText(R.id.tvGoodsSold, "已售:" + item.getSold());
        helper.setText(R.id.tvOverRule, "驳回原因:" + item.getFailure_reason());
        ImageView ivGoodsImg = helper.getView(R.id.ivGoodsImg);
        // shop_img holds comma-separated URLs; for "a.jpg,b.jpg", only "a.jpg" is loaded.
        List<String> asList = Arrays.asList(item.getShop_img().split(","));
        if(asList.size() > 0) Picasso.with(mContext).load(asList.get(0)).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(ivGoodsImg);

       final TextView tvTakeDown = helper.getView(R.id.tvTakeDown);
       final TextView tvChangeInventory = helper.getView(R.id.tvChangeInventory);
       final TextView tvShangJia = helper.getView(R.id.tvGoodsEdit);
        // Both buttons are hidden but still take up their layout space, because INVISIBLE is used
        // rather than GONE.
        tvChangeInventory.setVisibility(View.INVISIBLE);
        tvTakeDown.setVisibility(View.INVISIBLE);
        // A reply_static of "1" shows 取消展示 ("stop showing"); "0" and any other value, null
        // included, show 展示 ("show").
        if("0".equals(item.getReply_static())) {
            tvShangJia.setText("展示");
        } else if("1".equals(item.getReply_static())) {
            tvShangJia.setText("取消展示");
        } else {
            tvShangJia.setText("展示");
        }



        // These ids become child clicks, passed to the adapter's item-child click listener with
        // the item's position.
        helper.addOnClickListener(R.id.tvTakeDown);
        helper.addOnClickListener(R.id.tvChangeInventory);
        helper.addOnClickListener(R.id.tvChangePrice);
        helper.addOnClickListener(R.id.tvGoodsEdit);
    }
}
