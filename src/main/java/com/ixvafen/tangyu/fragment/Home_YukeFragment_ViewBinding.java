/*
 * Binds the views of the teacher list fragment and sends the clicks from the time row, the search
 * text and the "all" text to the single onViewClicked method, which branches on the view id. The
 * base binding class runs first and handles the views shared by list fragments. Unbind clears this
 * class's fields and listeners first and then calls the base unbind.
 */
package com.ixvafen.tangyu.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.MyRecycleViewFragment_ViewBinding;

public class Home_YukeFragment_ViewBinding extends MyRecycleViewFragment_ViewBinding {
  private Home_YukeFragment target;

  /**
   * These three views are kept so unbind can remove their click listeners after the fragment's
   * fields are nulled.
   */
  private View viewRlTime;

  private View viewTvSearch;

  private View viewTvAll;

  public Home_YukeFragment_ViewBinding(final Home_YukeFragment target, View source) {
    // The base binding runs before this class assigns its own fields, so any field both classes
    // assign keeps the value set here.
    super(target, source);

    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    viewRlTime = view;
    // Each listener passes the clicked view through, so onViewClicked can tell the three sources
    // apart by id; debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTeacherName = Utils.findRequiredViewAsType(source, R.id.et_teacher_name, "field 'etTeacherName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the horizontal refresh layout are looked up by id here as well.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshHorizontal.class);
  }

  @Override
  public void unbind() {
    Home_YukeFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws here before touching the
    // base class.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.rlTime = null;
    target.etTeacherName = null;
    target.tvSearch = null;
    target.recycleView = null;
    target.tvAll = null;
    target.smartLayout = null;

    viewRlTime.setOnClickListener(null);
    viewRlTime = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;

    // The base unbind is called last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
