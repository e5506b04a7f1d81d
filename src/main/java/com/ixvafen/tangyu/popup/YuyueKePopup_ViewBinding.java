/*
 * Binds the popup's views by id under a source view, writes each into the matching popup field,
 * and sends clicks on six of them to the popup's single onViewClicked handler through debouncing
 * listeners. The binding keeps its own references to those six clickable views so unbind can later
 * remove their listeners. tvDanciTime, llDuociContent, tvJutiTime and tvTeacherName are bound as
 * fields only and get no listener. unbind can succeed once; a second call throws
 * IllegalStateException.
 */
package com.ixvafen.tangyu.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class YuyueKePopup_ViewBinding implements Unbinder {
    private YuyueKePopup target;
    /**
     * The six views with click listeners are held here only so unbind can set their listeners back
     * to null.
     */
    private View danciClick;
    private View duociClick;
    private View duociTimeOneClick;
    private View duociTimeTwoClick;
    private View cancelClick;
    private View confirmClick;

    public YuyueKePopup_ViewBinding(YuyueKePopup yuyueKePopup) {
        // Uses the popup itself as the root that every id is searched under, so this form only
        // works when the popup's own hierarchy holds all the ids.
        this(yuyueKePopup, yuyueKePopup);
    }

    public YuyueKePopup_ViewBinding(final YuyueKePopup target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source. The description string names
        // the field and handler and is used only in that error message.
        view = Utils.findRequiredView(source, R.id.tv_danci, "field 'tvDanci' and method 'onViewClicked'");
        target.tvDanci = Utils.castView(view, R.id.tv_danci, "field 'tvDanci'", TextView.class);
        danciClick = view;
        // The debouncing listener ignores rapid repeat clicks, so one tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six clickable views share this one handler, so the popup must tell them
                // apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_duoci, "field 'tvDuoci' and method 'onViewClicked'");
        target.tvDuoci = Utils.castView(view, R.id.tv_duoci, "field 'tvDuoci'", TextView.class);
        duociClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is bound without a click listener, so it has no tracking field and unbind only
        // nulls the popup's field.
        target.tvDanciTime = Utils.findRequiredViewAsType(source, R.id.tv_danci_time, "field 'tvDanciTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_duoci_time_one, "field 'tvDuociTimeOne' and method 'onViewClicked'");
        target.tvDuociTimeOne = Utils.castView(view, R.id.tv_duoci_time_one, "field 'tvDuociTimeOne'", TextView.class);
        duociTimeOneClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_duoci_time_two, "field 'tvDuociTimeTwo' and method 'onViewClicked'");
        target.tvDuociTimeTwo = Utils.castView(view, R.id.tv_duoci_time_two, "field 'tvDuociTimeTwo'", TextView.class);
        duociTimeTwoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llDuociContent = Utils.findRequiredViewAsType(source, R.id.ll_duoci_content, "field 'llDuociContent'", LinearLayout.class);
        target.tvJutiTime = Utils.findRequiredViewAsType(source, R.id.tv_juti_time, "field 'tvJutiTime'", TextView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YuyueKePopup target = this.target;
        // The binding is single-use: after a successful unbind target is null, so any later call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest of the teardown is what makes a repeated unbind hit the
        // guard above.
        this.target = null;

        target.tvDanci = null;
        target.tvDuoci = null;
        target.tvDanciTime = null;
        target.tvDuociTimeOne = null;
        target.tvDuociTimeTwo = null;
        target.llDuociContent = null;
        target.tvJutiTime = null;
        target.tvTeacherName = null;
        target.tvCancel = null;
        target.tvConfirm = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // listeners that capture the popup.
        danciClick.setOnClickListener(null);
        danciClick = null;
        duociClick.setOnClickListener(null);
        duociClick = null;
        duociTimeOneClick.setOnClickListener(null);
        duociTimeOneClick = null;
        duociTimeTwoClick.setOnClickListener(null);
        duociTimeTwoClick = null;
        cancelClick.setOnClickListener(null);
        cancelClick = null;
        confirmClick.setOnClickListener(null);
        confirmClick = null;
    }
}
