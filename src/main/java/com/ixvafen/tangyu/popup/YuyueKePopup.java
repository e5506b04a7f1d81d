/*
 * A centered popup that submits a booking for a slot described by setTime. It works in one of two
 * modes: a single date (apply_type 1) or a date range (apply_type 2). Clicks on the tabs switch
 * the mode and restyle both tabs. Clicks on the range fields open a YearmonthdayPopup for the
 * start date or the end date. Confirm builds yuyueDate from the current mode and calls
 * yuyuekecheng, which sends the request and posts a YuyueSuccessBean on EventBus when it succeeds.
 * The mode, the picked dates and the two pickers live in fields, so they persist for as long as
 * this popup instance does.
 */
package com.ixvafen.tangyu.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.bean.YuyueSuccessBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.ClickUtil;
import com.ixvafen.tangyu.utils.DateUtil;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class YuyueKePopup extends CenterPopupView {


    public YuyueKePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_yuyue;
    }

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_juti_time)
    TextView tvJutiTime;
    @BindView(R.id.tv_danci)
    TextView tvDanci;
    @BindView(R.id.tv_duoci)
    TextView tvDuoci;
    @BindView(R.id.ll_duoci_content)
    LinearLayout llDuociContent;
    @BindView(R.id.tv_danci_time)
    TextView tvDanciTime;
    @BindView(R.id.tv_duoci_time_one)
    TextView tvDuociTimeOne;
    @BindView(R.id.tv_duoci_time_two)
    TextView tvDuociTimeTwo;
    /**
     * Filled by setTime, and onCreate reads these fields, so setTime belongs before the popup is
     * shown. date is parsed as yyyy-MM-dd, week goes through DateUtil.weekToInt in the request,
     * and id and time are sent unchanged.
     */
    String id;
    String teacherName;
    String date;
    String week;
    String time;
    /**
     * 1 means a single date and 2 means a range. It starts at 1 to match the layout that onCreate
     * shows, and it is sent as apply_type.
     */
    Integer apply_type = 1;
    /**
     * Each picker is created on first use and reused afterwards, so repeated taps do not build new
     * pickers.
     */
    YearmonthdayPopup startDatePopup;
    YearmonthdayPopup endDatePopup;
    /**
     * yyyy-MM-dd strings reported by the pickers. They stay null until a date is chosen, which the
     * range branch of confirm checks.
     */
    String startDate;
    String endDate;
    /**
     * The date value sent to the server: date in single mode, or startDate and endDate joined by a
     * tilde in range mode.
     */
    String yuyueDate;

    public void setTime(String id, String teacherName, String date, String week, String time) {
        this.id = id;
        this.teacherName = teacherName;
        this.date = date;
        this.week = week;
        this.time = time;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Starts in single mode: the range row is hidden, and the slot's yyyy-MM-dd date is
        // reformatted to show only month and day.
        llDuociContent.setVisibility(View.GONE);
        tvDanciTime.setVisibility(View.VISIBLE);
        tvDanciTime.setText(DateUtil.dateToString(DateUtil.stringToDate(date, "yyyy-MM-dd"), "MM-dd"));
        tvJutiTime.setText(week + " " + time);
        tvTeacherName.setText(teacherName);
    }

    public interface MyClickListener {
        void click();
    }

    MyClickListener myClickListener;

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.tv_duoci, R.id.tv_danci, R.id.tv_duoci_time_one, R.id.tv_duoci_time_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The range checks come before the popup closes, so a missing start or end date
                // warns and leaves the popup open with the mode and the dates picked so far.
                if (apply_type == 2) {
                    if (StringUtil.isEmpty(startDate)) {
                        ToolsUtils.showWarning("选择开始日期");
                        return;
                    }
                    if (StringUtil.isEmpty(endDate)) {
                        ToolsUtils.showWarning("选择结束日期");
                        return;
                    }
                    dismiss();
                    yuyueDate = startDate + "~" + endDate;
                    yuyuekecheng();
                } else {
                    // Only this branch notifies myClickListener. It does so right after the
                    // request starts and without a null check, so single bookings need a listener
                    // to be set.
                    dismiss();
                    yuyueDate = date;
                    yuyuekecheng();
                    myClickListener.click();
                }
                break;
            case R.id.tv_danci:
                // Switching tabs changes only the mode and the styling. Any range dates already
                // picked are kept and ignored until mode 2 is chosen again.
                apply_type = 1;
                llDuociContent.setVisibility(View.GONE);
                tvDanciTime.setVisibility(View.VISIBLE);
                tvJutiTime.setText(week + " " + time);
                tvDanci.setBackgroundResource(R.drawable.yuyue_xuanzhong_bg);
                tvDuoci.setBackgroundResource(R.drawable.yuyue_weixuanzhong_bg);
                tvDanci.setTextColor(getResources().getColor(R.color.white));
                tvDuoci.setTextColor(getResources().getColor(R.color.white2));
                break;
            case R.id.tv_duoci:
                apply_type = 2;
                tvDuoci.setBackgroundResource(R.drawable.yuyue_xuanzhong_bg);
                tvDanci.setBackgroundResource(R.drawable.yuyue_weixuanzhong_bg);
                llDuociContent.setVisibility(View.VISIBLE);
                tvDanciTime.setVisibility(View.GONE);
                // Prefixes 每 to the weekday and time in range mode. Choosing the single tab
                // restores the plain text.
                tvJutiTime.setText("每" + week + " " + time);
                tvDanci.setTextColor(getResources().getColor(R.color.white2));
                tvDuoci.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_duoci_time_one:
                if (startDatePopup == null) {
                    startDatePopup = new YearmonthdayPopup(getContext());
                }
                // Shows the picker only if it is not already showing, so a double tap does not
                // stack two copies.
                if (!startDatePopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(startDatePopup)
                            .show();
                }
                // Replaced on every tap. It stores the picked yyyy-MM-dd value and displays it as
                // MM-dd.
                startDatePopup.setMyOnClickListener(new YearmonthdayPopup.MyOnClickListener() {
                    @Override
                    public void selected(String date) {
                        startDate = date;
                        tvDuociTimeOne.setText(DateUtil.dateToString(DateUtil.stringToDate(date, "yyyy-MM-dd"), "MM-dd"));
                    }
                });
                break;
            case R.id.tv_duoci_time_two:
                if (endDatePopup == null) {
                    endDatePopup = new YearmonthdayPopup(getContext());
                }
                if (!endDatePopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(endDatePopup)
                            .show();
                }
                endDatePopup.setMyOnClickListener(new YearmonthdayPopup.MyOnClickListener() {
                    @Override
                    public void selected(String date) {
                        endDate = date;
                        tvDuociTimeTwo.setText(DateUtil.dateToString(DateUtil.stringToDate(date, "yyyy-MM-dd"), "MM-dd"));
                    }
                });
                break;
        }
    }

    public void yuyuekecheng() {
        // When ClickUtil.canClick returns false, no request is sent, no success message appears
        // and no event is posted.
        if (ClickUtil.canClick()) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
            map.put("apply_type", apply_type);
            map.put("date", yuyueDate);
            // week is sent as the number from DateUtil.weekToInt, time is sent as the original
            // string, and type is always 3.
            map.put("week", DateUtil.weekToInt(week));
            map.put("time", time);
            map.put("type", 3);
            HttpUtils.addapply(new SubscriberRes() {
                @Override
                public void onSuccess(Object result) {
                    ToolsUtils.showSuccess("已提交预约");
                    EventBus.getDefault().post(new YuyueSuccessBean());
                    // Both confirm branches have already dismissed the popup before calling this
                    // method, so this dismiss runs a second time after success.
                    YuyueKePopup.this.dismiss();
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }
            }, JiamiUtil.jiami(map));
        }
    }
}
