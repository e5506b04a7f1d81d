/*
 * Shows a centered popup with one wheel for picking a year, from two years before the current one
 * to eight after it. onCreate fills yearList, shows the current year in a label and selects it on
 * the wheel. The wheel's selection listener keeps the year field in step with the chosen list
 * entry. Confirm dismisses the popup and hands the year to the listener as a decimal string;
 * cancel only dismisses.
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
import com.ixvafen.tangyu.adapter.YearWheelAdapter;
import com.ixvafen.tangyu.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class YearPopup extends CenterPopupView {
    MyOnClickListener myOnClickListener;
    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }
    @BindView(R.id.wheel1)
    WheelView wheelYear;
    public YearPopup(Context context) {
        super(context);
    }

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_current_date)
    TextView tvCurrentDate;
    /**
     * Filled in onCreate, so that wheel index i maps to yearList.get(i).
     */
    List<Integer> yearList = new ArrayList<>();
    /**
     * Starts at the current year, so confirming without scrolling returns the current year.
     */
    int year;

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_year;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        int currentYear = DateUtil.getYear();

        tvCurrentDate.setText(currentYear + "年");
        year = currentYear;
        // Adds eleven entries, from the current year minus 2 through the current year plus 8
        // inclusive.
        for (int i = currentYear - 2; i <= currentYear + 8; i++) {
            yearList.add(i);
        }
        wheelYear.setAdapter(new YearWheelAdapter(getContext(), yearList));
        wheelYear.setCyclic(false);
        // The list has 11 entries, so size minus 9 gives index 2. Index 2 holds currentYear
        // because the list starts two years below it.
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
                // index is a position in yearList, so this reads the year stored at that slot.
                year = yearList.get(index);

            }
        });


    }


    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();

                break;
            case R.id.tv_confirm:
                dismiss();
                // year+"" turns the int into its decimal string. A listener must be set through
                // setMyOnClickListener before confirm is tapped.
                myOnClickListener.selected(year+"");

                break;
        }
    }

    public interface MyOnClickListener {
        void selected(String year);

    }


}
