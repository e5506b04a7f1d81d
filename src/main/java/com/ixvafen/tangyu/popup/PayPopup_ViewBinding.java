/*
 * Connects a PayPopup to its two option views. Each view is found by id inside the source view,
 * cast to TextView and stored in the popup. Each also gets a debouncing click listener that
 * forwards the tapped view to onViewClicked, which switches on its id. unbind clears those fields
 * and listeners once, and a second call throws.
 */
package com.ixvafen.tangyu.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class PayPopup_ViewBinding implements Unbinder {
  private PayPopup target;

  /**
   * Held only so unbind can remove this view's listener later; the next field does the same for
   * the second option.
   */
  private View view7f0906c8;

  private View view7f0906e1;

  @UiThread
  public PayPopup_ViewBinding(PayPopup target) {
    this(target, target);
  }

  @UiThread
  public PayPopup_ViewBinding(final PayPopup target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, with a message naming the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin' and method 'onViewClicked'");
    target.tvWeixin = Utils.castView(view, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    view7f0906c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhifubao, "field 'tvZhifubao' and method 'onViewClicked'");
    target.tvZhifubao = Utils.castView(view, R.id.tv_zhifubao, "field 'tvZhifubao'", TextView.class);
    view7f0906e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeixin = null;
    target.tvZhifubao = null;

    view7f0906c8.setOnClickListener(null);
    view7f0906c8 = null;
    view7f0906e1.setOnClickListener(null);
    view7f0906e1 = null;
  }
}
