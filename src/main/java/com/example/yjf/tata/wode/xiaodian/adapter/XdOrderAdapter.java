/*
 * Binds one order row per XdDingDanListBean.ListBean through BaseQuickAdapter's convert, adding
 * fixed labels to the order number, quantity and price and turning the numeric state code into a
 * Chinese state name. The screen's child-click listener receives taps on shadowLayout.
 */
package com.example.yjf.tata.wode.xiaodian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.wode.xiaodian.bean.XdDingDanListBean;

/**
 * Rows of the shop's order list (shop/shop_ttorderlist): order number, state, goods, spec,
 * quantity and paid amount; the 处理 button (shadowLayout) goes to the screen's child-click
 * listener.
 */
public class XdOrderAdapter extends BaseQuickAdapter<XdDingDanListBean.ListBean, BaseViewHolder> {

    /**
     * The row layout is passed in and must contain every view id that convert sets.
     */
    public XdOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, XdDingDanListBean.ListBean item) {
        helper.setText(R.id.tv_order_num, "订单编号：" + item.getOrder_number());
        helper.setText(R.id.tv_state, stateName(item.getType_name()));
        helper.setText(R.id.tv_goods_name, item.getShop_name());
        helper.setText(R.id.tv_guige, item.getGuige_info());
        helper.setText(R.id.tv_num, "x" + item.getNum());
        // The price string is shown as sent, behind a yuan sign, with no number formatting.
        helper.setText(R.id.tv_price, "¥" + item.getPay_price());
        helper.setText(R.id.tv_buyer, item.getUser_name_phone());
        ImageView ivGoods = helper.getView(R.id.iv_goods);
        Glide.with(mContext).load(item.getShop_img()).into(ivGoods);
        // Registers shadowLayout so that BaseQuickAdapter passes its taps to the child-click
        // listener.
        helper.addOnClickListener(R.id.shadowLayout);
    }

    /** The order states as XdGoodsOrderDetailsActivity names them. */
    private String stateName(String type_name) {
        if (type_name == null) {
            return "";
        }
        // Example: "2" gives 待收货 and "7" gives 已退款; codes outside 1 to 7 show an empty state.
        switch (type_name) {
            case "1":
                return "待发货";
            case "2":
                return "待收货";
            case "3":
                return "未评价";
            case "4":
                return "已评价";
            case "5":
                return "仅退款";
            case "6":
                return "退货退款";
            case "7":
                return "已退款";
            default:
                return "";
        }
    }
}
