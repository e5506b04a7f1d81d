/*
 * Wires KeshiDetailActivity's annotated fields and its click handler to views in the layout, and
 * undoes that in unbind. The constructor looks up each view id under a root view and assigns it to
 * the matching field. For the back image and tv_chogzhi, it also installs a listener that calls
 * onViewClicked. Those two views are kept here so that unbind can remove their listeners.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class KeshiDetailActivity_ViewBinding implements Unbinder {
  private KeshiDetailActivity target;

  private View ivMyFanhuiView;

  private View tvChogzhiView;

  public KeshiDetailActivity_ViewBinding(KeshiDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public KeshiDetailActivity_ViewBinding(final KeshiDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout missing
    // any of these views stops binding at once.
    view = Utils.findRequiredView(source, R.id.iv_my_fanhui, "field 'ivMyFanhui' and method 'onViewClicked'");
    target.ivMyFanhui = Utils.castView(view, R.id.iv_my_fanhui, "field 'ivMyFanhui'", ImageView.class);
    ivMyFanhuiView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a very quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvJieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chogzhi, "field 'tvChogzhi' and method 'onViewClicked'");
    target.tvChogzhi = Utils.castView(view, R.id.tv_chogzhi, "field 'tvChogzhi'", TextView.class);
    tvChogzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvJieshao1 = Utils.findRequiredViewAsType(source, R.id.tv_jieshao1, "field 'tvJieshao1'", TextView.class);
  }

  @Override
  public void unbind() {
    KeshiDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyFanhui = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvJianjie = null;
    target.tvPrice = null;
    target.tvJieshao = null;
    target.tvJine = null;
    target.tvChogzhi = null;
    target.tvPrice2 = null;
    target.tvJieshao1 = null;

    // Removing the listeners drops their hold on the activity, which the anonymous classes reach
    // through target.
    ivMyFanhuiView.setOnClickListener(null);
    ivMyFanhuiView = null;
    tvChogzhiView.setOnClickListener(null);
    tvChogzhiView = null;
  }
}
