/*
 * Connects JifenmingxiActivity's smartLayout and ivFanhui fields to views found under a root view,
 * and routes clicks on ivFanhui to onViewClicked. unbind undoes this work. Because it extends
 * MyRecycleViewActivity_ViewBinding, the superclass bindings are made before these fields and
 * cleared after them.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.MyRecycleViewActivity_ViewBinding;

public class JifenmingxiActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
    private JifenmingxiActivity target;

    /**
     * Keeps the back-arrow view that got a click listener, so unbind can detach it later.
     */
    private View view7f0901d2;

    public JifenmingxiActivity_ViewBinding(JifenmingxiActivity target) {
        // With no root given, the lookup searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public JifenmingxiActivity_ViewBinding(final JifenmingxiActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws with the quoted description if the view is absent or is not a SmartRefreshLayout.
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
        target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
        view7f0901d2 = view;
        // Filters out rapid repeated clicks, so a quick double tap does not call finishActivity
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        JifenmingxiActivity target = this.target;
        // A second unbind fails here, because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartLayout = null;
        target.ivFanhui = null;

        // The listener captures target, so removing it stops the view from keeping the activity
        // reachable.
        view7f0901d2.setOnClickListener(null);
        view7f0901d2 = null;

        // Runs after this class's own fields are cleared.
        super.unbind();
    }
}
