/*
 * Connects a YearmonthdayPopup2 to the views of its layout and later undoes that link. The
 * constructor finds each id under the source view, stores the views in the popup's fields and
 * routes clicks on both buttons to onViewClicked. unbind clears those fields and removes the
 * listeners. The two button views are also kept here so unbind can reach them after the popup's
 * fields are cleared.
 */
package com.ixvafen.tangyu.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.ixvafen.tangyu.R;

public class YearmonthdayPopup2_ViewBinding implements Unbinder {
    private YearmonthdayPopup2 target;

    private View cancelView;
    private View confirmView;

    public YearmonthdayPopup2_ViewBinding(YearmonthdayPopup2 target) {
        // The popup is itself the view under which the layout's ids are searched.
        this(target, target);
    }

    public YearmonthdayPopup2_ViewBinding(final YearmonthdayPopup2 target, View source) {
        this.target = target;

        View view;
        // Fails with the given description if the id is absent, so the layout must contain every
        // view bound here.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        // Clicks that arrive too quickly after one another are dropped before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.wheelYear = Utils.findRequiredViewAsType(source, R.id.wheel1, "field 'wheelYear'", WheelView.class);
        target.wheelMonth = Utils.findRequiredViewAsType(source, R.id.wheel2, "field 'wheelMonth'", WheelView.class);
        target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
        target.wheelDay = Utils.findRequiredViewAsType(source, R.id.wheel3, "field 'wheelDay'", WheelView.class);
    }

    @Override
    public void unbind() {
        YearmonthdayPopup2 target = this.target;
        // A second unbind throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvConfirm = null;
        target.wheelYear = null;
        target.wheelMonth = null;
        target.tvCurrentDate = null;
        target.wheelDay = null;

        // Detaching the listeners drops their captured reference to the popup.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
