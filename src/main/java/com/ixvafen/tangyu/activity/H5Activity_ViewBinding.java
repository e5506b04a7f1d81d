/*
 * Connects H5Activity's back button, title, loading text and WebView to its fields. A back click
 * calls the no-argument onViewClicked(). unbind() nulls the four fields, removes the one listener
 * and may run only once.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

/**
 * Binds the back button, title, loading line and web view. Only the back button has a listener.
 */
public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  /**
   * The back button view, kept so unbind() can take its listener off.
   */
  private View view7f0901d2;

  public H5Activity_ViewBinding(H5Activity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    // A missing id or a different view type here throws during construction.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    H5Activity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFanhui = null;
    target.tvTitle = null;
    target.tvLoading = null;
    target.webView = null;

    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
  }
}
