/*
 * Binds the lesson-history fragment's views. The constructor looks up four views by id in the root
 * view, assigns them to the fragment's fields and attaches a debounced click listener on the month
 * label that calls onViewClicked. unbind clears those fields and the listener. A second call
 * throws, because target is already null.
 */
package com.ixvafen.tangyu.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvafen.tangyu.R;

public class Home_LishikechengFragment_ViewBinding implements Unbinder {
  private Home_LishikechengFragment target;

  /**
   * Keeps the month label so that unbind can remove its click listener.
   */
  private View view7f09063e;

  @UiThread
  public Home_LishikechengFragment_ViewBinding(final Home_LishikechengFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    view7f09063e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycleViewDay = Utils.findRequiredViewAsType(source, R.id.recycle_view_day, "field 'recycleViewDay'", RecyclerView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_LishikechengFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.recycleViewDay = null;
    target.recycleView = null;
    target.smartLayout = null;

    view7f09063e.setOnClickListener(null);
    view7f09063e = null;
  }
}
