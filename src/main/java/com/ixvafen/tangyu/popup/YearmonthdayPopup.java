/*
 * Shows a centred popup with year, month and day wheels that start at today's date, and reports
 * the chosen date as a string when confirm is tapped. onCreate binds the views, fills the three
 * lists, gives each list to a wheel adapter and installs selection listeners. The year, month and
 * day fields hold the current choice, are updated by those listeners and are read by
 * onViewClicked. Changing the year or month refills the shared dayList in place, so the day wheel
 * offers only days of the chosen month.
 */
package com.ixvafen.tangyu.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.adapter.DayWheelAdapter;
import com.ixvafen.tangyu.adapter.MonthWheelAdapter;
import com.ixvafen.tangyu.adapter.YearWheelAdapter;
import com.ixvafen.tangyu.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class YearmonthdayPopup extends CenterPopupView {
    public YearmonthdayPopup(Context context) {
        super(context);
    }

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.wheel1)
    WheelView wheelYear;

    @BindView(R.id.wheel2)
    WheelView wheelMonth;

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_yms;
    }

    @BindView(R.id.tv_current_date)
    TextView tvCurrentDate;

    @BindView(R.id.wheel3)
    WheelView wheelDay;

    /**
     * Backing data for the three wheels; index i on a wheel maps to element i here, which every
     * selection listener relies on.
     */
    List<Integer> yearList = new ArrayList<>();
    List<Integer> monthList = new ArrayList<>();
    List<Integer> dayList = new ArrayList<>();

    /**
     * The selected date: starts at today, is changed only by the wheel listeners, and is what
     * confirm reports.
     */
    int year;
    int month;
    int day;

    MonthWheelAdapter monthAdapter;
    DayWheelAdapter dayAdapter;

    MyOnClickListener myOnClickListener;



    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }



    @Override
    protected void onCreate() {
        super.onCreate();
        // Fills the @BindView fields and attaches the click handlers; every view access below
        // needs it to run first.
        ButterKnife.bind(this);

        int currentYear = DateUtil.getYear();
        int currentMonth = DateUtil.getMonth();
        int currentDay = DateUtil.getDay();
        tvCurrentDate.setText(currentYear + "年" + currentMonth + "月" + currentDay + "日");

        year = currentYear;
        // Four years, from two before the current year to one after; with current year Y the list
        // is Y-2, Y-1, Y, Y+1.
        for (int i = currentYear - 2; i <= currentYear + 1; i++) {
            yearList.add(i);
        }

        month = currentMonth;
        for (int i = 1; i <= 12; i++) {
            monthList.add(i);
        }

        day = currentDay;
        for (int i = 1; i <= DateUtil.calculateDaysInMonth(year, month); i++) {
            dayList.add(i);
        }

        wheelYear.setAdapter(new YearWheelAdapter(getContext(), yearList));
        wheelYear.setCyclic(false);
        // Index size - 2 is 2 in the four-entry list, which holds the current year Y.
        wheelYear.setCurrentItem(yearList.size() - 2);

        // 设置分割线颜色
        wheelYear.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        // 设置分割线宽度
        wheelYear.setDividerWidth(5);
        // 设置文本颜色
        wheelYear.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        // 设置字体大小
        wheelYear.setTextSize(15);
        // 设置每页加载项目数目
        wheelYear.setItemsVisibleCount(5);
        // 设置X偏移量
        wheelYear.setTextXOffset(0);
        // 设置当前总的偏移量
        wheelYear.setTotalScrollY(0);
        // 设置item间距倍数
        wheelYear.setLineSpacingMultiplier(2.5f);


        // 添加事件监听，drag to a new item..
        wheelYear.setOnItemSelectedListener(index -> {
            // The month stays as it was, but the day count is recomputed because
            // DateUtil.calculateDaysInMonth takes the new year as well.
            year = yearList.get(index);

            dayList.clear();
            for (int i = 1; i <= DateUtil.calculateDaysInMonth(year, month); i++) {
                dayList.add(i);
            }
            // The same dayList object is refilled and handed to dayAdapter again, so the day wheel
            // shows the new count; dayAdapter is created further down in onCreate.
            dayAdapter.setDayBeans(dayList);
            // keep the selected day inside the new month
            if (day > dayList.size()) {
                // For example, day 31 with a new month of 30 days becomes 30 and the wheel moves
                // to index 29; a day that already fits keeps its number.
                day = dayList.size();
            }
            wheelDay.setCurrentItem(day - 1);
        });


        monthAdapter = new MonthWheelAdapter(getContext(), monthList);
        wheelMonth.setAdapter(monthAdapter);
        wheelMonth.setCyclic(false);
        // monthList runs from 1 to 12, so month m sits at index m - 1.
        wheelMonth.setCurrentItem(currentMonth - 1);

        // 设置分割线颜色
        wheelMonth.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        // 设置分割线宽度
        wheelMonth.setDividerWidth(5);
        // 设置文本颜色
        wheelMonth.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        // 设置字体大小
        wheelMonth.setTextSize(15);
        // 设置每页加载项目数目
        wheelMonth.setItemsVisibleCount(5);
        // 设置X偏移量
        wheelMonth.setTextXOffset(0);
        // 设置当前总的偏移量
        wheelMonth.setTotalScrollY(0);
        // 设置item间距倍数
        wheelMonth.setLineSpacingMultiplier(2.5f);


        // 添加事件监听，drag to a new item..
        wheelMonth.setOnItemSelectedListener(index -> {
            month = monthList.get(index);
            dayList.clear();
            for (int i = 1; i <= DateUtil.calculateDaysInMonth(year, month); i++) {
                dayList.add(i);
            }
            dayAdapter.setDayBeans(dayList);
            // keep the selected day inside the new month
            if (day > dayList.size()) {
                day = dayList.size();
            }
            wheelDay.setCurrentItem(day - 1);
        });

        // Shares dayList with the year and month listeners above, which call setDayBeans on this
        // adapter.
        dayAdapter = new DayWheelAdapter(getContext(), dayList);
        wheelDay.setAdapter(dayAdapter);
        wheelDay.setCyclic(false);
        wheelDay.setCurrentItem(currentDay - 1);
        // 设置分割线颜色
        wheelDay.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        // 设置分割线宽度
        wheelDay.setDividerWidth(5);
        // 设置文本颜色
        wheelDay.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        // 设置字体大小
        wheelDay.setTextSize(15);
        // 设置每页加载项目数目
        wheelDay.setItemsVisibleCount(5);
        // 设置X偏移量
        wheelDay.setTextXOffset(0);
        // 设置当前总的偏移量
        wheelDay.setTotalScrollY(0);
        // 设置item间距倍数
        wheelDay.setLineSpacingMultiplier(2.5f);


        // 添加事件监听，drag to a new item..
        wheelDay.setOnItemSelectedListener(index -> {
            day = dayList.get(index);
        });

    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Both buttons arrive here through the binding; cancel closes without a callback, and
        // confirm closes and then reports.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                // Sends year-month-day without zero padding, e.g. Y-3-7; myOnClickListener is used
                // without a null check, so it must be set beforehand.
                myOnClickListener.selected(year + "-" + month + "-" + day);
                break;
        }
    }

    public interface MyOnClickListener {
        void selected(String date);
    }
}
