/*
 * Binds the cancel and confirm buttons, both wheels and the current-date label of a
 * YearmonthPopup. Each button gets a debounced listener that forwards taps to the popup's
 * onViewClicked. The wheels get no listener here, because the popup attaches its own wheel
 * listeners in onCreate after binding. unbind nulls the five fields, detaches both listeners and
 * may run only once.
 */
package com.ixvafen.tangyu.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.ixvafen.tangyu.R;

public class YearmonthPopup_ViewBinding implements Unbinder {
  private YearmonthPopup target;

  private View tvCancelView;

  private View tvConfirmView;

  public YearmonthPopup_ViewBinding(YearmonthPopup target) {
    // The popup itself is the root view searched for every id.
    this(target, target);
  }

  public YearmonthPopup_ViewBinding(final YearmonthPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debounced listener lets a single tap through and drops taps that arrive while it is
    // still pending on the main thread.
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
    // wheel1 becomes the year wheel and wheel2 the month wheel. Each must be a WheelView, or the
    // cast throws.
    target.wheelYear = Utils.findRequiredViewAsType(source, R.id.wheel1, "field 'wheelYear'", WheelView.class);
    target.wheelMonth = Utils.findRequiredViewAsType(source, R.id.wheel2, "field 'wheelMonth'", WheelView.class);
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
  }

  @Override
  public void unbind() {
    YearmonthPopup target = this.target;
    // A second unbind throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.wheelYear = null;
    target.wheelMonth = null;
    target.tvCurrentDate = null;

    // Clearing the listeners stops each button from keeping the popup reachable through its
    // anonymous listener.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
