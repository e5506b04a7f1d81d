/*
 * Supplies the wheel picker with integer items read straight from a list, which setDayBeans can
 * replace.
 */
package com.ixvafen.tangyu.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class DayWheelAdapter implements WheelAdapter<Integer>{
    List<Integer> dayBeans;
    Context context;


    public DayWheelAdapter(Context context,List<Integer> dayBeans) {
        this.context = context;
        this.dayBeans = dayBeans;
    }

    public void setDayBeans(List<Integer> dayBeans) {
        this.dayBeans = dayBeans;
    }

    /**
     * Count and item are read from the current list on every call, so replacing it changes what
     * the wheel shows the next time it queries; a null list throws here.
     */
    @Override
    public int getItemsCount() {
        return dayBeans.size();
    }

    @Override
    public Integer getItem(int index) {
        return dayBeans.get(index);
    }

    @Override
    public int indexOf(Integer o) {
        return 0;
    }
}
