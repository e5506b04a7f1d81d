/*
 * Binds the fragment's required RecyclerView to recyclerView; unbind clears the field and throws
 * if called twice.
 */
package com.ixvafen.tangyu.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class MyRecycleViewFragment_ViewBinding implements Unbinder {
    private MyRecycleViewFragment target;

    public MyRecycleViewFragment_ViewBinding(MyRecycleViewFragment target, View source) {
        this.target = target;
        // Binding fails right away when the layout lacks recycle_view or it is not a RecyclerView,
        // rather than leaving the field null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyRecycleViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
