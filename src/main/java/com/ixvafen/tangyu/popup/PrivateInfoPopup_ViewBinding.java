/*
 * Wires a PrivateInfoPopup to its layout. The constructor finds tv_desc, tv_login and tv_logout
 * under the source view and stores them in the popup's fields. It also sends debounced clicks on
 * the two login views to the popup's onViewClicked, and unbind reverses all of it once.
 */
package com.ixvafen.tangyu.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class PrivateInfoPopup_ViewBinding implements Unbinder{
  private PrivateInfoPopup target;

  private View tvLoginView;
  private View tvLogoutView;

  public PrivateInfoPopup_ViewBinding(PrivateInfoPopup target) {
    // The popup itself is the root searched for the views.
    this(target, target);
  }

  public PrivateInfoPopup_ViewBinding(final PrivateInfoPopup target, View source) {
    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    // Kept so unbind can still detach the click listener after the popup's field is cleared.
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateInfoPopup target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tvLogin = null;
    target.tvLogout = null;

    // Removing the listeners drops each view's reference back to the popup through the anonymous
    // listener.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
