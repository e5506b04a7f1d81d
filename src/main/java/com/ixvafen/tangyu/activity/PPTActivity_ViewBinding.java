/*
 * Connects PPTActivity's three view fields to views found by id under a root view, and sends taps
 * on the back image to onViewClicked. unbind reverses both, and the binding cannot be used after
 * that.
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
 * Binds the back button, title and web view. Only the back button has a listener.
 */
public class PPTActivity_ViewBinding implements Unbinder {
  private PPTActivity target;

  /**
   * Holds the back view so that unbind can remove the listener it set there.
   */
  private View view7f0901d2;

  public PPTActivity_ViewBinding(PPTActivity target) {
    // Starts the search from the activity window's decor view, so the content layout must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PPTActivity_ViewBinding(final PPTActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PPTActivity target = this.target;
    // target is cleared next, so a second unbind throws here instead of running on fields already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFanhui = null;
    target.tvTitle = null;
    target.webView = null;

    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
  }
}
