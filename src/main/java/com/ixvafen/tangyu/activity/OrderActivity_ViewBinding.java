/*
 * Binds OrderActivity's back button, tab strip and pager to its fields and sends back-button
 * clicks to onViewClicked; unbind clears them all and works only once.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.tangyu.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View view7f0901d2;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    // The back view is kept here so unbind can still remove its listener after the field on the
    // activity is cleared.
    view7f0901d2 = view;
    // Clicks go through a debouncing listener, so one that comes in quick succession may not reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFanhui = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
  }
}
