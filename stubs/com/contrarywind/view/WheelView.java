// Stand-in for contrarywind WheelView: a picker over a WheelAdapter, built on the framework's NumberPicker.
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends FrameLayout {
    private final NumberPicker picker;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Only the user's scrolling reports a pick; setters never do.
        picker.setOnValueChangedListener((p, oldIndex, index) -> {
            if (listener != null) listener.onItemSelected(index);
        });
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        refresh();
    }

    /** Re-reads the adapter, then selects index, clamped to the items. */
    public void setCurrentItem(int index) {
        refresh();
        picker.setValue(Math.max(0, Math.min(index, picker.getMaxValue())));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        picker.setWrapSelectorWheel(cyclic);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setTextColorCenter(int color) {
        if (Build.VERSION.SDK_INT >= 29) picker.setTextColor(color);
    }

    /** Size in dp, as the library takes it. */
    public void setTextSize(float size) {
        if (Build.VERSION.SDK_INT >= 29) picker.setTextSize(size * getResources().getDisplayMetrics().density);
    }

    public void setDividerWidth(int width) {
        if (Build.VERSION.SDK_INT >= 29) picker.setSelectionDividerHeight(width);
    }

    /** The picker's divider takes the theme's colour: nothing to set. */
    public void setDividerColor(int color) {
    }

    /** The picker shows a fixed number of rows: nothing to set. */
    public void setItemsVisibleCount(int count) {
    }

    public void setTextXOffset(int offset) {
    }

    public void setTotalScrollY(float y) {
    }

    public void setLineSpacingMultiplier(float multiplier) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refresh();
    }

    /** Shows the adapter's current items, keeping the selection inside them. */
    private void refresh() {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] items = new String[Math.max(count, 1)];
        items[0] = "";
        for (int i = 0; i < count; i++) items[i] = String.valueOf(adapter.getItem(i));
        int index = Math.min(picker.getValue(), items.length - 1);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(items.length - 1);
        picker.setDisplayedValues(items);
        picker.setValue(index);
        picker.setWrapSelectorWheel(cyclic);
    }
}
