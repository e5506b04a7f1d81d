/*
 * Connects a PicPopup to the three text views in its layout, storing each one in the matching
 * field. All three clicks call onViewClicked with the tapped view. The listeners are ButterKnife
 * debouncing ones, so a second tap on any bound view is ignored until the main thread re-enables
 * clicks. unbind must run at most once; it nulls the popup's fields and removes the listeners so
 * the views no longer point back to the popup.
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

public class PicPopup_ViewBinding implements Unbinder {
  private PicPopup target;

  /**
   * One saved view per clickable id, kept only so unbind can clear its listener.
   */
  private View view7f09065d;

  private View view7f0906cd;

  private View view7f0905c0;

  @UiThread
  public PicPopup_ViewBinding(PicPopup target) {
    // Using the popup as its own source means it must already hold its inflated layout.
    this(target, target);
  }

  @UiThread
  public PicPopup_ViewBinding(final PicPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_paizhao, "field 'tvPaizhao' and method 'onViewClicked'");
    target.tvPaizhao = Utils.castView(view, R.id.tv_paizhao, "field 'tvPaizhao'", TextView.class);
    view7f09065d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiangce, "field 'tvXiangce' and method 'onViewClicked'");
    target.tvXiangce = Utils.castView(view, R.id.tv_xiangce, "field 'tvXiangce'", TextView.class);
    view7f0906cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel view is bound and forwarded like the others; ignoring its click for the listener
    // happens in the popup's switch, not here.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f0905c0 = view;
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
    PicPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaizhao = null;
    target.tvXiangce = null;
    target.tvCancel = null;

    view7f09065d.setOnClickListener(null);
    view7f09065d = null;
    view7f0906cd.setOnClickListener(null);
    view7f0906cd = null;
    view7f0905c0.setOnClickListener(null);
    view7f0905c0 = null;
  }
}
