/*
 * Looks up the ImageView with id ivEwCode under a root view, type-checks it and stores it in the
 * activity's ivEwCode field, then sets that field back to null on unbind.
 */
package com.example.yjf.tata.wode.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

/**
 * FileName: ErCodeActivity_ViewBinding.java
 *
 */
public class ErCodeActivity_ViewBinding implements Unbinder{

    private ErCodeActivity target;

    public ErCodeActivity_ViewBinding(ErCodeActivity target){
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public ErCodeActivity_ViewBinding(ErCodeActivity target, View source){
        this.target = target;

        target.ivEwCode = Utils.findRequiredViewAsType(source, R.id.ivEwCode, "field 'ivEwCode'",
                ImageView.class);
    }


    @Override
    public void unbind(){
        ErCodeActivity target = this.target;
        // The first unbind call clears target, so any second call throws here.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivEwCode = null;

    }
}
