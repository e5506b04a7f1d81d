/*
 * Connects a PingjiaPopup to its layout. Five clickable views (close, three grade buttons,
 * confirm) are found, cast and stored in the popup's public fields. Each gets a listener that
 * calls onBindClick with the tapped view, while the comment EditText is only stored. unbind clears
 * all six fields and the five listeners, and may be called only once.
 */
package com.ixvafen.tangyu.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class PingjiaPopup_ViewBinding implements Unbinder {
  private PingjiaPopup target;

  /**
   * Five saved views, one per clickable id in binding order, so unbind can remove each listener.
   * The EditText has no entry because it takes no click.
   */
  private View view7f0901cd;

  private View view7f090604;

  private View view7f0905c3;

  private View view7f0906d6;

  private View view7f090654;

  @UiThread
  public PingjiaPopup_ViewBinding(PingjiaPopup target) {
    // The popup itself serves as the source, so it must already contain its inflated layout.
    this(target, target);
  }

  @UiThread
  public PingjiaPopup_ViewBinding(final PingjiaPopup target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing, with a message naming the field and onBindClick. A
    // layout that drops one of these views therefore fails at bind time rather than on a later
    // click.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onBindClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_haoping, "field 'tvHaoping' and method 'onBindClick'");
    target.tvHaoping = Utils.castView(view, R.id.tv_haoping, "field 'tvHaoping'", TextView.class);
    view7f090604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chaping, "field 'tvChaping' and method 'onBindClick'");
    target.tvChaping = Utils.castView(view, R.id.tv_chaping, "field 'tvChaping'", TextView.class);
    view7f0905c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yiban, "field 'tvYiban' and method 'onBindClick'");
    target.tvYiban = Utils.castView(view, R.id.tv_yiban, "field 'tvYiban'", TextView.class);
    view7f0906d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Found and cast in one step, since no listener is attached to it.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onBindClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view7f090654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PingjiaPopup target = this.target;
    // Clearing target before anything else makes any later call see null and throw, instead of
    // touching released views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvHaoping = null;
    target.tvChaping = null;
    target.tvYiban = null;
    target.etContent = null;
    target.tvOk = null;

    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
    view7f090604.setOnClickListener(null);
    view7f090604 = null;
    view7f0905c3.setOnClickListener(null);
    view7f0905c3 = null;
    view7f0906d6.setOnClickListener(null);
    view7f0906d6 = null;
    view7f090654.setOnClickListener(null);
    view7f090654 = null;
  }
}
