/*
 * Shows the signed-in member's classes for one chosen date, using a horizontal month strip, a
 * seven-column day grid and a list of classes. The chosen year, month and day live in fragment
 * fields (current_year, checkedMonth, checkedDay). Every change to them ends in getData, which
 * posts that date with the member id and replaces the class list; pull-to-refresh calls getData
 * too. Taps on class rows open a teacher's detail screen, cancel a class after a confirm popup and
 * a server call, or fetch room details and join a live classroom through RoomClient.
 */
package com.ixvafen.tangyu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eduhdsdk.room.RoomClient;
import com.lwj.widget.loadingdialog.SimpleLoadingDialog;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.activity.YuyueDetailActivity;
import com.ixvafen.tangyu.adapter.DayAdapter;
import com.ixvafen.tangyu.adapter.KechengAdapter;
import com.ixvafen.tangyu.adapter.MonthAdapter;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.base.ToolBarFragment;
import com.ixvafen.tangyu.bean.BofangBean;
import com.ixvafen.tangyu.bean.DayBean;
import com.ixvafen.tangyu.bean.KechengBean;
import com.ixvafen.tangyu.bean.MonthBean;
import com.ixvafen.tangyu.network.BaseEntityRes;
import com.ixvafen.tangyu.network.Const;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.popup.CancelPopup;
import com.ixvafen.tangyu.popup.YearPopup;
import com.ixvafen.tangyu.utils.DateUtil;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Home_KebiaoFragment extends ToolBarFragment {

    /**
     * Views injected by Home_KebiaoFragment_ViewBinding; they are all set back to null after
     * unbind.
     */
    @BindView(R.id.recycle_view_month)
    RecyclerView recycleViewMonth;
    @BindView(R.id.recycle_view_day)
    RecyclerView recycleViewDay;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.tv_year)
    TextView tvYear;
    /**
     * Today's date as read at setup; only current_year is later replaced, by the year popup, while
     * current_month and current_day keep today's values.
     */
    int current_month;
    int current_day;
    int current_year;
    /**
     * Selected month and day kept as unpadded strings, so month 3 and day 7 are sent as
     * "<year>-3-7".
     */
    String checkedDay;
    String checkedMonth;
    /**
     * Backing list of the day grid; the month click handler clears and refills this same list and
     * hands it back to dayAdapter.
     */
    List<DayBean> dayList = new ArrayList<>();
    DayAdapter dayAdapter;
    KechengAdapter kechengAdapter;
    YearPopup yearPopup;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_home_kebiao;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; the fragment calls HttpUtils directly.
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    SimpleLoadingDialog loadingDialog;

    /**
     * The loading dialog is created on first use and then reused; any exception from creating or
     * showing it is swallowed.
     */
    public void showDialog() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new SimpleLoadingDialog(getActivity());
            }
            loadingDialog.showFirst("请稍后...");
        } catch (Exception e) {
        }

    }

    /**
     * Exceptions are swallowed, including the NullPointerException thrown when no dialog has been
     * created yet.
     */
    public void hiddenDialog() {
        try {
            loadingDialog.cancel();
        } catch (Exception e) {
        }
    }


    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Only pull-down refresh is used, and it reloads the classes for the currently selected
        // date.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        List<MonthBean> list = new ArrayList<>();
        MonthAdapter monthAdapter = new MonthAdapter();
        dayAdapter = new DayAdapter();
        // The initial selection is today: if DateUtil gives month 3 and day 7, checkedMonth
        // becomes "3" and checkedDay "7".
        current_year = DateUtil.getYear();
        tvYear.setText(current_year + "年");
        current_month = DateUtil.getMonth();
        current_day = DateUtil.getDay();
        checkedMonth = current_month + "";
        checkedDay = current_day + "";
        getData();
        // Twelve month items, 1 to 12, with only today's month checked.
        for (int i = 1; i < 13; i++) {
            if (i == current_month) {
                list.add(new MonthBean(i, true));
            } else {
                list.add(new MonthBean(i, false));
            }
        }
        /**计算天数 */
        int days = DateUtil.calculateDaysInMonth(current_year, current_month);//通过日期得每月的天数
        dayList.clear();
        // One entry per day of today's month, with only today checked; the third DayBean argument
        // is 0 for every entry.
        for (int i = 1; i <= days; i++) {
            if (i == current_day) {
                dayList.add(new DayBean(i, true, 0));
            } else {
                dayList.add(new DayBean(i, false, 0));
            }
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recycleViewMonth.setLayoutManager(manager);
        recycleViewMonth.setAdapter(monthAdapter);
        monthAdapter.setNewInstance(list);
        monthAdapter.notifyDataSetChanged();
        // Positions are zero-based, so month m sits at position m - 1; March scrolls to position
        // 2.
        recycleViewMonth.smoothScrollToPosition(current_month - 1);
        monthAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Single choice: the tapped month is checked and redrawn, and any other checked
                // month is unchecked and redrawn, so one month stays selected. The day grid is
                // then rebuilt for the tapped month.
                List<MonthBean> data = (List<MonthBean>) adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).isChecked = true;
                        checkedMonth = data.get(i).month + "";
                        // Picking a month keeps today's day number as the selected day rather than
                        // day 1, or the month's last day when it is shorter. The rebuilt grid below
                        // highlights the same day.
                        checkedDay = Math.min(current_day, DateUtil.calculateDaysInMonth(current_year, data.get(i).month)) + "";
                        monthAdapter.notifyItemChanged(position);
                        getData();
                    } else {
                        if (data.get(i).isChecked) {
                            data.get(i).isChecked = false;
                            monthAdapter.notifyItemChanged(i);
                        }
                    }
                }
                // Example: today is the 31st and February is chosen in a non-leap year; checkedDay
                // has become "28", so day 28 is checked in the rebuilt 28-item grid.
                int days = DateUtil.calculateDaysInMonth(current_year, data.get(position).month);//通过日期得每月的天数
                dayList.clear();
                for (int i = 1; i <= days; i++) {
                    // Compared as strings because checkedDay is a string; both sides come from
                    // int-to-string with no padding, so "7" matches day 7.
                    if ((i + "").equals(checkedDay)) {
                        dayList.add(new DayBean(i, true, 0));
                    } else {
                        dayList.add(new DayBean(i, false, 0));
                    }
                }
                dayAdapter.setNewInstance(dayList);
                dayAdapter.notifyDataSetChanged();
            }
        });

        // Seven columns, so the grid wraps every seven days; day 1 always sits in the first column
        // whatever its weekday.
        recycleViewDay.setLayoutManager(new GridLayoutManager(getContext(), 7));
        recycleViewDay.setAdapter(dayAdapter);
        dayAdapter.setNewInstance(dayList);
        dayAdapter.notifyDataSetChanged();
        dayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same single-choice pattern as the months. The dialog opens after the request is
                // sent, and getData's onCompleted closes it.
                List<DayBean> data = (List<DayBean>) adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).isCheked = true;
                        checkedDay = data.get(i).day + "";
                        dayAdapter.notifyItemChanged(position);
                        getData();
                        showDialog();
                    } else {
                        if (data.get(i).isCheked) {
                            data.get(i).isCheked = false;
                            dayAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        });
        // Rows of the class list; only the four ids registered below deliver child clicks.
        kechengAdapter = new KechengAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(kechengAdapter);
        kechengAdapter.addChildClickViewIds(R.id.iv_kecheng_img, R.id.tv_teacher_name, R.id.tv_cancel, R.id.tv_enter);
        kechengAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_kecheng_img:
                    case R.id.tv_teacher_name:
                        // The image and the teacher name both open the teacher's detail screen,
                        // passing teacher_id as the string extra "id".
                        startActivity(new Intent(getContext(), YuyueDetailActivity.class).putExtra("id", kechengAdapter.getData().get(position).teacher_id + ""));
                        break;
                    case R.id.tv_cancel:
                        // A new popup is made for each tap; back presses and outside touches don't
                        // close it, and onNext below dismisses it once the server replies.
                        CancelPopup cancelPopup = new CancelPopup(getContext());
                        new XPopup.Builder(getContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                .asCustom(cancelPopup)
                                .show();
                        cancelPopup.setMyClickListener(new CancelPopup.MyClickListener() {
                            @Override
                            public void click() {
                                // The request carries the row's schedule id and type 1, and the
                                // map goes through JiamiUtil.jiami before it is sent.
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", kechengAdapter.getData().get(position).id);
                                map.put("type", 1);
                                HttpUtils.courseChange(new SubscriberRes() {
                                    @Override
                                    public void onSuccess(Object o) {

                                    }

                                    @Override
                                    public void onNext(BaseEntityRes res) {
                                        cancelPopup.dismiss();
                                        // Code 200 reports success and reloads the day's classes.
                                        // Code 400 shows the minute limit from the app's time
                                        // settings. Any other code closes the popup with no
                                        // message.
                                        if (res.code == 200) {
                                            ToolsUtils.showSuccess("已取消");
                                            getData();
                                        } else if (res.code == 400) {
                                            ToolsUtils.showWarning("抱歉，开课前" +  BaseApp.getmUtil().getTimeSet().cancel_minute2 + "分钟内无法取消课程");
                                        }
                                    }
                                }, JiamiUtil.jiami(map));
                            }
                        });

                        break;
                    case R.id.tv_enter:
                        //拿到排课id
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", kechengAdapter.getData().get(position).id);
                        // The schedule id is also kept in the static Const.course_id before
                        // joining.
                        Const.course_id = kechengAdapter.getData().get(position).id;
                        HttpUtils.courseInfo(new SubscriberRes<BofangBean>() {
                            @Override
                            public void onSuccess(BofangBean bofangBean) {
                                try {
                                    // The join is posted to the host activity's UI thread; if the
                                    // fragment has no activity, getActivity returns null, the
                                    // exception is swallowed and nothing happens.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            joinRoom(bofangBean.serial, bofangBean.pass4);
                                        }
                                    });
                                } catch (Exception e) {

                                }


                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, JiamiUtil.jiami(map));
                        break;
                }

            }

        });
    }

    /**
     * Builds the map RoomClient takes and joins: serial and password come from the course info,
     * with a fixed host on port 443. The nickname falls back to a default when empty, and the map
     * sets userrole 2 and clientType "2".
     */
    public void joinRoom(String serial, String pass) {
        HashMap<String, Object> roomUser = new HashMap<>();
        roomUser.put("serial", serial);
        roomUser.put("password", pass);
        roomUser.put("host", "global.talk-cloud.net");
        roomUser.put("port", 443);
        roomUser.put("nickname", StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().nickName) ? "堂语同学" : BaseApp.getmUtil().getUserinfo().nickName);
        roomUser.put("userrole", 2);
        roomUser.put("clientType", "2");
        RoomClient.getInstance().joinRoom(getActivity(), roomUser);

    }

    /**
     * Posts the member id, the selected date as "year-month-day" and type 1. On success the
     * response replaces the whole class list.
     */
    public void getData() {
        Map map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        map.put("date", current_year + "-" + checkedMonth + "-" + checkedDay);
        map.put("type", 1);
        HttpUtils.kebiao_lishikecheng(new SubscriberRes<ArrayList<KechengBean>>() {
            @Override
            public void onSuccess(ArrayList<KechengBean> dataBeans) {
                kechengAdapter.setNewInstance(dataBeans);
                kechengAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // finishRefresh runs only while a pull-to-refresh is open, so reloads started by
                // taps leave the header alone.
                if (smartLayout.getState().isOpening) {
                    smartLayout.finishRefresh();
                }
                try {
                    // Closed here, so the loading dialog also goes when the request fails.
                    if (loadingDialog != null) { hiddenDialog();}
                } catch (Exception e) {

                }
            }
        }, JiamiUtil.jiami(map));

    }


    /**
     * The popup is created once and reused, and it is shown only when not already visible; each
     * tap sets a new listener, replacing the last one.
     */
    @OnClick(R.id.tv_year)
    public void onViewClicked() {
        if (yearPopup == null) {
            yearPopup = new YearPopup(getContext());
        }
        if (!yearPopup.isShow()) {
            new XPopup.Builder(getContext())
                    .asCustom(yearPopup)
                    .show();
        }
        yearPopup.setMyOnClickListener(new YearPopup.MyOnClickListener() {
            @Override
            public void selected(String text) {
                tvYear.setText(text + "年");
                // The text must be a decimal year; anything else makes Integer.valueOf throw
                // NumberFormatException here.
                current_year = Integer.valueOf(text);
                // 29 February becomes the 28th in a year that has no 29th.
                checkedDay = Math.min(Integer.parseInt(checkedDay), DateUtil.calculateDaysInMonth(current_year, Integer.parseInt(checkedMonth))) + "";
                getData();
                showDialog();
            }
        });
    }
}
