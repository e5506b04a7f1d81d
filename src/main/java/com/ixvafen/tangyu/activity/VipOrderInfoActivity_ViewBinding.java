/*
 * Binds VipOrderInfoActivity's views into its fields and sends clicks to its one handler. The
 * constructor looks up each required view by id under the source root, casts it to the field's
 * type and stores it in the activity. For each clickable view it also keeps the untyped View here
 * and attaches a listener. unbind() reverses the binding once. It nulls the activity's fields
 * first, then detaches each stored listener, so the binding is usable only between construction
 * and a single unbind() call.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.widget.CountDownTextView;

/**
 * Binds the views of VipOrderInfoActivity's layout into its fields and routes clicks on nine of
 * them to target.onViewClicked(View). unbind() undoes both.
 */
public class VipOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which nulls it and uses that null to reject a
   * second call.
   */
  private VipOrderInfoActivity target;

  /**
   * Each *ClickView field keeps the exact View that got a listener, so unbind() can detach it
   * after the matching activity field has already been nulled.
   */
  private View rlYouhuiquanClickView;

  private View rlPayTypeClickView;

  private View tvSaveClickView;

  private View tvChongxinShangchuanClickView;

  private View ivPayPingzhengClickView;

  /**
   * The only reference to the ll_pingzheng view, since the activity has no field for it and only
   * its clicks are bound.
   */
  private View llPingzhengClickView;

  private View llCancelClickView;

  private View tvConfirmClickView;

  private View ivFanhuiClickView;

  public VipOrderInfoActivity_ViewBinding(VipOrderInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public VipOrderInfoActivity_ViewBinding(final VipOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws with the quoted description if the id is absent from the
    // layout or the view is not of the given class, so a layout change that drops or retypes one
    // of these views fails here rather than later.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.ivImgYouhuiquan = Utils.findRequiredViewAsType(source, R.id.iv_img_youhuiquan, "field 'ivImgYouhuiquan'", ImageView.class);
    // Lookup and cast are split for clickable views so the same View object can be stored typed in
    // the activity and kept untyped here for the listener.
    view = Utils.findRequiredView(source, R.id.rl_youhuiquan, "field 'rlYouhuiquan' and method 'onViewClicked'");
    target.rlYouhuiquan = Utils.castView(view, R.id.rl_youhuiquan, "field 'rlYouhuiquan'", RelativeLayout.class);
    rlYouhuiquanClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onViewClicked(View), which can only tell them apart by
        // view id, so these ids must stay distinct.
        target.onViewClicked(p0);
      }
    });
    // Pay-type text and icon are bound plainly; only their container rl_pay_type below takes
    // clicks.
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.ivImgPayType = Utils.findRequiredViewAsType(source, R.id.iv_img_pay_type, "field 'ivImgPayType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_type, "field 'rlPayType' and method 'onViewClicked'");
    target.rlPayType = Utils.castView(view, R.id.rl_pay_type, "field 'rlPayType'", RelativeLayout.class);
    rlPayTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPingzheng = Utils.findRequiredViewAsType(source, R.id.iv_pingzheng, "field 'ivPingzheng'", ImageView.class);
    target.llDaizhifu = Utils.findRequiredViewAsType(source, R.id.ll_daizhifu, "field 'llDaizhifu'", LinearLayout.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_chongxin_shangchuan, "field 'tvChongxinShangchuan' and method 'onViewClicked'");
    target.tvChongxinShangchuan = Utils.castView(view, R.id.tv_chongxin_shangchuan, "field 'tvChongxinShangchuan'", TextView.class);
    tvChongxinShangchuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_pingzheng, "field 'ivPayPingzheng' and method 'onViewClicked'");
    target.ivPayPingzheng = Utils.castView(view, R.id.iv_pay_pingzheng, "field 'ivPayPingzheng'", ImageView.class);
    ivPayPingzhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only: the description names just the method, and no cast or field
    // assignment follows.
    view = Utils.findRequiredView(source, R.id.ll_pingzheng, "method 'onViewClicked'");
    llPingzhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPayPingzheng = Utils.findRequiredViewAsType(source, R.id.ll_pay_pingzheng, "field 'llPayPingzheng'", LinearLayout.class);
    // Kept as a plain View, so no cast is needed and any view type in the layout is accepted.
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onViewClicked'");
    target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    llCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
    target.tvPingzheng = Utils.findRequiredViewAsType(source, R.id.tv_pingzheng, "field 'tvPingzheng'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    ivFanhuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLineYouhuijuan = Utils.findRequiredView(source, R.id.view_line_youhuijuan, "field 'viewLineYouhuijuan'");
    target.llBaocun = Utils.findRequiredViewAsType(source, R.id.ll_baocun, "field 'llBaocun'", LinearLayout.class);
    // The layout must declare this id with CountDownTextView or a subclass, otherwise the cast
    // check throws.
    target.tvDaojishi2 = Utils.findRequiredViewAsType(source, R.id.tv_daojishi2, "field 'tvDaojishi2'", CountDownTextView.class);
  }

  @Override
  public void unbind() {
    VipOrderInfoActivity target = this.target;
    // A second unbind() fails loudly instead of detaching listeners from views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields read null, so activity code that runs after unbind()
    // must not touch them.
    target.tvStatus = null;
    target.tvDaojishi = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvJianjie = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvYouhuiquan = null;
    target.ivImgYouhuiquan = null;
    target.rlYouhuiquan = null;
    target.tvPayType = null;
    target.ivImgPayType = null;
    target.rlPayType = null;
    target.tvSave = null;
    target.ivPingzheng = null;
    target.llDaizhifu = null;
    target.llPayType = null;
    target.tvChongxinShangchuan = null;
    target.ivPayPingzheng = null;
    target.llPayPingzheng = null;
    target.viewLineBottom = null;
    target.llCancel = null;
    target.tvConfirm = null;
    target.llBottom = null;
    target.ivErweima = null;
    target.tvPingzheng = null;
    target.tvOldPrice = null;
    target.ivFanhui = null;
    target.viewLineYouhuijuan = null;
    target.llBaocun = null;
    target.tvDaojishi2 = null;

    // Each listener holds the activity through the captured final target, so clearing them drops
    // the views' references back to it.
    rlYouhuiquanClickView.setOnClickListener(null);
    rlYouhuiquanClickView = null;
    rlPayTypeClickView.setOnClickListener(null);
    rlPayTypeClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    tvChongxinShangchuanClickView.setOnClickListener(null);
    tvChongxinShangchuanClickView = null;
    ivPayPingzhengClickView.setOnClickListener(null);
    ivPayPingzhengClickView = null;
    llPingzhengClickView.setOnClickListener(null);
    llPingzhengClickView = null;
    llCancelClickView.setOnClickListener(null);
    llCancelClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
    ivFanhuiClickView.setOnClickListener(null);
    ivFanhuiClickView = null;
  }
}
