/*
 * Renders one day cell of the month calendar with the ui_rili_month_day_item layout. The selected
 * day is highlighted without dots. Any other day shows one dot per kechengNum in a horizontal
 * nested list that is rebuilt on every bind.
 */
package com.ixvafen.tangyu.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.DayBean;

import java.util.ArrayList;
import java.util.List;

public class DayAdapter extends BaseQuickAdapter<DayBean, BaseViewHolder> {
    public DayAdapter() {
        super(R.layout.ui_rili_month_day_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayBean item) {
        helper.setText(R.id.tv_day, item.day + "");

        if (item.isCheked) {
            helper.setBackgroundResource(R.id.tv_day, R.drawable.radius_solid_rili_day_5);
            helper.setTextColor(R.id.tv_day, Color.parseColor("#ffffff"));
            // The selected day shows no dots, also in a recycled cell that showed some.
            helper.getView(R.id.recycle_view_dot).setVisibility(View.GONE);
        } else {
            // Resource 0 clears the selection background left over in a recycled cell.
            helper.setBackgroundResource(R.id.tv_day, 0);
            helper.setTextColor(R.id.tv_day, Color.parseColor("#000000"));

            RecyclerView recycleViewDot = helper.getView(R.id.recycle_view_dot);
            if (item.kechengNum > 0) {
                recycleViewDot.setVisibility(View.VISIBLE);
                // A new layout manager and DotAdapter on every bind keep dots from a previous day
                // out of this cell.
                recycleViewDot.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                DotAdapter dotAdapter = new DotAdapter();
                recycleViewDot.setAdapter(dotAdapter);
                List<String> dots = new ArrayList<>();
                // DotAdapter draws the same dot for every entry, so only the count is used;
                // kechengNum 2 gives entries "0" and "1", which means two dots.
                for (int i = 0; i < item.kechengNum; i++) {
                    dots.add(i + "");
                }
                dotAdapter.setNewInstance(dots);
                dotAdapter.notifyDataSetChanged();
            } else {
                // A count of zero or less hides the dots.
                recycleViewDot.setVisibility(View.GONE);
            }
        }
    }
}
