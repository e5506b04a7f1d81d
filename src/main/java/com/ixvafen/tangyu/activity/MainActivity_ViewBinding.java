/*
 * Connects MainActivity's three bottom tabs, their icons and labels, the content frame and the
 * company name text to its fields. A tap anywhere on a tab's LinearLayout goes to
 * target.onViewClicked(View), which must tell the tabs apart by view id. The icon and label views
 * get no listeners of their own.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

/**
 * Binds the bottom tab bar and the content frame of MainActivity; the three tabs call
 * target.onViewClicked(View). unbind() undoes both and may run only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which uses that as its once-only check.
   */
  private MainActivity target;

  /**
   * The three tab containers are kept so unbind() can remove their listeners.
   */
  private View llTab1ClickView;

  private View llTab2ClickView;

  private View llTab3ClickView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when its id is missing from source, with a message naming the
   * field.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // An icon is bound before its container, but only the container takes clicks.
    target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'ivTab1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab1, "field 'llTab1' and method 'onViewClicked'");
    target.llTab1 = Utils.castView(view, R.id.ll_tab1, "field 'llTab1'", LinearLayout.class);
    llTab1ClickView = view;
    // The debounce drops a second tap that arrives before the first is handled, so a quick double
    // tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'ivTab2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab2, "field 'llTab2' and method 'onViewClicked'");
    target.llTab2 = Utils.castView(view, R.id.ll_tab2, "field 'llTab2'", LinearLayout.class);
    llTab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTab3 = Utils.findRequiredViewAsType(source, R.id.iv_tab3, "field 'ivTab3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab3, "field 'llTab3' and method 'onViewClicked'");
    target.llTab3 = Utils.castView(view, R.id.ll_tab3, "field 'llTab3'", LinearLayout.class);
    llTab3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound for the activity to update and take no clicks here.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that the constructor set.
    target.ivTab1 = null;
    target.llTab1 = null;
    target.ivTab2 = null;
    target.llTab2 = null;
    target.ivTab3 = null;
    target.llTab3 = null;
    target.flContent = null;
    target.rgTab = null;
    target.tvCompanyName = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;

    // Removing the listeners drops their references to the activity.
    llTab1ClickView.setOnClickListener(null);
    llTab1ClickView = null;
    llTab2ClickView.setOnClickListener(null);
    llTab2ClickView = null;
    llTab3ClickView.setOnClickListener(null);
    llTab3ClickView = null;
  }
}
