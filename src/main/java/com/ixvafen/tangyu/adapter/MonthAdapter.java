/*
 * Binds each MonthBean to a month cell that shows the month number followed by 月. Only the bean's
 * isChecked flag decides the look, so the caller selects a month by setting isChecked on the beans
 * and refreshing.
 */
package com.ixvafen.tangyu.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.MonthBean;

public class MonthAdapter extends BaseQuickAdapter<MonthBean, BaseViewHolder> {
    public MonthAdapter() {
        super(R.layout.ui_rili_month_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthBean item) {
        helper.setText(R.id.tv_month,item.month+"月");
        // Both branches set the background and the text color, so a recycled cell drops the
        // checked style of an earlier month. Resource 0 clears the background.
        if(item.isChecked){
            helper.setBackgroundResource(R.id.tv_month,R.drawable.radius_solid_rili_month_5);
            helper.setTextColor(R.id.tv_month, Color.parseColor("#7D00D8"));
        }else {
            helper.setBackgroundResource(R.id.tv_month,0);
            helper.setTextColor(R.id.tv_month, Color.parseColor("#000000"));
        }
    }
}
