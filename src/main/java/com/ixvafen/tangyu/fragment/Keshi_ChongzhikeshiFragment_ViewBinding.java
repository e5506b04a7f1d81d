/*
 * Binds the two RecyclerViews and the SmartRefreshLayout of a Keshi_ChongzhikeshiFragment layout
 * to the fragment's fields and clears them again in unbind(). Every lookup is required, so a
 * missing id or wrong widget type throws while the binding is built. No listeners are attached, so
 * unbind() only nulls fields.
 */
package com.ixvafen.tangyu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvafen.tangyu.R;

public class Keshi_ChongzhikeshiFragment_ViewBinding implements Unbinder {
  private Keshi_ChongzhikeshiFragment target;

  public Keshi_ChongzhikeshiFragment_ViewBinding(Keshi_ChongzhikeshiFragment target,
      View source) {
    this.target = target;

    target.recycleViewOne = Utils.findRequiredViewAsType(source, R.id.recycle_view_one, "field 'recycleViewOne'", RecyclerView.class);
    target.recycleViewTwo = Utils.findRequiredViewAsType(source, R.id.recycle_view_two, "field 'recycleViewTwo'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Keshi_ChongzhikeshiFragment target = this.target;
    // The first unbind() nulls target, so a repeated call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleViewOne = null;
    target.recycleViewTwo = null;
    target.smartLayout = null;
  }
}
