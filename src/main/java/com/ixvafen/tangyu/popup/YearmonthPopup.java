/*
 * Shows a centered popup with two wheels for picking a year and a month, which are returned
 * together as one string. onCreate fills a year list from two below to eight above the current
 * year and a month list from 1 to 12. It then selects the current values on both wheels and shows
 * them in a label. Each wheel's listener updates the year or month field. Confirm dismisses the
 * popup and passes the year, a dash and the zero-padded month to the listener; cancel only
 * dismisses.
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
import com.ixvafen.tangyu.adapter.MonthWheelAdapter;
import com.ixvafen.tangyu.adapter.YearWheelAdapter;
import com.ixvafen.tangyu.utils.DateUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class YearmonthPopup extends CenterPopupView {
    MyOnClickListener myOnClickListener;
    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }
    @BindView(R.id.wheel1)
    WheelView wheelYear;
    @BindView(R.id.wheel2)
    WheelView wheelMonth;
    public YearmonthPopup(Context context) {
        super(context);
    }

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_current_date)
    TextView tvCurrentDate;
    /**
     * Both lists are filled in onCreate, and a wheel's index i maps to entry i of its list.
     */
    List<Integer> yearList = new ArrayList<>();
    List<Integer> monthList = new ArrayList<>();
    /**
     * year and month start at the current values, so confirming without scrolling returns them.
     */
    int year;
    int month;

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_year_month;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        int currentYear = DateUtil.getYear();
        int currentMonth = DateUtil.getMonth();


        tvCurrentDate.setText(currentYear + "年" + currentMonth + "月");
        year = currentYear;
        // Adds eleven entries, from currentYear minus 2 through currentYear plus 8 inclusive.
        for (int i = currentYear -2; i <= currentYear + 8; i++) {
            yearList.add(i);
        }
        wheelYear.setAdapter(new YearWheelAdapter(getContext(), yearList));
        wheelYear.setCyclic(false);
        // 11 entries minus 9 gives index 2, which is the current year because the list begins at
        // currentYear minus 2.
        wheelYear.setCurrentItem(yearList.size() - 9);//初始显示当前年份
        wheelYear.setDividerColor(getContext().getResources().getColor(R.color.theme_color));//分割线颜色
        wheelYear.setDividerWidth(5);//分割线宽度
        wheelYear.setTextColorCenter(getContext().getResources().getColor(R.color.black));//选中时字体颜色
        wheelYear.setTextSize(15);//字体大小
        wheelYear.setItemsVisibleCount(5);//显示数量
        wheelYear.setTextXOffset(0);//x轴偏移量
        wheelYear.setTotalScrollY(0);//显示内容y轴偏移量
        wheelYear.setLineSpacingMultiplier(2.5f);//行间距倍数
        wheelYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Looks up the year at the selected index rather than storing the index itself.
                year = yearList.get(index);
            }
        });
        month = currentMonth;
        // Months 1 through 12 are stored at indices 0 through 11.
        for (int i = 1; i <= 12; i++) {
            monthList.add(i);
        }
        ToolsUtils.print("currentMonth",currentMonth+"");
        monthAdapter = new MonthWheelAdapter(getContext(),monthList);
        wheelMonth.setAdapter(monthAdapter);
        wheelMonth.setCyclic(false);
        // Because index i holds month i+1, index currentMonth-1 shows currentMonth. For month 7,
        // that is index 6.
        wheelMonth.setCurrentItem(currentMonth-1);//初始显示当前月份
        wheelMonth.setDividerColor(getContext().getResources().getColor(R.color.theme_color));//分割线颜色
        wheelMonth.setDividerWidth(5);//分割线宽度
        wheelMonth.setTextColorCenter(getContext().getResources().getColor(R.color.black));//选中时字体颜色
        wheelMonth.setTextSize(15);//字体大小
        wheelMonth.setItemsVisibleCount(5);//显示数量
        wheelMonth.setTextXOffset(0);//x轴偏移量
        wheelMonth.setTotalScrollY(0);//显示内容y轴偏移量
        wheelMonth.setLineSpacingMultiplier(2.5f);//行间距倍数
        wheelMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Reads the month value at the chosen slot, so index 0 gives month 1.
                month = monthList.get(index);

            }
        });

    }

    /**
     * Adapter for the month wheel, created in onCreate.
     */
    MonthWheelAdapter monthAdapter;
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();

                break;
            case R.id.tv_confirm:
                dismiss();
                // The month is padded to two digits: 3 becomes "03" and 11 stays "11", so the
                // result is the year, a dash and two month digits. The ternary yields either a
                // String or an int, and concatenation joins both as text. A listener must be set
                // before confirm is tapped.
                myOnClickListener.selected(year + "-" + (month < 10 ? "0" + month : month));

                break;
        }
    }

    public interface MyOnClickListener {
        void selected(String month);

    }


}
