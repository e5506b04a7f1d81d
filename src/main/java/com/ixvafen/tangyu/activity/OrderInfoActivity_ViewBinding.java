/*
 * Connects OrderInfoActivity's order detail layout to its fields: status, product, price and
 * count, countdowns, pay type, coupon, points, QR code, payment proof and the bottom action rows.
 * Nine views send clicks to onViewClicked(View), and each one is kept in its own field so unbind()
 * can detach it. A view id missing from source or of the wrong type makes the constructor throw.
 * unbind() nulls all 33 fields, then removes the nine listeners.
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
 * Binds the views of OrderInfoActivity's layout into its fields and routes clicks on nine of
 * them to target.onViewClicked(View); ll_pingzheng has a click but no field. unbind() undoes
 * both and may run only once.
 */
public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which uses that as its once-only check.
   */
  private OrderInfoActivity target;

  /**
   * Each ...ClickView field holds a view with a listener, only for unbind().
   */
  private View ivFanhuiClickView;

  private View tvChongxinShangchuanClickView;

  private View rlPayTypeClickView;

  private View rlYouhuiquanClickView;

  private View tvConfirmClickView;

  private View llCancelClickView;

  private View tvSaveClickView;

  private View ivPayPingzhengClickView;

  /**
   * ll_pingzheng has no activity field, so this field is the only reference to it.
   */
  private View llPingzhengClickView;

  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // The message text tells which field and method the missing view was meant for.
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    ivFanhuiClickView = view;
    // All nine listeners call the same method, so the activity must switch on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views bound without listeners.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
    // The re-upload button gets a field and a click.
    view = Utils.findRequiredView(source, R.id.tv_chongxin_shangchuan, "field 'tvChongxinShangchuan' and method 'onViewClicked'");
    target.tvChongxinShangchuan = Utils.castView(view, R.id.tv_chongxin_shangchuan, "field 'tvChongxinShangchuan'", TextView.class);
    tvChongxinShangchuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    // The pay type row takes clicks; the text inside it is a separate field.
    view = Utils.findRequiredView(source, R.id.rl_pay_type, "field 'rlPayType' and method 'onViewClicked'");
    target.rlPayType = Utils.castView(view, R.id.rl_pay_type, "field 'rlPayType'", RelativeLayout.class);
    rlPayTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The coupon row takes clicks like the pay type row.
    view = Utils.findRequiredView(source, R.id.rl_youhuiquan, "field 'rlYouhuiquan' and method 'onViewClicked'");
    target.rlYouhuiquan = Utils.castView(view, R.id.rl_youhuiquan, "field 'rlYouhuiquan'", RelativeLayout.class);
    rlYouhuiquanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The points row is bound for display only.
    target.rlJifen = Utils.findRequiredViewAsType(source, R.id.rl_jifen, "field 'rlJifen'", RelativeLayout.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    // Bound as a plain View, so no type check is done.
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
    target.tvPingzheng = Utils.findRequiredViewAsType(source, R.id.tv_pingzheng, "field 'tvPingzheng'", TextView.class);
    target.ivPingzheng = Utils.findRequiredViewAsType(source, R.id.iv_pingzheng, "field 'ivPingzheng'", ImageView.class);
    // The confirm button routes to the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    // The cancel row routes to the shared handler.
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onViewClicked'");
    target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    llCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These layout containers are bound for showing and hiding, without listeners.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llDaizhifu = Utils.findRequiredViewAsType(source, R.id.ll_daizhifu, "field 'llDaizhifu'", LinearLayout.class);
    target.llPayPingzheng = Utils.findRequiredViewAsType(source, R.id.ll_pay_pingzheng, "field 'llPayPingzheng'", LinearLayout.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.ivImgPayType = Utils.findRequiredViewAsType(source, R.id.iv_img_pay_type, "field 'ivImgPayType'", ImageView.class);
    target.ivImgYouhuiquan = Utils.findRequiredViewAsType(source, R.id.iv_img_youhuiquan, "field 'ivImgYouhuiquan'", ImageView.class);
    target.llBaocun = Utils.findRequiredViewAsType(source, R.id.ll_baocun, "field 'llBaocun'", LinearLayout.class);
    // Unlike tvDaojishi, this one must be a CountDownTextView or the cast fails.
    target.tvDaojishi2 = Utils.findRequiredViewAsType(source, R.id.tv_daojishi2, "field 'tvDaojishi2'", CountDownTextView.class);
    // The save button routes to the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The payment proof image also takes clicks.
    view = Utils.findRequiredView(source, R.id.iv_pay_pingzheng, "field 'ivPayPingzheng' and method 'onViewClicked'");
    target.ivPayPingzheng = Utils.castView(view, R.id.iv_pay_pingzheng, "field 'ivPayPingzheng'", ImageView.class);
    ivPayPingzhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    // Another plain View, with no type check.
    target.viewLineYouhuijuan = Utils.findRequiredView(source, R.id.view_line_youhuijuan, "field 'viewLineYouhuijuan'");
    // Looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.ll_pingzheng, "method 'onViewClicked'");
    llPingzhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, including the ones with listeners.
    target.ivFanhui = null;
    target.tvStatus = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvJianjie = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvDaojishi = null;
    target.tvChongxinShangchuan = null;
    target.tvPayType = null;
    target.rlPayType = null;
    target.rlYouhuiquan = null;
    target.rlJifen = null;
    target.tvOldPrice = null;
    target.viewLineBottom = null;
    target.ivErweima = null;
    target.tvPingzheng = null;
    target.ivPingzheng = null;
    target.tvConfirm = null;
    target.llPayType = null;
    target.llCancel = null;
    target.llBottom = null;
    target.llDaizhifu = null;
    target.llPayPingzheng = null;
    target.tvJifen = null;
    target.ivImgPayType = null;
    target.ivImgYouhuiquan = null;
    target.llBaocun = null;
    target.tvDaojishi2 = null;
    target.tvSave = null;
    target.ivPayPingzheng = null;
    target.tvYouhuiquan = null;
    target.viewLineYouhuijuan = null;

    // Removing the listeners drops their references to the activity.
    ivFanhuiClickView.setOnClickListener(null);
    ivFanhuiClickView = null;
    tvChongxinShangchuanClickView.setOnClickListener(null);
    tvChongxinShangchuanClickView = null;
    rlPayTypeClickView.setOnClickListener(null);
    rlPayTypeClickView = null;
    rlYouhuiquanClickView.setOnClickListener(null);
    rlYouhuiquanClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
    llCancelClickView.setOnClickListener(null);
    llCancelClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    ivPayPingzhengClickView.setOnClickListener(null);
    ivPayPingzhengClickView = null;
    // The last listener is the one on ll_pingzheng, which has no field in the activity.
    llPingzhengClickView.setOnClickListener(null);
    llPingzhengClickView = null;
  }
}
