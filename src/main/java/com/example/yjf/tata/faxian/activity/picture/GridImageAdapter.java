package com.example.yjf.tata.faxian.activity.picture;

import android.content.Context;

import com.example.yjf.tata.wode.xiaodian.adapter.XdGridImageAdapter;

/**
 * Picture grid with a trailing "add" cell (profile photos): the same grid as XdGridImageAdapter.
 */
public class GridImageAdapter extends XdGridImageAdapter {

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }
}
