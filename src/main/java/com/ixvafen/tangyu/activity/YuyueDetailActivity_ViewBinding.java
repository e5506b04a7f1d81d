/*
 * Binds the booking-detail activity's views to its fields and routes five clickable views to the
 * activity's single onViewClicked(View) handler. The two-argument constructor looks up every view
 * in the given root, stores it in the matching target field, and keeps each clickable view in a
 * private field. unbind() later nulls all of those target fields, removes the listeners and drops
 * the kept views. The views must already be inflated when the constructor runs, and unbind may run
 * only once per binding.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.widget.CircleImageView;

public class YuyueDetailActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity, kept so unbind can clear its fields; unbind sets it to null,
   * and that null is what marks the binding as cleared.
   */
  private YuyueDetailActivity target;

  /**
   * Each of the five view fields below holds one clickable view, so unbind can remove its listener
   * without another lookup.
   */
  private View view7f0901d2;

  private View view7f0901e4;

  private View view7f090664;

  private View view7f09064b;

  private View view7f090657;

  @UiThread
  public YuyueDetailActivity_ViewBinding(YuyueDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set; a
    // required view that is not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuyueDetailActivity_ViewBinding(final YuyueDetailActivity target, View source) {
    this.target = target;

    View view;
    // Views that also take clicks are found untyped first, then cast, so the same instance can be
    // stored in the field and get a listener; the description string only feeds the error message.
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    view7f0901d2 = view;
    // The debouncing listener drops clicks that arrive before the main thread has finished
    // handling a previous one, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same handler, which has to tell the views apart by the
        // clicked view it receives.
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivMingjiao = Utils.findRequiredViewAsType(source, R.id.iv_mingjiao, "field 'ivMingjiao'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.ivXing1 = Utils.findRequiredViewAsType(source, R.id.iv_xing1, "field 'ivXing1'", ImageView.class);
    target.ivXing2 = Utils.findRequiredViewAsType(source, R.id.iv_xing2, "field 'ivXing2'", ImageView.class);
    target.ivXing3 = Utils.findRequiredViewAsType(source, R.id.iv_xing3, "field 'ivXing3'", ImageView.class);
    target.ivXing4 = Utils.findRequiredViewAsType(source, R.id.iv_xing4, "field 'ivXing4'", ImageView.class);
    target.ivXing5 = Utils.findRequiredViewAsType(source, R.id.iv_xing5, "field 'ivXing5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_guanzhu, "field 'ivGuanzhu' and method 'onViewClicked'");
    target.ivGuanzhu = Utils.castView(view, R.id.iv_guanzhu, "field 'ivGuanzhu'", ImageView.class);
    view7f0901e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pre_week, "field 'tvPreWeek' and method 'onViewClicked'");
    target.tvPreWeek = Utils.castView(view, R.id.tv_pre_week, "field 'tvPreWeek'", TextView.class);
    view7f090664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_week, "field 'tvNextWeek' and method 'onViewClicked'");
    target.tvNextWeek = Utils.castView(view, R.id.tv_next_week, "field 'tvNextWeek'", TextView.class);
    view7f09064b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycleViewWeek = Utils.findRequiredViewAsType(source, R.id.recycle_view_week, "field 'recycleViewWeek'", RecyclerView.class);
    target.recycleViewTime = Utils.findRequiredViewAsType(source, R.id.recycle_view_time, "field 'recycleViewTime'", RecyclerView.class);
    target.tvJindu = Utils.findRequiredViewAsType(source, R.id.tv_jindu, "field 'tvJindu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_video, "field 'tvOpenVideo' and method 'onViewClicked'");
    target.tvOpenVideo = Utils.castView(view, R.id.tv_open_video, "field 'tvOpenVideo'", TextView.class);
    view7f090657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvKeshibeishu = Utils.findRequiredViewAsType(source, R.id.tv_keshibeishu, "field 'tvKeshibeishu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuyueDetailActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so the binding is marked unbound even if a later
    // step fails.
    this.target = null;

    target.ivFanhui = null;
    target.ivHead = null;
    target.ivMingjiao = null;
    target.tvTeacherName = null;
    target.ivXing1 = null;
    target.ivXing2 = null;
    target.ivXing3 = null;
    target.ivXing4 = null;
    target.ivXing5 = null;
    target.ivGuanzhu = null;
    target.tvJianjie = null;
    target.tvPreWeek = null;
    target.tvNextWeek = null;
    target.recycleViewWeek = null;
    target.recycleViewTime = null;
    target.tvJindu = null;
    target.tvOpenVideo = null;
    target.tvKeshibeishu = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity reachable.
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
    view7f090664.setOnClickListener(null);
    view7f090664 = null;
    view7f09064b.setOnClickListener(null);
    view7f09064b = null;
    view7f090657.setOnClickListener(null);
    view7f090657 = null;
  }
}
