/*
 * Binds each ListBean to a goods-management row: name, delivery place, price, stock, sold count,
 * rejection reason and the first image. The type_name state decides the action button's label and
 * visibility, and whether the rejection panel shows. Four child views are registered for click
 * handling, so taps on them reach whatever item-child click listener is set on the adapter.
 */
package com.example.yjf.tata.wode.xiaodian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.wode.xiaodian.bean.XdGoodsManageListBean;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

public class XdGoodsManageAdapter extends BaseQuickAdapter<XdGoodsManageListBean.ListBean, BaseViewHolder> {
    public XdGoodsManageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, XdGoodsManageListBean.ListBean item) {
        helper.setText(R.id.tvGoodsName, "" + item.getShop_name());
        helper.setText(R.id.tvGoodsLocation, "" + item.getPlace_delivery());
        helper.setText(R.id.tvGoodsPrice, "¥" + item.getShop_price());
        helper.setText(R.id.tvGoodsInventory, "库存:" + item.getCommodity_stocks());
        helper.setText(R.id.tvGoodsSold, "已售:" + item.getSold());
        helper.setText(R.id.tvOverRule, "驳回原因:" + item.getFailure_reason());
        ImageView ivGoodsImg = helper.getView(R.id.ivGoodsImg);
        // shop_img holds comma-separated URLs and only the first is shown. The size check matters
        // only for strings made entirely of commas, which split into an empty list.
        List<String> goodsUrls = Arrays.asList(item.getShop_img().split(","));
        if (goodsUrls.size() > 0) {
            Picasso.with(mContext).load(goodsUrls.get(0)).placeholder(R.mipmap.tata).error(R.mipmap.tata).into(ivGoodsImg);
        }
        LinearLayout llOverRule = helper.getView(R.id.llOverRule);
        // The button is made visible and the rejection panel hidden before the switch. This resets
        // a recycled row so a previous item's review or rejection state does not carry over.
        helper.setVisible(R.id.tvTakeDown, true);
        llOverRule.setVisibility(View.GONE);
        // Listings under review hide the action button, and rejected ones also show the rejection
        // reason. A state not listed here leaves the button label as previously bound.
        switch (item.getType_name()) {
            case "未发布":
                helper.setText(R.id.tvTakeDown, "上架");
                break;
            case "在售":
                helper.setText(R.id.tvTakeDown, "下架");
                break;
            case "已售罄":
                helper.setText(R.id.tvTakeDown, "下架");
                break;
            case "审核中":
                helper.setVisible(R.id.tvTakeDown, false);
                break;
            case "已下架":
                helper.setText(R.id.tvTakeDown, "上架");
                break;
            case "已驳回":
                helper.setText(R.id.tvTakeDown, "上架");
                llOverRule.setVisibility(View.VISIBLE);
                break;
        }
        // Registration happens on every bind, so all four views in each row report their clicks
        // together with the row position.
        helper.addOnClickListener(R.id.tvTakeDown);
        helper.addOnClickListener(R.id.tvChangeInventory);
        helper.addOnClickListener(R.id.tvChangePrice);
        helper.addOnClickListener(R.id.tvGoodsEdit);
    }
}
