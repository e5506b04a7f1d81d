/*
 * Supplies a wheel picker with Integer hour values, serving the item count and items by index
 * straight from a list the caller owns.
 */
package com.ixvafen.tangyu.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class HourWheelAdapter implements WheelAdapter<Integer> {

    Context context;
    List<Integer> hourBeans;

    public HourWheelAdapter(Context context, List<Integer> hourBeans) {
        this.context = context;
        this.hourBeans = hourBeans;
    }

    /**
     * Replaces the backing list by reference. Later count and item queries read the new list.
     */
    public void setHourBeans(List<Integer> hourBeans) {
        this.hourBeans = hourBeans;
    }

    @Override
    public int getItemsCount() {
        return hourBeans.size();
    }

    /**
     * The index must lie within 0..size-1 of the current list.
     */
    @Override
    public Integer getItem(int index) {
        return hourBeans.get(index);
    }

    @Override
    public int indexOf(Integer o) {
        return 0;
    }
}
