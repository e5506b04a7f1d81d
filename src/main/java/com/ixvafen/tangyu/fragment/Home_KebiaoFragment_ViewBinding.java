/*
 * Binds Home_KebiaoFragment to its layout: the constructor looks up five views by id, stores them
 * in the fragment's fields and routes clicks on the year label to onViewClicked. unbind clears all
 * of them.
 */
package com.ixvafen.tangyu.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvafen.tangyu.R;

public class Home_KebiaoFragment_ViewBinding implements Unbinder {
  private Home_KebiaoFragment target;

  /**
   * Held so unbind can remove the click listener.
   */
  private View tvYearView;

  @UiThread
  public Home_KebiaoFragment_ViewBinding(final Home_KebiaoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.recycleViewMonth = Utils.findRequiredViewAsType(source, R.id.recycle_view_month, "field 'recycleViewMonth'", RecyclerView.class);
    target.recycleViewDay = Utils.findRequiredViewAsType(source, R.id.recycle_view_day, "field 'recycleViewDay'", RecyclerView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_KebiaoFragment target = this.target;
    // target is cleared first, so a second call to unbind fails this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleViewMonth = null;
    target.recycleViewDay = null;
    target.recycleView = null;
    target.smartLayout = null;
    target.tvYear = null;

    tvYearView.setOnClickListener(null);
    tvYearView = null;
  }
}
