/*
 * Feeds a fixed list of year integers to a wheel picker. Unlike MonthWheelAdapter it has no
 * setter, so a different year range needs a new adapter.
 */
package com.ixvafen.tangyu.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class YearWheelAdapter implements WheelAdapter<Integer> {
    Context context;
    List<Integer> yearBeans;

    public YearWheelAdapter(Context context, List<Integer> yearBeans) {
        this.context = context;
        this.yearBeans = yearBeans;
    }

    @Override
    public int getItemsCount() {
        return yearBeans.size();
    }

    @Override
    public Integer getItem(int index) {
        return yearBeans.get(index);
    }

    @Override
    public int indexOf(Integer o) {
        return 0;
    }
}
