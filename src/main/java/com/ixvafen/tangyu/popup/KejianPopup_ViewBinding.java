/*
 * Wires a KejianPopup to its layout. The constructor looks up the close image and the recycler
 * view inside a source view and stores them in the popup's fields. Taps on the close image go to
 * the popup's onViewClicked, and unbind reverses all of this. The one-argument constructor uses
 * the popup itself as the source, so the popup's layout must already be inflated when it runs.
 */
package com.ixvafen.tangyu.popup;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class KejianPopup_ViewBinding implements Unbinder {
  private KejianPopup target;

  /**
   * Kept only so unbind can later detach the close image's click listener.
   */
  private View view7f0901cd;

  @UiThread
  public KejianPopup_ViewBinding(KejianPopup target) {
    this(target, target);
  }

  @UiThread
  public KejianPopup_ViewBinding(final KejianPopup target, View source) {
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
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KejianPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.recycleView = null;

    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
  }
}
