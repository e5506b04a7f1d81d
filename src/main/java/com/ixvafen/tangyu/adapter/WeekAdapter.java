/*
 * Shows each booking day as a two-line cell, with the weekday on the first line and the date below
 * it, joined by a newline.
 */
package com.ixvafen.tangyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.YuyueWeekBean;

public class WeekAdapter extends BaseQuickAdapter<YuyueWeekBean, BaseViewHolder> {
    public WeekAdapter() {
        super(R.layout.ui_activity_kebiao_week_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, YuyueWeekBean item) {
        helper.setText(R.id.tv_name, item.week + "\n" + item.date);
    }
}
