/*
 * Connects Home_HuobankeFragment's two RecyclerViews and its SmartRefreshLayout to its layout
 * views, then releases them in unbind. Lookups are required, so a missing id or mismatched type
 * fails with the field named in the message.
 */
package com.ixvafen.tangyu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvafen.tangyu.R;

public class Home_HuobankeFragment_ViewBinding implements Unbinder {
  private Home_HuobankeFragment target;

  public Home_HuobankeFragment_ViewBinding(Home_HuobankeFragment target, View source) {
    this.target = target;

    // These ids must exist in the layout with matching types for the fragment to be created.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.recycleViewRight = Utils.findRequiredViewAsType(source, R.id.recycle_view_right, "field 'recycleViewRight'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Home_HuobankeFragment target = this.target;
    // A repeated unbind throws, since the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from keeping references to the views once they are
    // unbound.
    target.recycleView = null;
    target.recycleViewRight = null;
    target.smartLayout = null;
  }
}
