/*
 * Looks up SetActivity's four view fields by id under a root view and wires the back and confirm
 * views to onViewClicked through debounced listeners. unbind sets the fields to null, removes both
 * listeners, and throws if it is called a second time.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

/**
 * Binds SetActivity's two password fields, the back button and the confirm button.
 */
public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Held only so unbind can remove the listeners set on these two views.
   */
  private View ivFanhuiView;

  private View tvConfirmView;

  public SetActivity_ViewBinding(SetActivity target) {
    // Searches from the window's decor view, so the activity layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    ivFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password fields get no listener; they are read only when confirm is tapped.
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // target is set to null on the next line, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFanhui = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.tvConfirm = null;

    ivFanhuiView.setOnClickListener(null);
    ivFanhuiView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
