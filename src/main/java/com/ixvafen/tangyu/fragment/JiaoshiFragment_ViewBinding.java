/*
 * Binds JiaoshiFragment's two view fields. The constructor finds each view by id in the given root
 * and writes it into the fragment; findRequiredViewAsType throws if a view is absent or of the
 * wrong type. unbind() clears both fields and drops the target.
 */
package com.ixvafen.tangyu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvafen.tangyu.R;

public class JiaoshiFragment_ViewBinding implements Unbinder {
    private JiaoshiFragment target;

    public JiaoshiFragment_ViewBinding(JiaoshiFragment target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        JiaoshiFragment target = this.target;
        // The target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.smartLayout = null;
    }
}
