/*
 * Binds the tab bar and pager of Home_FaxianParentFragment by id and clears them on unbind. The
 * constructor throws if either view is missing or of the wrong type. unbind nulls target first, so
 * a second call throws.
 */
package com.ixvafen.tangyu.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.tangyu.R;

public class Home_FaxianParentFragment_ViewBinding implements Unbinder {
  private Home_FaxianParentFragment target;

  /**
   * source must be the root of the inflated layout, because both ids are looked up under it.
   */
  public Home_FaxianParentFragment_ViewBinding(Home_FaxianParentFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Home_FaxianParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
