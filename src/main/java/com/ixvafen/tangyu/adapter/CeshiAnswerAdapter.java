/*
 * Renders one answer option of a test question, showing its content and sort label and switching
 * the checkmark icon, background and label colour on the item's isChecked flag.
 */
package com.ixvafen.tangyu.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.AnswerBean;

public class CeshiAnswerAdapter extends BaseQuickAdapter<AnswerBean, BaseViewHolder> {
    public CeshiAnswerAdapter() {
        super(R.layout.ui_activity_ceshi_item_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerBean item) {
        helper.setText(R.id.tv_name, item.content);
        helper.setText(R.id.tv_option, item.sort);

        // Both branches set the icon, the background and the label colour, so a recycled row never
        // keeps the look of a differently checked answer.
        if (item.isChecked){
            helper.setImageResource(R.id.iv_xuanzhong,R.drawable.yixuan);
            helper.setBackgroundResource(R.id.ll_xuan,R.drawable.radius_solid_theme_yellow_5);
            helper.setTextColor(R.id.tv_option, Color.parseColor("#FFFFFF"));
        }else {
            helper.setBackgroundResource(R.id.ll_xuan,R.drawable.radius_solid_theme_white_5);
            helper.setImageResource(R.id.iv_xuanzhong,R.drawable.weixuan);
            helper.setTextColor(R.id.tv_option, Color.parseColor("#F2EEFD"));
        }

    }
}
