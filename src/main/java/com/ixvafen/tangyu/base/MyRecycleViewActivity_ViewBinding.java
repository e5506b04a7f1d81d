/*
 * Binds the recycle_view RecyclerView of a MyRecycleViewActivity to its recyclerView field and
 * releases it on unbind, in the ButterKnife Unbinder style.
 */
package com.ixvafen.tangyu.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class MyRecycleViewActivity_ViewBinding implements Unbinder {
    private MyRecycleViewActivity target;

    public MyRecycleViewActivity_ViewBinding(MyRecycleViewActivity target) {
        // Searches from the window's decor view, covering the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyRecycleViewActivity_ViewBinding(MyRecycleViewActivity target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyRecycleViewActivity target = this.target;
        // Fails on a second unbind because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
