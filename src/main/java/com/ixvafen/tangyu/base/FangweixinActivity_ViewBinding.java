/*
 * Copies two views of a FangweixinActivity into its rlTop and tvLoading fields and clears them
 * again on unbind, following the ButterKnife Unbinder contract.
 */
package com.ixvafen.tangyu.base;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class FangweixinActivity_ViewBinding implements Unbinder {
    private FangweixinActivity target;

    public FangweixinActivity_ViewBinding(FangweixinActivity target) {
        // Uses the window's decor view as the search root, so both ids are looked up anywhere in
        // the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public FangweixinActivity_ViewBinding(FangweixinActivity target, View source) {
        this.target = target;

        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    }

    @Override
    public void unbind() {
        FangweixinActivity target = this.target;
        // A second unbind throws instead of passing silently, because target is nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTop = null;
        target.tvLoading = null;
    }
}
