/*
 * Connects the views of ShoucangTeacherListActivity's layout to its fields and routes clicks on
 * the back and search views to onViewClicked. The super call binds the parent's views before this
 * class binds its own. Each required lookup throws if its id is missing, naming the field in the
 * message. unbind clears these fields and listeners, then the parent's bindings, and may run only
 * once.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.MyRecycleViewActivity_ViewBinding;

public class ShoucangTeacherListActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
  private ShoucangTeacherListActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields are nulled.
   */
  private View ivFanhuiView;

  private View tvSearchView;

  public ShoucangTeacherListActivity_ViewBinding(ShoucangTeacherListActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShoucangTeacherListActivity_ViewBinding(final ShoucangTeacherListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    ivFanhuiView = view;
    // Debouncing drops quick repeat clicks, so one tap leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTeacherName = Utils.findRequiredViewAsType(source, R.id.et_teacher_name, "field 'etTeacherName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShoucangTeacherListActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFanhui = null;
    target.etTeacherName = null;
    target.tvSearch = null;
    target.smartLayout = null;

    ivFanhuiView.setOnClickListener(null);
    ivFanhuiView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    super.unbind();
  }
}
