/*
 * Connects a PingyuPopup to its layout. The close image is stored and its taps go to the
 * no-argument onViewClicked, while the content text view is only stored. unbind nulls both fields,
 * removes the close listener, and throws if called a second time.
 */
package com.ixvafen.tangyu.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class PingyuPopup_ViewBinding implements Unbinder {
  private PingyuPopup target;

  /**
   * Kept only so unbind can remove the close image's listener.
   */
  private View view7f0901cd;

  @UiThread
  public PingyuPopup_ViewBinding(PingyuPopup target) {
    this(target, target);
  }

  @UiThread
  public PingyuPopup_ViewBinding(final PingyuPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Stored without a listener; the popup fills its text right after binding.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingyuPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvContent = null;

    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
  }
}
