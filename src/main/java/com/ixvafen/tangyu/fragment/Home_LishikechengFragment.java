/*
 * Shows the member's past lessons for a chosen date, with a month label, a horizontal strip of day
 * chips and a horizontal lesson list inside a pull-to-refresh layout. initAllMembersView builds
 * chips for the current month, wires the listeners and loads lessons through getData. Tapping a
 * chip sets checkedDay and reloads while a loading dialog shows. Picking a year and month in the
 * popup rebuilds the chips and sets checkedYear and checkedMonth without reloading, so those
 * values are used by the next day tap or pull. getData replaces the whole lesson list. Buttons on
 * each lesson open the teacher's detail page, a recorded playback, a comment popup or a rating
 * popup.
 */
package com.ixvafen.tangyu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eduhdsdk.room.RoomClient;
import com.google.gson.Gson;
import com.lwj.widget.loadingdialog.SimpleLoadingDialog;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.activity.YuyueDetailActivity;
import com.ixvafen.tangyu.adapter.Day2Adapter;
import com.ixvafen.tangyu.adapter.LishikeAdapter;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.base.ToolBarFragment;
import com.ixvafen.tangyu.bean.DayBean;
import com.ixvafen.tangyu.bean.KechengBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.popup.PingjiaPopup;
import com.ixvafen.tangyu.popup.PingyuPopup;
import com.ixvafen.tangyu.popup.YearmonthPopup;
import com.ixvafen.tangyu.utils.DateUtil;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Home_LishikechengFragment extends ToolBarFragment {
    /**
     * Holds the lessons from the last successful getData; each response replaces the list rather
     * than adding to it.
     */
    LishikeAdapter lishikeAdapter;
    /**
     * Created on the first tap of the month label and reused after that, so the popup keeps its
     * own state between openings.
     */
    YearmonthPopup yearmonthPopup;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.recycle_view_day)
    RecyclerView recycleViewDay;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    /**
     * Today's date, used to mark today's chip. After a month is picked, today is marked only when
     * that year and month match these values.
     */
    int current_year;
    int current_month;
    int current_day;

    /**
     * One DayBean per day of the shown month, numbered from 1. The same list instance is cleared,
     * refilled and handed to dayAdapter, so the adapter and the fragment share it.
     */
    List<DayBean> dayList = new ArrayList<>();
    Day2Adapter dayAdapter;
    /**
     * The selection as text, joined without padding into the request date. checkedYear and
     * checkedMonth are copied from the popup's string as it stands.
     */
    String checkedYear;
    String checkedMonth;
    String checkedDay;
    /**
     * Created on the first showDialog and reused after that; stays null until a day has been
     * tapped.
     */
    SimpleLoadingDialog loadingDialog;

    /**
     * Any exception thrown while creating or showing the dialog is swallowed, so a day tap still
     * goes ahead without the dialog.
     */
    public void showDialog(){
        try {
            if(loadingDialog==null)
                loadingDialog = new SimpleLoadingDialog(getActivity());
            loadingDialog.showFirst("请稍后...");
        } catch (Exception e) {

        }

    }

    /**
     * If no dialog was ever created, loadingDialog is null and the resulting exception is
     * swallowed.
     */
    public void hiddenDialog(){
        try {
            loadingDialog.cancel();
        } catch (Exception e) {
        }
    }


    /**
     * No presenter; this fragment makes its requests through HttpUtils directly.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_home_lishikebiao;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);

        // Today's date is read only once here. checkedYear and checkedMonth start at today's, but
        // checkedDay stays null, so the first getData sends no date at all.
        current_year = DateUtil.getYear();
        current_month = DateUtil.getMonth();
        current_day = DateUtil.getDay();
        checkedYear = current_year+"";
        checkedMonth = current_month+"";

        // Refresh only, no paging: each pull reloads the whole list through getData.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        getData();

        tvMonth.setText(current_year + "年" + current_month + "月");
        dayAdapter = new Day2Adapter();
        // Example: a month with 30 days gives chips 1 to 30, and only the chip whose number equals
        // current_day starts checked.
        int day_num = DateUtil.calculateDaysInMonth(current_year, current_month);
        dayList.clear();
        for (int i = 1; i <= day_num; i++) {
            dayList.add(new DayBean(i, i == current_day, 0));
        }
        recycleViewDay.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recycleViewDay.setAdapter(dayAdapter);
        dayAdapter.setNewInstance(dayList);
        dayAdapter.notifyDataSetChanged();
        try {
            // Chip positions start at zero, so day 15 sits at index 14; this scrolls today's chip
            // into view.
            recycleViewDay.scrollToPosition(current_day - 1);
        } catch (Exception e) {
        }

        // Single selection: the tapped chip is checked, every other checked chip is cleared, and
        // only rows that changed are redrawn. Example: tapping index 4 sets checkedDay to "5" and
        // reloads once.
        dayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<?> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        ((DayBean) data.get(i)).isCheked = true;
                        checkedDay = ((DayBean) data.get(i)).day+"";
                        dayAdapter.notifyItemChanged(position);
                        getData();
                        showDialog();
                    } else {
                        if (((DayBean) data.get(i)).isCheked) {
                            ((DayBean) data.get(i)).isCheked = false;
                            dayAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        });

        lishikeAdapter = new LishikeAdapter();
        // Lessons scroll horizontally, like the day strip.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recycleView.setAdapter(lishikeAdapter);
        // Only these child ids reach the listener below; each one has a matching case in the
        // switch.
        lishikeAdapter.addChildClickViewIds(R.id.iv_feng,R.id.tv_enter,R.id.tv_pingyu,R.id.tv_pinglun);
        lishikeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                KechengBean kechengBean = lishikeAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.iv_feng:
                        // The teacher id goes to the detail page as a String extra under "id".
                        startActivity(new Intent(getContext(), YuyueDetailActivity.class)
                        .putExtra("id",lishikeAdapter.getData().get(position).teacher_id+""));
                        break;
                    case R.id.tv_enter:
                        // A lesson with an empty record path has no playback and only shows a
                        // warning.
                        if(StringUtil.isEmpty(kechengBean.recordpath)){
                            ToolsUtils.showWarning("暂无回放");
                        }else{
                            joinPlayBackRoom(kechengBean.serial, kechengBean.recordtitle, kechengBean.recordpath);
                        }
                        break;
                    case R.id.tv_pingyu:
                        PingyuPopup popup = new PingyuPopup(getContext(), kechengBean.comment);
                        new XPopup.Builder(getContext()).asCustom(popup).show();
                        break;
                    case R.id.tv_pinglun:
                        // The lesson id is passed to the rating popup as a String.
                        PingjiaPopup pingjiaPopup = new PingjiaPopup(getContext(), lishikeAdapter.getData().get(position).id+"");
                        new XPopup.Builder(getContext()).asCustom(pingjiaPopup).show();
                        break;
                }
            }
        });
    }

    /**
     * Passes the MP4 URL straight to RoomClient, together with the hosting activity.
     */
    public void joinPlayMp4Back(String mp4url) {

        RoomClient.getInstance().joinPlayMp4Back(getActivity(),mp4url);
    }

    /**
     * Builds the playback parameters. path is the fixed host and port with recordPath appended
     * directly, so "/rec/1" gives "global.talk-cloud.net:8081/rec/1"; recordPath must carry its
     * own leading slash. The map is logged as JSON before the join.
     */
    public void joinPlayBackRoom(String serial, String title, String recordPath) {
        Map<String, Object> map = new HashMap<>();
        map.put("host", "global.talk-cloud.net");
        map.put("domain", "your_domain");
        map.put("path", "global.talk-cloud.net:8081" + recordPath);
        map.put("serial", serial);
        map.put("recordtitle", title);
        LogUtils.i("回放",new Gson().toJson(map));
        RoomClient.getInstance().joinPlayBackRoom(getActivity(), map);
    }

    /**
     * Joins a live room as a student (role 2). The nickname falls back to a fixed default when the
     * user's nickname is empty. port is passed as an Integer and clientType as a String.
     */
    public void joinRoom(String serial, String pass) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serial", serial);//房间号
        map.put("password", pass);//密码
        map.put("host", "global.talk-cloud.net");//域名
        map.put("port", 443);//端口号
        map.put("nickname", StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().nickName) ? "堂语同学" : BaseApp.getmUtil().getUserinfo().nickName);//用户名
        map.put("userrole", 2);//role学生是2
        map.put("clientType", "2");
        RoomClient.getInstance().joinRoom(getActivity(), map);
    }


    @OnClick(R.id.tv_month)
    public void onViewClicked() {
        // Opens the popup only when it is not already showing. The listener is set again on every
        // tap, replacing the previous one.
        if (yearmonthPopup == null)
            yearmonthPopup = new YearmonthPopup(getContext());
        if(!yearmonthPopup.isShow())
            new XPopup.Builder(getContext())
                    .asCustom(yearmonthPopup)
                    .show();
        yearmonthPopup.setMyOnClickListener(new YearmonthPopup.MyOnClickListener() {
            @Override
            public void selected(String msg) {
                // The popup's string must have the form "year-month": without a dash msgs[1]
                // throws, and non-numeric parts make Integer.valueOf throw. A month such as "07"
                // is parsed as 7 for the day count but is stored as "07" in checkedMonth.
                String[] msgs = msg.split("-");
                String nian = msgs[0];
                String yue = msgs[1];
                checkedYear = nian;
                checkedMonth = yue;
                tvMonth.setText(nian + "年" + yue + "月");
                int day_num = DateUtil.calculateDaysInMonth(Integer.valueOf(nian), Integer.valueOf(yue));
                dayList.clear();
                for (int i = 1; i <= day_num; i++) {
                    // Today is marked only when the picked year and month are the current ones;
                    // any other month starts with no chip checked.
                    dayList.add(new DayBean(i, (current_year == Integer.valueOf(nian) && current_month == Integer.valueOf(yue)) && i == current_day, 0));
                }
                // No reload happens here. checkedDay keeps its previous value until another chip
                // is tapped, so a pull now sends the new year and month with the old day.
                dayAdapter.setNewInstance(dayList);
                dayAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Adds "date" only after a day has been tapped, in the year and month last picked. The date has
     * no zero padding: month 7 and day 3 give checkedYear + "-7-3". The map is passed through
     * JiamiUtil.jiami before it is sent.
     */
    public void getData(){
        Map<String, Object> map = new HashMap<>();
        // Every request is tied to the logged-in member's id.
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        if(!StringUtil.isEmpty(checkedDay))
            map.put("date",checkedYear+"-"+checkedMonth+"-"+checkedDay);
        map.put("type",2);
        HttpUtils.kebiao_lishikecheng(new SubscriberRes<ArrayList<KechengBean>>() {
            @Override
            public void onSuccess(ArrayList<KechengBean> kechengs) {
                // The response list becomes the adapter's data outright.
                lishikeAdapter.setNewInstance(kechengs);
                lishikeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the refresh only if the call came from a pull, and on failure too. The
                // first load and day taps leave the header alone.
                if(smartLayout.getState().isOpening){
                    smartLayout.finishRefresh();
                }
                // The dialog is hidden after every request, successful or not, once it has been
                // created.
                try {
                    if(loadingDialog!=null)
                        hiddenDialog();
                } catch (Exception e) {
                }
            }
        }, JiamiUtil.jiami(map));
    }
}
