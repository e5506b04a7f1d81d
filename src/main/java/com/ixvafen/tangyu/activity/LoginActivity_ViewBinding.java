/*
 * Connects LoginActivity's annotated fields and its click handler to the layout, and releases them
 * in unbind. The constructor looks up eight field views by id and five clickable views. Each
 * clickable view gets a listener that forwards to onViewClicked. The clickable views are stored
 * here so that unbind can detach them. Lookups run in a fixed order, and the first missing id
 * stops binding.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View flGouxuanView;

  private View tvXieyiView;

  private View tvZhuceView;

  private View tvLoginView;

  private View tvFindView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts fields that have no click handler in one step. It
    // fails with the given description if the view is missing or has another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivGouxuan = Utils.findRequiredViewAsType(source, R.id.iv_gouxuan, "field 'ivGouxuan'", ImageView.class);
    // Clickable views are looked up once as View, kept for unbind, then cast to the field type, so
    // the listener and the field share one view.
    view = Utils.findRequiredView(source, R.id.fl_gouxuan, "field 'flGouxuan' and method 'onViewClicked'");
    target.flGouxuan = Utils.castView(view, R.id.fl_gouxuan, "field 'flGouxuan'", FrameLayout.class);
    flGouxuanView = view;
    // Each listener routes through onViewClicked, where the view id picks the branch. The
    // debouncing wrapper collapses clicks that arrive before the main thread has moved on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuce, "field 'tvZhuce' and method 'onViewClicked'");
    target.tvZhuce = Utils.castView(view, R.id.tv_zhuce, "field 'tvZhuce'", TextView.class);
    tvZhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llXieyi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'llXieyi'", LinearLayout.class);
    // tv_find has no field in LoginActivity, so only the listener is set, and the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.tv_find, "method 'onViewClicked'");
    tvFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second call, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.ivGouxuan = null;
    target.flGouxuan = null;
    target.tvXieyi = null;
    target.tvZhuce = null;
    target.tvLogin = null;
    target.llXieyi = null;

    // Detaching the listeners breaks the link from each view back to the activity held by the
    // anonymous listeners.
    flGouxuanView.setOnClickListener(null);
    flGouxuanView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvZhuceView.setOnClickListener(null);
    tvZhuceView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvFindView.setOnClickListener(null);
    tvFindView = null;
  }
}
