/*
 * Binds YaoqingNoticeActivity's back arrow, list and refresh layout into its fields, and routes
 * back-arrow clicks to the activity's no-argument onViewClicked(). unbind() clears the fields and
 * the listener and may run only once.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvafen.tangyu.R;

public class YaoqingNoticeActivity_ViewBinding implements Unbinder {
  private YaoqingNoticeActivity target;

  /**
   * Holds the back-arrow view so unbind() can remove its listener after the activity's field is
   * nulled.
   */
  private View ivFanhuiClickView;

  public YaoqingNoticeActivity_ViewBinding(YaoqingNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YaoqingNoticeActivity_ViewBinding(final YaoqingNoticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    ivFanhuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YaoqingNoticeActivity target = this.target;
    // A second unbind() throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFanhui = null;
    target.recycleView = null;
    // The listener holds the activity through the captured target, so it is detached here too.
    target.smartLayout = null;

    ivFanhuiClickView.setOnClickListener(null);
    ivFanhuiClickView = null;
  }
}
