/*
 * Feeds a list of month integers to a wheel picker. The count and the items are read straight from
 * the list, and setMonthBeans swaps which list the wheel reads.
 */
package com.ixvafen.tangyu.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class MonthWheelAdapter implements WheelAdapter<Integer> {
    Context context;
    List<Integer> monthBeans;

    public MonthWheelAdapter(Context context, List<Integer> monthBeans) {
        this.context = context;
        this.monthBeans = monthBeans;
    }

    @Override
    public int getItemsCount() {
        return monthBeans.size();
    }

    @Override
    public Integer getItem(int index) {
        return monthBeans.get(index);
    }

    @Override
    public int indexOf(Integer o) {
        return 0;
    }

    /**
     * Only the reference is replaced. The wheel sees the new months the next time it asks for the
     * count or an item.
     */
    public void setMonthBeans(List<Integer> monthBeans){
        this.monthBeans = monthBeans;
    }
}
