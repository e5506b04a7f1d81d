/*
 * Connects CancelPopup's fields and click method to the views in its layout and undoes that on
 * unbind. The constructor looks up each view by id and assigns the field; for the two clickable
 * views it also keeps a reference and installs a debouncing listener that forwards to
 * onViewClicked. unbind clears the fields and listeners in one pass and may run only once.
 */
package com.ixvafen.tangyu.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class CancelPopup_ViewBinding implements Unbinder {
  private CancelPopup target;

  private View confirmView;

  private View cancelView;

  @UiThread
  public CancelPopup_ViewBinding(CancelPopup target) {
    // The popup is itself the view tree to search, so it serves as both target and source.
    this(target, target);
  }

  @UiThread
  public CancelPopup_ViewBinding(CancelPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.tvCancel = null;
    target.tvTime = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
