package com.example.yjf.tata.wode.adapter;

import android.content.Context;

import com.example.yjf.tata.wode.xiaodian.adapter.XdGridImageAdapter;

/**
 * Picture grid of the real-name form (national-emblem side / portrait side of the ID card): the
 * same grid as XdGridImageAdapter, one picture each.
 */
public class RealNameRenZhengAdapter extends XdGridImageAdapter {

    public RealNameRenZhengAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }
}
