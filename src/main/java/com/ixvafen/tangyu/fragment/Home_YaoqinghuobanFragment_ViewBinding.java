/*
 * Connects the layout's views to the partner-invite fragment's fields and routes clicks on the
 * search text to onViewClicked. The constructor does the lookups, and unbind undoes them.
 */
package com.ixvafen.tangyu.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvafen.tangyu.R;

public class Home_YaoqinghuobanFragment_ViewBinding implements Unbinder {
  private Home_YaoqinghuobanFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view after the target's fields are
   * nulled.
   */
  private View tvSousouClickView;

  public Home_YaoqinghuobanFragment_ViewBinding(Home_YaoqinghuobanFragment target, View source) {
    this.target = target;

    target.etTeacherName = Utils.findRequiredViewAsType(source, R.id.et_teacher_name, "field 'etTeacherName'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sousou, "field 'tvSousou' and method 'onViewClicked'");
    target.tvSousou = Utils.castView(view, R.id.tv_sousou, "field 'tvSousou'", TextView.class);
    tvSousouClickView = view;
    // The debouncing listener drops rapid repeat taps, so one tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Home_YaoqinghuobanFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTeacherName = null;
    target.recycleView = null;
    target.smartLayout = null;
    target.tvSousou = null;

    tvSousouClickView.setOnClickListener(null);
    tvSousouClickView = null;
  }
}
