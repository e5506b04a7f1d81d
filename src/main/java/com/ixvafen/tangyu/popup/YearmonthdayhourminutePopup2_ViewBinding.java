/*
 * Connects the views of YearmonthdayhourminutePopup2 to its fields and undoes that connection on
 * unbind. The constructor looks up each required view by id inside source, casts it, and stores it
 * on the target. Clicks on the cancel and confirm text views are sent to target.onViewClicked
 * through debouncing listeners. Those two views are also kept in this object so that unbind can
 * detach their listeners after it has nulled every bound field of the target. Each binding can be
 * unbound only once.
 */
package com.ixvafen.tangyu.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.ixvafen.tangyu.R;

public class YearmonthdayhourminutePopup2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is how unbind detects that it has
   * already run.
   */
  private YearmonthdayhourminutePopup2 target;

  private View cancelClickView;

  private View confirmClickView;

  public YearmonthdayhourminutePopup2_ViewBinding(YearmonthdayhourminutePopup2 target) {
    // Searches the popup itself for the ids, so its own child views must contain all of them.
    this(target, target);
  }

  public YearmonthdayhourminutePopup2_ViewBinding(final YearmonthdayhourminutePopup2 target,
      View source) {
    this.target = target;

    View view;
    // The text is the description that findRequiredView puts into its error when tv_cancel is
    // absent. A layout without this id therefore fails during binding, not on first use.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The wheels and the date label are required too, but they get no listener, so unbind only has
    // to null their fields.
    target.wheelYear = Utils.findRequiredViewAsType(source, R.id.wheel1, "field 'wheelYear'", WheelView.class);
    target.wheelMonth = Utils.findRequiredViewAsType(source, R.id.wheel2, "field 'wheelMonth'", WheelView.class);
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
    target.wheelDay = Utils.findRequiredViewAsType(source, R.id.wheel3, "field 'wheelDay'", WheelView.class);
    target.wheelHour = Utils.findRequiredViewAsType(source, R.id.wheel4, "field 'wheelHour'", WheelView.class);
    target.wheelMinute = Utils.findRequiredViewAsType(source, R.id.wheel5, "field 'wheelMinute'", WheelView.class);
  }

  @Override
  public void unbind() {
    YearmonthdayhourminutePopup2 target = this.target;
    // Reads and clears target before anything else, so a second unbind fails at this check instead
    // of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.wheelYear = null;
    target.wheelMonth = null;
    target.tvCurrentDate = null;
    target.wheelDay = null;
    target.wheelHour = null;
    target.wheelMinute = null;

    // Removing the listeners drops their captured reference to the popup, so the two views no
    // longer keep it reachable.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
