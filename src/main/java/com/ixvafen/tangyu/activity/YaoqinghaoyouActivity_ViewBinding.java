/*
 * Binds YaoqinghaoyouActivity's back arrow, invitation text, copy button and rules text into its
 * fields. Clicks on the back arrow and the copy button both go to onViewClicked(View). unbind()
 * clears the fields and both listeners and may run only once.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class YaoqinghaoyouActivity_ViewBinding implements Unbinder {
  private YaoqinghaoyouActivity target;

  /**
   * Each *ClickView field keeps the view that got a listener, so unbind() can detach it after the
   * activity's field is nulled.
   */
  private View ivFanhuiClickView;

  private View llCopyClickView;

  public YaoqinghaoyouActivity_ViewBinding(YaoqinghaoyouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YaoqinghaoyouActivity_ViewBinding(final YaoqinghaoyouActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    ivFanhuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvYaoqingma = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingma, "field 'tvYaoqingma'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onViewClicked'");
    target.llCopy = Utils.castView(view, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
    llCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvGuize is bound for display only and gets no listener.
    target.tvGuize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tvGuize'", TextView.class);
  }

  @Override
  public void unbind() {
    YaoqinghaoyouActivity target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFanhui = null;
    target.tvYaoqingma = null;
    target.llCopy = null;
    target.tvGuize = null;

    // Detaching the listeners drops the views' references to the activity, which the listeners
    // capture through target.
    ivFanhuiClickView.setOnClickListener(null);
    ivFanhuiClickView = null;
    llCopyClickView.setOnClickListener(null);
    llCopyClickView = null;
  }
}
