/*
 * Binds each GoodsSpecesSetBean to a price-editing row showing the spec name, a thumbnail, the
 * stored price and an EditText for a new price. The row also shows what remains after the service
 * fee, using a percentage fetched from the shop price service. That fetch runs once when the row
 * is bound and again on every text change. Each response recomputes from whatever the EditText
 * holds at that moment. One TextWatcher per EditText is tracked through a view tag, so recycled
 * rows do not pile up listeners from earlier items.
 */
package com.example.yjf.tata.wode.xiaodian.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.message.utils.EditInputFilter;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.xiaodian.bean.GoodsSpecesSetBean;
import com.example.yjf.tata.wode.xiaodian.bean.ServicePriceBean;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.HashMap;

public class ChangePriceAdapter extends BaseQuickAdapter<GoodsSpecesSetBean, BaseViewHolder> {

    public ChangePriceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSpecesSetBean item) {
        helper.setText(R.id.tvTypeName,item.getName());
        TextView tvInventory = helper.getView(R.id.tvInventory);
        TextView tvServicePriceTitle = helper.getView(R.id.tvServicePriceTitle);
        TextView tvServicePrice = helper.getView(R.id.tvServicePrice);
        ImageView ivGoodsPic = helper.getView(R.id.ivGoodsPic);
        EditText etPrice = helper.getView(R.id.etPrice);
        etPrice.setFilters(new InputFilter[]{new EditInputFilter()});
        // The watcher from the previous bind is kept as a tag keyed by this view's id. Removing it
        // before setText stops that call from firing a watcher created for another item.
        Object oldWatcher = etPrice.getTag(R.id.etPrice);
        if (oldWatcher instanceof TextWatcher) {
            etPrice.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // No watcher is attached at this point, so this setText starts no fee request. The
        // explicit request below fills the fee labels for the initial price instead.
        etPrice.setText(item.getPrice());
        //设置服务费比例
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/shop_price_js", new HashMap<String, String>(), ServicePriceBean.class, new RequestCallBack<ServicePriceBean>() {
            @Override
            public void requestSuccess(ServicePriceBean json) {
                // A non-200 status or an empty field leaves both fee labels as they were. The
                // empty requestError callbacks leave them unchanged on failure too.
                if(json.getStatus() == 200 && !TextUtils.isEmpty(etPrice.getText().toString())){
                    double percent = json.getPercentage();
                    BigDecimal price = new BigDecimal(etPrice.getText().toString());
                    // Building the ratio from the double's string form keeps a value like 0.05
                    // exact instead of carrying its binary expansion into the multiplication.
                    BigDecimal ratio = new BigDecimal(""+percent);
                    BigDecimal fee = price.multiply(ratio);
                    BigDecimal feePercent = ratio.multiply(new BigDecimal("100"));
                    // Example: price 100 and percentage 0.05 give a fee of 5.00, a title reading
                    // 5.00%, and a net of 95.00 after half-up rounding to two decimals.
                    BigDecimal netPrice = price.subtract(fee).setScale(2, BigDecimal.ROUND_HALF_UP);
                    tvServicePriceTitle.setText("(单价收取"+feePercent+"%服务费)");
                    tvServicePrice.setText("¥"+netPrice);
                }
            }

            @Override
            public void requestError(String errorMsg, int type) {

            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //设置服务费比例
                HttpUtils.postHttpMessage("http://api.shop.example:99/api/shop/shop_price_js", new HashMap<String, String>(), ServicePriceBean.class, new RequestCallBack<ServicePriceBean>() {
                    @Override
                    public void requestSuccess(ServicePriceBean json) {
                        if(json.getStatus() == 200 && !TextUtils.isEmpty(etPrice.getText().toString())){
                            double percent = json.getPercentage();
                            BigDecimal price = new BigDecimal(etPrice.getText().toString());
                            BigDecimal ratio = new BigDecimal(""+percent);
                            BigDecimal fee = price.multiply(ratio);
                            BigDecimal feePercent = ratio.multiply(new BigDecimal("100"));
                            BigDecimal netPrice = price.subtract(fee).setScale(2, BigDecimal.ROUND_HALF_UP);
                            tvServicePriceTitle.setText("(单价收取"+feePercent+"%服务费)");
                            tvServicePrice.setText("¥"+netPrice);
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int type) {

                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etPrice.addTextChangedListener(watcher);
        // Stored under the same key read above, so the next bind of this view can detach it.
        etPrice.setTag(R.id.etPrice, watcher);

        if(!TextUtils.isEmpty(item.getHead())) {
            Picasso.with(mContext).load(item.getHead()).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(ivGoodsPic);
        }else {
            Picasso.with(mContext).cancelRequest(ivGoodsPic);
            ivGoodsPic.setImageResource(R.mipmap.tata);
        }
        // This label shows the item's stored price, not the edited one.
        tvInventory.setText("当前价格 ¥"+item.getPrice());
    }
}
