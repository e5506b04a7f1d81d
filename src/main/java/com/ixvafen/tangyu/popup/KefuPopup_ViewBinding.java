/*
 * Connects KefuPopup's eight view fields to its layout and routes taps on tv_wx, tv_tel, tv_tel2
 * and iv_close to onViewClicked through debouncing listeners. Views that only display data are
 * found and cast in one step, while the four clickable ones are also kept in fields so unbind can
 * detach their listeners. unbind nulls every field and clears the listeners, and a second call
 * throws.
 */
package com.ixvafen.tangyu.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class KefuPopup_ViewBinding implements Unbinder {
  private KefuPopup target;

  /**
   * These four references exist only so unbind can remove the click listeners set on them.
   */
  private View wxView;

  private View telView;

  private View tel2View;

  private View closeView;

  @UiThread
  public KefuPopup_ViewBinding(KefuPopup target) {
    // The popup is its own view root, so the same object is target and search source.
    this(target, target);
  }

  @UiThread
  public KefuPopup_ViewBinding(KefuPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    wxView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap copies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onViewClicked'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    telView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel2, "field 'tvTel2' and method 'onViewClicked'");
    target.tvTel2 = Utils.castView(view, R.id.tv_tel2, "field 'tvTel2'", TextView.class);
    tel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_cancel and tv_copy are looked up and cast without a listener, because onViewClicked does
    // not list them.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivKefuQr = Utils.findRequiredViewAsType(source, R.id.iv_kefu_qr, "field 'ivKefuQr'", ImageView.class);
  }

  @Override
  public void unbind() {
    KefuPopup target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWx = null;
    target.tvTel = null;
    target.tvTel2 = null;
    target.tvCancel = null;
    target.tvCopy = null;
    target.ivWeixin = null;
    target.ivClose = null;
    target.ivKefuQr = null;

    // Listeners are cleared so the views no longer hold a reference back to the popup.
    wxView.setOnClickListener(null);
    wxView = null;
    telView.setOnClickListener(null);
    telView = null;
    tel2View.setOnClickListener(null);
    tel2View = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
