/*
 * Binds StartActivity's llQidong field to the ll_qidong view, looked up from the decor view unless
 * a root is given, and throws if that view is missing. unbind nulls the field; a second unbind
 * throws IllegalStateException.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    target.llQidong = Utils.findRequiredViewAsType(source, R.id.ll_qidong, "field 'llQidong'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llQidong = null;
  }
}
