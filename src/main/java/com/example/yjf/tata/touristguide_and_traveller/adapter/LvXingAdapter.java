/*
 * Binds String items to rows of the layout passed to the constructor; convert writes nothing, so
 * every row shows its layout as inflated.
 */
package com.example.yjf.tata.touristguide_and_traveller.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LvXingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    //构造方法 中 传入 item布局文件
    public LvXingAdapter(int resId) {
        super(resId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {

    }
}
