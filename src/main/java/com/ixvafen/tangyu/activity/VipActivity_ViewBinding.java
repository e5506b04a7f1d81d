/*
 * Binds VipActivity's back button, two text views and RecyclerView from a source view, and sends
 * debounced back-button clicks to onViewClicked(). The single-argument constructor searches the
 * activity's window decor view, so the layout must already be set. unbind clears the four fields
 * and the listener and may run only once.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view7f0901d2;

  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing; castView throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvDengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tvDengji'", TextView.class);
    target.tvHuiyuan = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan, "field 'tvHuiyuan'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // target is nulled below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFanhui = null;
    target.tvDengji = null;
    target.tvHuiyuan = null;
    target.recycleView = null;

    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
  }
}
