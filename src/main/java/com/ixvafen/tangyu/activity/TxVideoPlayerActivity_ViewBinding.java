/*
 * Binds the video screen's title text, back button and top bar from a source view into
 * TxVideoPlayerActivity, and routes debounced back-button clicks to onViewClicked(). unbind clears
 * those three fields and the listener, and throws if it is called a second time.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class TxVideoPlayerActivity_ViewBinding implements Unbinder {
  private TxVideoPlayerActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View view7f0901d3;

  public TxVideoPlayerActivity_ViewBinding(TxVideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TxVideoPlayerActivity_ViewBinding(final TxVideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws IllegalStateException if source contains no view with the back button's id.
    view = Utils.findRequiredView(source, R.id.iv_fanhui_pre, "field 'ivFanhuiPre' and method 'onViewClicked'");
    target.ivFanhuiPre = Utils.castView(view, R.id.iv_fanhui_pre, "field 'ivFanhuiPre'", ImageView.class);
    view7f0901d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TxVideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivFanhuiPre = null;
    target.rlTop = null;

    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
  }
}
