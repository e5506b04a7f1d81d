/*
 * Renders one upcoming-lesson tab: an optional checked marker, then date, weekday and time cut
 * from the item's time string, plus the lesson name.
 */
package com.ixvafen.tangyu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.DaishangkeBean;

public class HomeDaishangkeAdapter extends BaseQuickAdapter<DaishangkeBean, BaseViewHolder> {


    public HomeDaishangkeAdapter() {
        super(R.layout.ui_fragment_ke_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaishangkeBean item) {

        // Both branches set the marker's visibility, so a recycled tab does not keep another
        // item's checked state.
        if (item.isChecked) {
            helper.getView(R.id.view_checked).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.view_checked).setVisibility(View.GONE);
        }

        // The time must hold at least three space-separated parts, such as "<date> <weekday>
        // <clock>", where part 0 becomes the date, part 1 the weekday and part 2 the time; fewer
        // parts throw, and a null time throws too.
        helper.setText(R.id.tv_date, item.time.split(" ")[0]);
        helper.setText(R.id.tv_week, item.time.split(" ")[1]);
        helper.setText(R.id.tv_time, item.time.split(" ")[2]);
        helper.setText(R.id.tv_name, item.name);
    }
}
