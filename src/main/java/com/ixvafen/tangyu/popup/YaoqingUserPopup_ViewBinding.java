/*
 * Binds tvTel, tvConfirm and tvCancel of a YaoqingUserPopup and sends taps on the two buttons to
 * its onViewClicked, which dispatches by id. A lookup throws when an id is absent or holds the
 * wrong view type, so the layout must contain all three ids. unbind reverses the binding and may
 * run only once.
 */
package com.ixvafen.tangyu.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class YaoqingUserPopup_ViewBinding implements Unbinder {
  private YaoqingUserPopup target;

  /**
   * Held only so unbind can clear this view's listener.
   */
  private View tvConfirmView;

  private View tvCancelView;

  public YaoqingUserPopup_ViewBinding(YaoqingUserPopup target) {
    // The popup is its own root view for the lookups.
    this(target, target);
  }

  public YaoqingUserPopup_ViewBinding(final YaoqingUserPopup target, View source) {
    this.target = target;

    View view;
    // tvTel only displays text, so it is found and cast in one step and gets no listener.
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // A debounced listener lets one tap through and drops taps that arrive while it is still
    // pending on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    YaoqingUserPopup target = this.target;
    // A repeated unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTel = null;
    target.tvConfirm = null;
    target.tvCancel = null;

    // Removing the listeners breaks the link from each view back to the popup, which each
    // anonymous listener captures.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
