/*
 * Binds the cancel and confirm buttons, the year wheel and the current-date label of a YearPopup.
 * Button taps go through a debounced listener to the popup's onViewClicked. The wheel and the
 * label get no listener here; the popup attaches its own wheel listener after binding. unbind
 * clears the four fields and both listeners, and it may run only once.
 */
package com.ixvafen.tangyu.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.ixvafen.tangyu.R;

public class YearPopup_ViewBinding implements Unbinder {
  private YearPopup target;

  private View tvCancelView;

  private View tvConfirmView;

  public YearPopup_ViewBinding(YearPopup target) {
    // The popup is a View, so it serves as its own root for the id lookups.
    this(target, target);
  }

  public YearPopup_ViewBinding(final YearPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Both buttons share onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id wheel1 must be a WheelView, or the cast throws.
    target.wheelYear = Utils.findRequiredViewAsType(source, R.id.wheel1, "field 'wheelYear'", WheelView.class);
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
  }

  @Override
  public void unbind() {
    YearPopup target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.wheelYear = null;
    target.tvCurrentDate = null;

    // Detaching the listeners removes each view's hold on the popup through its anonymous
    // listener.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
