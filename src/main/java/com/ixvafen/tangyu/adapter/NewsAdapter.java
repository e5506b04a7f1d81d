/*
 * Shows each NewBean's content text in a message row, using the same row layout as
 * YaoqingNoticeAdapter.
 */
package com.ixvafen.tangyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.NewBean;

public class NewsAdapter extends BaseQuickAdapter<NewBean,BaseViewHolder> {

    public NewsAdapter() {
        super(R.layout.ui_activity_wode_xiaoxi_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewBean item) {
        helper.setText(R.id.tv_content,item.content);
    }
}
