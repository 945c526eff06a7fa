/*
 * Binds the dialog's recycler view and close icon by id, searching the window's decor view when no
 * view is given. unbind clears both fields once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.example.yjf.tata.zijia.choosedate;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yjf.tata.R;

public class ChooseDateDialog_ViewBinding implements Unbinder {
  private ChooseDateDialog target;

  public ChooseDateDialog_ViewBinding(ChooseDateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseDateDialog_ViewBinding(ChooseDateDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.date, "field 'mRecyclerView'", RecyclerView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseDateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.mRecyclerView = null;
    target.iv_close = null;
  }
}
