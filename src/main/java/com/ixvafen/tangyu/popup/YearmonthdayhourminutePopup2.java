/*
 * Shows a centred popup with five wheels for year, month, day, hour and minute, all starting at
 * the current time. onCreate binds the views, fills one integer list per wheel and gives each list
 * to its adapter. Each wheel's selection listener stores the chosen value in a field. A year or
 * month change refills the shared day list in place from DateUtil.calculateDaysInMonth and moves
 * the day wheel to match. Confirm dismisses the popup and passes the fields, unpadded and joined
 * by hyphens, to the registered listener; cancel only dismisses.
 */
package com.ixvafen.tangyu.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.adapter.DayWheelAdapter;
import com.ixvafen.tangyu.adapter.HourWheelAdapter;
import com.ixvafen.tangyu.adapter.MinuteWheelAdapter;
import com.ixvafen.tangyu.adapter.MonthWheelAdapter;
import com.ixvafen.tangyu.adapter.YearWheelAdapter;
import com.ixvafen.tangyu.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 年月日时分
 */
public class YearmonthdayhourminutePopup2 extends CenterPopupView {
    /**
     * ButterKnife.bind in onCreate fills these from ids in the layout named by getImplLayoutId;
     * until then they are null.
     */
    @BindView(R.id.wheel1)
    WheelView wheelYear;
    @BindView(R.id.wheel2)
    WheelView wheelMonth;
    @BindView(R.id.wheel3)
    WheelView wheelDay;
    @BindView(R.id.wheel4)
    WheelView wheelHour;
    @BindView(R.id.wheel5)
    WheelView wheelMinute;
    @BindView(R.id.tv_current_date)
    TextView tvCurrentDate;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Values behind each wheel, read back by index in the listeners. dayList is shared with the
     * day adapter and refilled in place on a year or month change.
     */
    List<Integer> yearList = new ArrayList<>();
    List<Integer> monthList = new ArrayList<>();
    List<Integer> dayList = new ArrayList<>();
    List<Integer> hourList = new ArrayList<>();
    List<Integer> minuteList = new ArrayList<>();

    /**
     * The current selection, seeded in onCreate with the time at opening and updated by each
     * listener, so confirming without scrolling reports the opening time to the minute.
     */
    int year;
    int month;
    int day;
    int hour;
    int minute;
    /**
     * Fields so the year and month listeners can reach dayAdapter; the year adapter is not kept.
     */
    MonthWheelAdapter monthAdapter;
    DayWheelAdapter dayAdapter;
    HourWheelAdapter hourAdapter;
    MinuteWheelAdapter minuteAdapter;

    public YearmonthdayhourminutePopup2(Context context) {
        super(context);
    }

    /**
     * Read only on confirm, so it must be set through setMyOnClickListener before the user taps
     * confirm.
     */
    MyOnClickListener myOnClickListener;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    /**
     * Callback for the confirmed selection, given as one hyphen-joined string.
     */
    public interface MyOnClickListener {
        void selected(String oTime);
    }

    /**
     * The bind call has to come first, since every step below uses the bound views; the clock is
     * read once so all wheels share one starting moment.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);


        int currentYear = DateUtil.getYear();
        int currentMonth = DateUtil.getMonth();
        int currentDay = DateUtil.getDay();
        int currentHour = DateUtil.getDayHour();
        int currentMinute = DateUtil.getDayHourMinute();

        tvCurrentDate.setText(currentYear + "年" + currentMonth + "月" + currentDay + "日");


        year = currentYear;
        // Four years, from two before to one after the current one; for 2024 that is 2022 to 2025.
        for (int i = currentYear - 2; i <= currentYear + 1; i++) {
            yearList.add(i);
        }

        month = currentMonth;
        for (int i = 1; i <= 12; i++) {
            monthList.add(i);
        }

        day = currentDay;
        // Built after year and month are set, since the day count depends on both.
        for (int i = 1; i <= DateUtil.calculateDaysInMonth(year, month); i++) {
            dayList.add(i);
        }

        hour = currentHour;
        for (int i = 0; i <= 23; i++) {
            hourList.add(i);
        }


        // The minute is kept exact, because the list below holds all 60 values from 0 to 59.
        minute = currentMinute;
        for (int i = 0; i <= 59; i++) {
            minuteList.add(i);
        }


        //年
        wheelYear.setAdapter(new YearWheelAdapter(getContext(), yearList));
        wheelYear.setCyclic(false);
        // Four entries with the current year at index 2, so size - 2 = 4 - 2 = 2 selects it;
        // changing the list bounds means changing this offset.
        wheelYear.setCurrentItem(yearList.size() - 2);
        wheelYear.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        wheelYear.setDividerWidth(5);
        wheelYear.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheelYear.setTextSize(15);
        wheelYear.setItemsVisibleCount(5);
        wheelYear.setTextXOffset(0);
        wheelYear.setTotalScrollY(0);
        wheelYear.setLineSpacingMultiplier(2.5f);
        // Fires after the user settles on a year and reads the dayAdapter field, which is assigned
        // later in this method.
        wheelYear.setOnItemSelectedListener(
                new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        year = yearList.get(index);
                        dayList.clear();
                        for (int i = 1; i <= DateUtil.calculateDaysInMonth(year, month); i++) {
                            dayList.add(i);
                        }
                        // The rebuilt dayList goes back to the day adapter so the wheel shows the
                        // new range.
                        dayAdapter.setDayBeans(dayList);
                        // Keeps the chosen day inside the rebuilt list (29 February becomes the
                        // 28th in a non-leap year) and selects it by its position, day - 1.
                        if (day > dayList.size()) {
                            day = dayList.size();
                        }
                        wheelDay.setCurrentItem(day - 1);
                    }
                }
        );


        //月
        monthAdapter = new MonthWheelAdapter(getContext(), monthList);
        wheelMonth.setAdapter(monthAdapter);
        wheelMonth.setCyclic(false);
        // Months start at 1, so month m is at index m - 1.
        wheelMonth.setCurrentItem(currentMonth - 1);
        wheelMonth.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        wheelMonth.setDividerWidth(5);
        wheelMonth.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheelMonth.setTextSize(15);
        wheelMonth.setItemsVisibleCount(5);
        wheelMonth.setTextXOffset(0);
        wheelMonth.setTotalScrollY(0);
        wheelMonth.setLineSpacingMultiplier(2.5f);
        wheelMonth.setOnItemSelectedListener(
                new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        month = monthList.get(index);
                        dayList.clear();
                        for (int i = 1; i <= DateUtil.calculateDaysInMonth(year, month); i++) {
                            dayList.add(i);
                        }
                        dayAdapter.setDayBeans(dayList);
                        // Keeps the chosen day inside the new month, as after a year change.
                        if (day > dayList.size()) {
                            day = dayList.size();
                        }
                        wheelDay.setCurrentItem(day - 1);
                    }
                }
        );


        //日
        dayAdapter = new DayWheelAdapter(getContext(), dayList);
        wheelDay.setAdapter(dayAdapter);
        wheelDay.setCyclic(false);
        // Day d is at index d - 1 in dayList.
        wheelDay.setCurrentItem(currentDay - 1);
        wheelDay.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        wheelDay.setDividerWidth(5);
        wheelDay.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheelDay.setTextSize(15);
        wheelDay.setItemsVisibleCount(5);
        wheelDay.setTextXOffset(0);
        wheelDay.setTotalScrollY(0);
        wheelDay.setLineSpacingMultiplier(2.5f);
        wheelDay.setOnItemSelectedListener(
                new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Only the field changes; the year and month listeners are the only places
                        // that rebuild the day list.
                        day = dayList.get(index);
                    }
                }
        );

        //时
        hourAdapter = new HourWheelAdapter(getContext(), hourList);
        wheelHour.setAdapter(hourAdapter);
        wheelHour.setCyclic(false);
        // Hours run from 0 to 23, so the hour doubles as its index.
        wheelHour.setCurrentItem(currentHour);
        wheelHour.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        wheelHour.setDividerWidth(5);
        wheelHour.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheelHour.setTextSize(15);
        wheelHour.setItemsVisibleCount(5);
        wheelHour.setTextXOffset(0);
        wheelHour.setTotalScrollY(0);
        wheelHour.setLineSpacingMultiplier(2.5f);
        wheelHour.setOnItemSelectedListener(
                new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        hour = hourList.get(index);
                    }
                }
        );


        //分
        minuteAdapter = new MinuteWheelAdapter(getContext(), minuteList);
        wheelMinute.setAdapter(minuteAdapter);
        wheelMinute.setCyclic(false);
        // Minutes run from 0 with a step of 1, so the minute is its own index; 7 selects index 7.
        wheelMinute.setCurrentItem(currentMinute);
        wheelMinute.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        wheelMinute.setDividerWidth(5);
        wheelMinute.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheelMinute.setTextSize(15);
        wheelMinute.setItemsVisibleCount(5);
        wheelMinute.setTextXOffset(0);
        wheelMinute.setTotalScrollY(0);
        wheelMinute.setLineSpacingMultiplier(2.5f);
        wheelMinute.setOnItemSelectedListener(
                new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        minute = minuteList.get(index);
                    }
                }
        );
    }

    /**
     * For confirm, the popup is dismissed before the callback. The fields are joined without
     * padding, so 5 March 2024 at 9:07 gives "2024-3-5-9-7".
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                myOnClickListener.selected(year + "-" + month + "-" + day + "-" + hour + "-" + minute);
                break;
        }
    }

    /**
     * The inflated layout must hold every id bound above.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_time;
    }
}
