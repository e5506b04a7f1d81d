/*
 * Binds the trial-lesson fragment's grid and refresh layout by id when constructed, throwing if
 * either view is missing. unbind sets both fields back to null. A second unbind throws, because
 * target has already been cleared. No listeners are attached here.
 */
package com.ixvafen.tangyu.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvafen.tangyu.R;

public class Home_ShitingkeFragment_ViewBinding implements Unbinder {
  private Home_ShitingkeFragment target;

  @UiThread
  public Home_ShitingkeFragment_ViewBinding(Home_ShitingkeFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_ShitingkeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.smartLayout = null;
  }
}
