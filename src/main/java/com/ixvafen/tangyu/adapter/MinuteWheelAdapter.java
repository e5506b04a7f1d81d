package com.ixvafen.tangyu.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel adapter over a list of minute values, where each wheel index maps directly to a list
 * position.
 */
public class MinuteWheelAdapter implements WheelAdapter<Integer> {

    Context context;
    List<Integer> dayBeans;

    public MinuteWheelAdapter(Context context, List<Integer> strBeans) {
        this.context = context;
        this.dayBeans = strBeans;
    }

    /**
     * Swaps the backing list reference without notifying the wheel.
     */
    public void setDayBeans(List<Integer> dayBeans) {
        this.dayBeans = dayBeans;
    }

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
