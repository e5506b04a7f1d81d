/*
 * Extends the list binding: the parent constructor binds its fields first, then this class binds
 * the back button, the refresh layout and the five total views, and wires the back and top-up
 * views to onViewClicked. Unbinding runs in the opposite order, clearing this level's fields and
 * listeners before calling the parent's unbind.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.MyRecycleViewActivity_ViewBinding;

/**
 * super(target, source) binds the list; this adds the refresh layout, the five totals, the back
 * button and the top-up entry.
 */
public class ShengyuAllActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
  /**
   * This level's own typed reference to the activity, cleared in its unbind before the parent's
   * unbind runs.
   */
  private ShengyuAllActivity target;

  private View ivFanhuiView;

  private View tvChongzhiView;

  public ShengyuAllActivity_ViewBinding(ShengyuAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShengyuAllActivity_ViewBinding(final ShengyuAllActivity target, View source) {
    // Java requires this call first, so the parent's fields are bound before any of these.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    ivFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.tvSum4 = Utils.findRequiredViewAsType(source, R.id.tv_sum4, "field 'tvSum4'", TextView.class);
    target.tvSum2 = Utils.findRequiredViewAsType(source, R.id.tv_sum2, "field 'tvSum2'", TextView.class);
    target.tvSum3 = Utils.findRequiredViewAsType(source, R.id.tv_sum3, "field 'tvSum3'", TextView.class);
    target.tvSum1 = Utils.findRequiredViewAsType(source, R.id.tv_sum1, "field 'tvSum1'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    // tv_chongzhi has no field in the activity, only a click handler, so it is found but never
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "method 'onViewClicked'");
    tvChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShengyuAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFanhui = null;
    target.smartLayout = null;
    target.tvSum4 = null;
    target.tvSum2 = null;
    target.tvSum3 = null;
    target.tvSum1 = null;
    target.tvSum = null;

    ivFanhuiView.setOnClickListener(null);
    ivFanhuiView = null;
    tvChongzhiView.setOnClickListener(null);
    tvChongzhiView = null;

    // Called last so the parent cleans up after this level; a repeated unbind throws earlier and
    // never reaches this call.
    super.unbind();
  }
}
