/*
 * Draws one dot per list entry; the entry's value is never shown.
 */
package com.ixvafen.tangyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;

public class DotAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    public DotAdapter() {
        super(R.layout.ui_dot_item);
    }

    /**
     * Nothing is bound, because the item layout alone draws the dot.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
