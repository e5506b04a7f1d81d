/*
 * Lists KejianBean items as numbered, underlined titles, with an extra icon shown only for type
 * "1".
 */
package com.ixvafen.tangyu.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.KejianBean;

public class KejianAdapter extends BaseQuickAdapter<KejianBean, BaseViewHolder> {

    public KejianAdapter() {
        super(R.layout.ui_item_kejian);
    }

    @Override
    protected void convert(BaseViewHolder helper, KejianBean bean) {
        TextView textView = helper.getView(R.id.tv_title);
        // Numbering is the adapter position plus one, so the first row reads "1、<name>". SpanUtils
        // builds the underlined text, and create() sets it on the view.
        SpanUtils.with(textView).append((helper.getAdapterPosition()+1) + "、" + bean.name).setUnderline().create();
        // Both branches set the visibility, so a recycled row never keeps the icon from a previous
        // item.
        if("1".equals(bean.type)){
            helper.getView(R.id.iv_quesheng).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_quesheng).setVisibility(View.GONE);
        }

    }
}
