/*
 * Wires the quiz screen's views into its fields by resource id and attaches click listeners to the
 * two arrows and the submit button. Each listener forwards to onViewClicked. unbind reverses this
 * so the activity and its views can be released.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class CeshiActivity_ViewBinding implements Unbinder {
  private CeshiActivity target;

  private View ivPreView;

  private View ivNextView;

  private View tvTijiaoView;

  /**
   * Uses the window's decor view as the root when searching for the views.
   */
  public CeshiActivity_ViewBinding(CeshiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CeshiActivity_ViewBinding(final CeshiActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, so layout and fields must match.
    target.tvCeshiName = Utils.findRequiredViewAsType(source, R.id.tv_ceshi_name, "field 'tvCeshiName'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_pre, "field 'ivPre' and method 'onViewClicked'");
    target.ivPre = Utils.castView(view, R.id.iv_pre, "field 'ivPre'", ImageView.class);
    // Kept so unbind can remove the listener from this view later.
    ivPreView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onViewClicked'");
    target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    tvTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulls every bound field and removes the three click listeners.
   */
  @Override
  public void unbind() {
    CeshiActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCeshiName = null;
    target.tvNo = null;
    target.viewPager = null;
    target.ivPre = null;
    target.ivNext = null;
    target.tvTijiao = null;

    ivPreView.setOnClickListener(null);
    ivPreView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    tvTijiaoView.setOnClickListener(null);
    tvTijiaoView = null;
  }
}
