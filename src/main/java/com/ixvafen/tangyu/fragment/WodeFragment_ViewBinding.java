/*
 * Binds views from a fragment layout to the fields of a WodeFragment and sends clicks on fourteen
 * of them to its single onViewClicked handler. The constructor looks up each view by id in the
 * given root, casts it to the declared widget type and stores it on the target. It also keeps a
 * private reference to every view that got a listener. unbind() reverses this by clearing the
 * target's view fields and detaching those listeners, and it may run only once per instance.
 */
package com.ixvafen.tangyu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvafen.tangyu.R;

/**
 * Holds the bound fragment from construction until unbind(); a null target marks this binding as
 * already released.
 */
public class WodeFragment_ViewBinding implements Unbinder {
  private WodeFragment target;

  /**
   * This field and the ones below keep each view that got a click listener. unbind() nulls the
   * target's fields before it detaches listeners, so it needs its own references to reach those
   * views.
   */
  private View view7f0901e7;

  private View view7f090295;

  private View view7f0902f3;

  private View view7f0902ee;

  private View view7f0902ca;

  private View view7f0902c9;

  private View view7f0902f4;

  private View view7f0905dd;

  private View view7f0906d8;

  private View view7f0902eb;

  private View view7f0902f1;

  private View view7f0902cc;

  private View view7f0902a4;

  private View view7f090299;

  /**
   * The source hierarchy must contain every id used here. Fields are assigned one at a time in
   * order, so a failed lookup throws and leaves the target partly bound.
   */
  public WodeFragment_ViewBinding(WodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error. castView then checks that the view really is an ImageView before
    // storing it.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view7f0901e7 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. The anonymous class captures the
    // constructor's target parameter, not this.target, so clicks keep reaching the fragment until
    // the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every bound view calls this same method with itself as the argument, so the clicked view
        // is all the handler has to tell the rows apart.
        target.onViewClicked(clickedView);
      }
    });
    // Views bound only by type get a field and no listener, so they need no separate reference for
    // unbind().
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvDaishagnkeNum = Utils.findRequiredViewAsType(source, R.id.tv_daishagnke_num, "field 'tvDaishagnkeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_daishangke, "field 'llDaishangke' and method 'onViewClicked'");
    target.llDaishangke = Utils.castView(view, R.id.ll_daishangke, "field 'llDaishangke'", LinearLayout.class);
    view7f090295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvYiwankeNum = Utils.findRequiredViewAsType(source, R.id.tv_yiwanke_num, "field 'tvYiwankeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yishangke, "field 'llYishangke' and method 'onViewClicked'");
    target.llYishangke = Utils.castView(view, R.id.ll_yishangke, "field 'llYishangke'", LinearLayout.class);
    view7f0902f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivXiaoxi = Utils.findRequiredViewAsType(source, R.id.iv_xiaoxi, "field 'ivXiaoxi'", ImageView.class);
    target.tvXiaoxi = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxi, "field 'tvXiaoxi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xiaoxi, "field 'llXiaoxi' and method 'onViewClicked'");
    target.llXiaoxi = Utils.castView(view, R.id.ll_xiaoxi, "field 'llXiaoxi'", LinearLayout.class);
    view7f0902ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivShezhi = Utils.findRequiredViewAsType(source, R.id.iv_shezhi, "field 'ivShezhi'", ImageView.class);
    target.tvShezhi = Utils.findRequiredViewAsType(source, R.id.tv_shezhi, "field 'tvShezhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shezhi, "field 'llShezhi' and method 'onViewClicked'");
    target.llShezhi = Utils.castView(view, R.id.ll_shezhi, "field 'llShezhi'", LinearLayout.class);
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvShengyukeshiNum = Utils.findRequiredViewAsType(source, R.id.tv_shengyukeshi_num, "field 'tvShengyukeshiNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shengyukeshi, "field 'llShengyukeshi' and method 'onViewClicked'");
    target.llShengyukeshi = Utils.castView(view, R.id.ll_shengyukeshi, "field 'llShengyukeshi'", LinearLayout.class);
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvYouhuiquanNum = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan_num, "field 'tvYouhuiquanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_youhuiquan, "field 'llYouhuiquan' and method 'onViewClicked'");
    target.llYouhuiquan = Utils.castView(view, R.id.ll_youhuiquan, "field 'llYouhuiquan'", LinearLayout.class);
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Unlike the other click targets, which are LinearLayout rows or the head image, these two are
    // TextViews that take clicks directly.
    view = Utils.findRequiredView(source, R.id.tv_daizhifu, "field 'tvDaizhifu' and method 'onViewClicked'");
    target.tvDaizhifu = Utils.castView(view, R.id.tv_daizhifu, "field 'tvDaizhifu'", TextView.class);
    view7f0905dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yizhifu, "field 'tvYizhifu' and method 'onViewClicked'");
    target.tvYizhifu = Utils.castView(view, R.id.tv_yizhifu, "field 'tvYizhifu'", TextView.class);
    view7f0906d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tvDengji'", TextView.class);
    target.tvHuiyuan = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan, "field 'tvHuiyuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaoqinghaoyou, "field 'llYaoqinghaoyou' and method 'onViewClicked'");
    target.llYaoqinghaoyou = Utils.castView(view, R.id.ll_yaoqinghaoyou, "field 'llYaoqinghaoyou'", LinearLayout.class);
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // The cast checks that the widget at smartLayout is a SmartRefreshLayout, so a layout mismatch
    // throws here rather than failing later when the fragment uses it.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.ivShoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
    target.tvShoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "field 'llShoucang' and method 'onViewClicked'");
    target.llShoucang = Utils.castView(view, R.id.ll_shoucang, "field 'llShoucang'", LinearLayout.class);
    view7f0902cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onViewClicked'");
    target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivFankui = Utils.findRequiredViewAsType(source, R.id.iv_fankui, "field 'ivFankui'", ImageView.class);
    target.tvFankui = Utils.findRequiredViewAsType(source, R.id.tv_fankui, "field 'tvFankui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fankui, "field 'llFankui' and method 'onViewClicked'");
    target.llFankui = Utils.castView(view, R.id.ll_fankui, "field 'llFankui'", LinearLayout.class);
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Call once, when the fragment's view is torn down. Afterwards the target holds no views and no
   * view holds a listener that points back at it, which lets the old hierarchy be
   * garbage-collected.
   */
  @Override
  public void unbind() {
    WodeFragment target = this.target;
    // A second call finds the target already null and throws, so unbinding twice is reported
    // instead of silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so the guard above trips on any later call.
    this.target = null;

    // With these nulled, any use of a view field after unbind fails fast with a
    // NullPointerException instead of touching a detached view.
    target.ivHead = null;
    target.tvLevel = null;
    target.tvDaishagnkeNum = null;
    target.llDaishangke = null;
    target.tvYiwankeNum = null;
    target.llYishangke = null;
    target.ivXiaoxi = null;
    target.tvXiaoxi = null;
    target.llXiaoxi = null;
    target.ivShezhi = null;
    target.tvShezhi = null;
    target.llShezhi = null;
    target.tvShengyukeshiNum = null;
    target.llShengyukeshi = null;
    target.tvYouhuiquanNum = null;
    target.llYouhuiquan = null;
    target.tvDaizhifu = null;
    target.tvYizhifu = null;
    target.tvDengji = null;
    target.tvHuiyuan = null;
    target.llVip = null;
    target.llYaoqinghaoyou = null;
    target.ivTag = null;
    target.tvNickname = null;
    target.smartLayout = null;
    target.ivShoucang = null;
    target.tvShoucang = null;
    target.llShoucang = null;
    target.ivKefu = null;
    target.tvKefu = null;
    target.llKefu = null;
    target.ivFankui = null;
    target.tvFankui = null;
    target.llFankui = null;

    // Removing each listener breaks the link from the view to the captured target. The reference
    // is then dropped so this binder holds no views either.
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f0905dd.setOnClickListener(null);
    view7f0905dd = null;
    view7f0906d8.setOnClickListener(null);
    view7f0906d8 = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}
