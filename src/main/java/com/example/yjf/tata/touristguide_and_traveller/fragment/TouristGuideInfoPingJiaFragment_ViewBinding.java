/*
 * Wires the views of TouristGuideInfoPingJiaFragment by id into its five fields, and clears them
 * again on unbind.
 */
package com.example.yjf.tata.touristguide_and_traveller.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class TouristGuideInfoPingJiaFragment_ViewBinding implements Unbinder {
    private TouristGuideInfoPingJiaFragment target;

    public TouristGuideInfoPingJiaFragment_ViewBinding(TouristGuideInfoPingJiaFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has the wrong
        // type. The quoted field name appears in that error.
        target.xuqiuPipeidu = Utils.findRequiredViewAsType(source, R.id.xuqiu_pipeidu, "field 'xuqiuPipeidu'", TextView.class);
        target.anpaiHelidu = Utils.findRequiredViewAsType(source, R.id.anpai_helidu, "field 'anpaiHelidu'", TextView.class);
        target.taiduJijidu = Utils.findRequiredViewAsType(source, R.id.taidu_jijidu, "field 'taiduJijidu'", TextView.class);
        target.haopinglv = Utils.findRequiredViewAsType(source, R.id.haopinglv, "field 'haopinglv'", TextView.class);
        target. recycler= Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TouristGuideInfoPingJiaFragment target = this.target;
        // A second unbind throws, because the first one has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is cleared first; the local copy is then used to null each bound
        // field.
        this.target = null;

        target.xuqiuPipeidu = null;
        target.anpaiHelidu = null;
        target.taiduJijidu = null;
        target.haopinglv = null;
        target. recycler= null;
    }
}
