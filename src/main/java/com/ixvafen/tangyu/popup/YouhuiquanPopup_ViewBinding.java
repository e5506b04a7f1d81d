/*
 * Binds YouhuiquanPopup's recycle_view and iv_close into its fields and sends debounced clicks on
 * iv_close to onViewClicked, which takes no arguments. unbind nulls both fields, removes the close
 * listener kept in closeClickView, and throws if it is called a second time.
 */
package com.ixvafen.tangyu.popup;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class YouhuiquanPopup_ViewBinding implements Unbinder {
  private YouhuiquanPopup target;

  private View closeClickView;

  public YouhuiquanPopup_ViewBinding(YouhuiquanPopup target) {
    this(target, target);
  }

  public YouhuiquanPopup_ViewBinding(final YouhuiquanPopup target, View source) {
    this.target = target;

    View view;
    // recycle_view needs no listener, so it is looked up and cast in one call.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    YouhuiquanPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.ivClose = null;

    // Removing the listener releases the anonymous class's captured reference to target.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
