/*
 * Bridges PictureSelector's external preview events to up to two image grid adapters supplied at
 * construction, and either adapter may be null.
 */
package com.example.yjf.tata.wode.xiaodian.view;

import android.content.Context;

import com.example.yjf.tata.faxian.activity.picture.GridImageAdapter;
import com.example.yjf.tata.wode.xiaodian.adapter.XdGridImageAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;

public class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {

    private final GridImageAdapter gridAdapter;
    private final XdGridImageAdapter xdGridAdapter;

    public MyExternalPreviewEventListener(GridImageAdapter gridAdapter, XdGridImageAdapter xdGridAdapter) {
        this.gridAdapter = gridAdapter;
        this.xdGridAdapter = xdGridAdapter;
    }

    @Override
    public void onPreviewDelete(int position) {
        if (gridAdapter != null) {
            gridAdapter.remove(position);
            gridAdapter.notifyItemRemoved(position);
        }
        if (xdGridAdapter != null) {
            xdGridAdapter.remove(position);
            xdGridAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public boolean onLongPressDownload(Context context, LocalMedia media) {
        return false;
    }
}
