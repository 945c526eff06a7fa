/*
 * Binds each GoodsSpecesSetBean to a stock-editing row with a thumbnail, a label showing the
 * current stock, and an EditText seeded with that stock. Add and subtract buttons step the
 * EditText value by one. They read and write only the EditText, so the adjusted count lives in the
 * view and the bound item is not changed here. Both listeners are reassigned on every bind, which
 * replaces whatever a recycled row carried.
 */
package com.example.yjf.tata.wode.xiaodian.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.wode.xiaodian.bean.GoodsSpecesSetBean;
import com.luck.picture.lib.utils.ToastUtils;
import com.squareup.picasso.Picasso;

public class ChangeInventoryAdapter extends BaseQuickAdapter<GoodsSpecesSetBean, BaseViewHolder> {
    public ChangeInventoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSpecesSetBean item) {
        TextView tvInventory = helper.getView(R.id.tvInventory);
        ImageView ivGoodsPic = helper.getView(R.id.ivGoodsPic);
        EditText etNum = helper.getView(R.id.etNum);
        etNum.setText( "" + item.getKucun());
        tvInventory.setText("当前库存"+item.getKucun());
        if(!TextUtils.isEmpty(item.getHead())) {
            Picasso.with(mContext).load(item.getHead()).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(ivGoodsPic);
        }else {
            // Cancelling first stops a still-pending load for the row's previous item from later
            // overwriting this placeholder.
            Picasso.with(mContext).cancelRequest(ivGoodsPic);
            ivGoodsPic.setImageResource(R.mipmap.tata);
        }
        RadioButton rbAdd = helper.getView(R.id.rbAdd);
        RadioButton rbSubtract = helper.getView(R.id.rbSubtract);
        rbAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or blank field counts as 0, so add on an empty field shows 1. On "3" it
                // shows 4.
                int num = TextUtils.isEmpty(etNum.getText().toString().trim()) ? 0 : Integer.parseInt(etNum.getText().toString().trim());
                etNum.setText(""+(num+1));
            }
        });
        rbSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = TextUtils.isEmpty(etNum.getText().toString().trim()) ? 0 : Integer.parseInt(etNum.getText().toString().trim());
                // Subtract stops at zero. With 0 in the field the text is left alone and a toast
                // reports that the stock is 0.
                if(num != 0){
                    etNum.setText(""+(num-1));
                }else {
                    ToastUtils.showToast(mContext,"当前库存为0");
                }
            }
        });
    }
}
