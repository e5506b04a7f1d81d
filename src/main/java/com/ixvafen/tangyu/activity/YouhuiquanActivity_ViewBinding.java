/*
 * Binds a coupon screen's views to the fields of its activity and sends back-icon clicks to the
 * activity's onViewClicked. unbind() clears those fields and the click listener again.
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

public class YouhuiquanActivity_ViewBinding implements Unbinder {
  private YouhuiquanActivity target;

  private View ivFanhuiView;

  /**
   * Uses the window's decor view as the root, so views can be looked up before any other root
   * exists.
   */
  public YouhuiquanActivity_ViewBinding(YouhuiquanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YouhuiquanActivity_ViewBinding(final YouhuiquanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the quoted description in its message, if the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    // Kept so unbind() can take the click listener off the same view.
    ivFanhuiView = view;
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
    YouhuiquanActivity target = this.target;
    // A second unbind() call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFanhui = null;
    target.tabLayout = null;
    target.viewPager = null;

    ivFanhuiView.setOnClickListener(null);
    ivFanhuiView = null;
  }
}
