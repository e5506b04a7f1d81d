/*
 * Supplies a wheel picker with Integer minute values, answering count and item lookups directly
 * from a list the caller supplies, which setMinuteBeans can swap.
 */
package com.ixvafen.tangyu.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class MinuteWheelAdapter implements WheelAdapter<Integer> {

    Context context;
    List<Integer> minuteBeans;

    public MinuteWheelAdapter(Context context, List<Integer> minuteBeans) {
        this.context = context;
        this.minuteBeans = minuteBeans;
    }

    /**
     * Swaps the list by reference, so the wheel sees the new values on its next count or item
     * query.
     */
    public void setMinuteBeans(List<Integer> minuteBeans) {
        this.minuteBeans = minuteBeans;
    }

    @Override
    public int getItemsCount() {
        return minuteBeans.size();
    }

    /**
     * The index must lie within the bounds of the current list.
     */
    @Override
    public Integer getItem(int index) {
        return minuteBeans.get(index);
    }

    @Override
    public int indexOf(Integer o) {
        return 0;
    }
}
