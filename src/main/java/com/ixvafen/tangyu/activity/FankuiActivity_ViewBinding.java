/*
 * Connects FankuiActivity's layout views to its fields and sends clicks on back, add and confirm
 * to onViewClicked(View), which tells them apart by view id. The views must already exist under
 * source when the constructor runs. unbind() clears the fields and listeners and may run only
 * once.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

/**
 * Binds FankuiActivity's text, picture list and its three click targets; tv_add has no field, so
 * only the view kept here lets unbind() detach it.
 */
public class FankuiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which uses that as its once-only check.
   */
  private FankuiActivity target;

  /**
   * Each kept view lets unbind() take its listener off again.
   */
  private View ivFanhuiView;

  private View tvAddView;

  private View tvConfirmView;

  public FankuiActivity_ViewBinding(FankuiActivity target) {
    // Searches the whole window from the decor view down.
    this(target, target.getWindow().getDecorView());
  }

  public FankuiActivity_ViewBinding(final FankuiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in source, with this text naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    ivFanhuiView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FankuiActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFanhui = null;
    target.etContent = null;
    target.recycleView = null;
    target.tvConfirm = null;

    // Clearing the listeners drops the activity reference each of them holds.
    ivFanhuiView.setOnClickListener(null);
    ivFanhuiView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
