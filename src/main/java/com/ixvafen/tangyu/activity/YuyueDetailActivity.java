/*
 * Shows one teacher's profile and a timetable of their slots for one week. From it the user can
 * book or cancel a slot, follow or unfollow the teacher, move between weeks and open an intro
 * video. initAllMembersView sets up both grids and asks the presenter for data. The presenter
 * answers through model(), which fills the header, keeps the bean and turns the week into grid
 * cells. The fields currentWeek, type and mon record which week is on screen, so the reloads after
 * a cancel or a YuyueSuccessBean event fetch that same week again. A loading dialog covers each
 * request, and model() hides it when the data arrives.
 */
package com.ixvafen.tangyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eduhdsdk.room.RoomClient;
import com.google.gson.Gson;
import com.lwj.widget.loadingdialog.SimpleLoadingDialog;
import com.lxj.xpopup.XPopup;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.adapter.KebiaoAdapter;
import com.ixvafen.tangyu.adapter.WeekAdapter;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.ToolBarActivity;
import com.ixvafen.tangyu.bean.KebiaoBean;
import com.ixvafen.tangyu.bean.ShoucangBean;
import com.ixvafen.tangyu.bean.YuyueSuccessBean;
import com.ixvafen.tangyu.bean.YuyueTimeBean;
import com.ixvafen.tangyu.bean.YuyueWeekBean;
import com.ixvafen.tangyu.bean.YuyuekeBean;
import com.ixvafen.tangyu.network.BaseEntityRes;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.popup.CancelPopup;
import com.ixvafen.tangyu.popup.YuyueKePopup;
import com.ixvafen.tangyu.presenter.YuyueDetailPresenter;
import com.ixvafen.tangyu.utils.DateUtil;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.TextUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;
import com.ixvafen.tangyu.view.EntityView;
import com.ixvafen.tangyu.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's EntityView, so each loaded YuyuekeBean arrives through model().
 */
public class YuyueDetailActivity extends ToolBarActivity<YuyueDetailPresenter> implements EntityView<YuyuekeBean> {

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_yueke_detail;
    }

    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.iv_mingjiao)
    ImageView ivMingjiao;
    @BindView(R.id.iv_guanzhu)
    ImageView ivGuanzhu;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_jindu)
    TextView tvJindu;
    @BindView(R.id.tv_keshibeishu)
    TextView tvKeshibeishu;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.tv_open_video)
    TextView tvOpenVideo;
    @BindView(R.id.tv_pre_week)
    TextView tvPreWeek;
    @BindView(R.id.iv_xing1)
    ImageView ivXing1;
    @BindView(R.id.iv_xing2)
    ImageView ivXing2;
    @BindView(R.id.iv_xing3)
    ImageView ivXing3;
    @BindView(R.id.iv_xing4)
    ImageView ivXing4;
    @BindView(R.id.iv_xing5)
    ImageView ivXing5;
    @BindView(R.id.recycle_view_week)
    RecyclerView recycleViewWeek;
    @BindView(R.id.recycle_view_time)
    RecyclerView recycleViewTime;
    @BindView(R.id.tv_next_week)
    TextView tvNextWeek;

    /**
     * Not read anywhere shown here: the slot click builds a fresh popup each time.
     */
    YuyueKePopup yuyueKePopup;
    CancelPopup cancelPopup;
    YuyuekeBean data;
    WeekAdapter weekAdapter;
    String id;
    SimpleLoadingDialog loadingDialog;

    /**
     * Creates the dialog lazily and reuses it afterwards. Any exception is swallowed, so a failure
     * to show never interrupts the request it covers.
     */
    public void showDialog() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new SimpleLoadingDialog(this);
            }
            loadingDialog.showFirst("请稍后...");
        } catch (Exception e) {
        }

    }

    //隐藏加载Loading
    public void hiddenDialog() {
        // If showDialog was never called, loadingDialog is null and the exception is swallowed, so
        // this is a no-op.
        try {
            loadingDialog.cancel();
        } catch (Exception e) {
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler of this class against the content view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters only if registered, so a page destroyed before initAllMembersView ran does
        // not fail here.
        super.onDestroy();
        // A page left behind would otherwise still reload on every booking, with its presenter
        // already detached.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Passes this activity and the url straight to the RoomClient singleton.
     */
    public void joinPlayMp4Back(String url) {
        RoomClient.getInstance().joinPlayMp4Back(this, url);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Covers the first load; model() hides it again.
        showDialog();
        id = getIntent().getStringExtra("id");
        // currentWeek starts as this year's week number, and type 2 with a null Monday asks for
        // that week.
        presenter.getData(id, currentWeek, type, null);
        // The guard keeps repeated initialisation from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);// 注册
        }
        weekAdapter = new WeekAdapter();
        // Seven columns, one per weekday, matching the seven day entries model() expects.
        recycleViewWeek.setLayoutManager(new GridLayoutManager(getContext(), 7));
        recycleViewWeek.setAdapter(weekAdapter);

        kebiaoAdapter = new KebiaoAdapter();
        // Eight columns: one time label plus seven day cells make one timetable row.
        recycleViewTime.setLayoutManager(new GridLayoutManager(getContext(), 8));
        recycleViewTime.setAdapter(kebiaoAdapter);
        kebiaoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Label cells (isOnlyTime) never act. An is_check of "2" offers a booking, and "3"
                // offers a cancel.
                KebiaoBean kebiaoBean = kebiaoAdapter.getData().get(position);
                if (!kebiaoBean.isOnlyTime && "2".equals(kebiaoBean.is_check)) {
                    YuyueKePopup yuyueKePopup = new YuyueKePopup(getContext());
                    // Passes only the start of the slot range; for example, "08:00-08:45" gives
                    // "08:00". data is read here, so a cell tap needs model() to have run, which
                    // is what fills the grid.
                    yuyueKePopup.setTime(id, data.info.nickName, kebiaoBean.date, kebiaoBean.week, kebiaoBean.time.split("-")[0]);
                    new XPopup.Builder(getContext()).asCustom(yuyueKePopup).show();
                    yuyueKePopup.setMyClickListener(new YuyueKePopup.MyClickListener() {
                        @Override
                        public void click() {
                            // The popup sends the booking itself; success comes back as a
                            // YuyueSuccessBean, and event() reloads the week.
                            showDialog();
                        }
                    });
                } else if (!kebiaoBean.isOnlyTime && "3".equals(kebiaoBean.is_check)) {
                    //取消
                    if (!"3".equals(kebiaoBean.status)) {

                        // One cancel popup is reused; it is shown only if it isn't already open.
                        if (cancelPopup == null) {
                            cancelPopup = new CancelPopup(getContext());
                        }
                        if (!cancelPopup.isShow()) {
                            new XPopup.Builder(getContext()).asCustom(cancelPopup).show();
                        }
                        // Replaced on every tap, so the listener always holds the cell tapped
                        // last.
                        cancelPopup.setMyClickListener(new CancelPopup.MyClickListener() {
                            @Override
                            public void click() {
                                showDialog();
                                Map<String, Object> params = new HashMap<>();
                                // The slot's course_id goes in as id, with type fixed at 1, and
                                // the map is encrypted by JiamiUtil before courseChange sends it.
                                params.put("id", kebiaoBean.course_id);
                                params.put("type", 1);
                                HttpUtils.courseChange(new SubscriberRes() {
                                    @Override
                                    public void onSuccess(Object result) {
                                    }

                                    @Override
                                    public void onNext(BaseEntityRes base) {
                                        cancelPopup.dismiss();
                                        // A refusal reloads nothing, so nothing else hides the
                                        // dialog.
                                        if (base.code != 200) {
                                            hiddenDialog();
                                        }
                                        // After a cancel, the week on screen is reloaded exactly
                                        // as event() does, and model() then hides the dialog.
                                        if (base.code == 200) {
                                            ToolsUtils.showSuccess("已取消");
                                            if (type == 1) {
                                                presenter.getData(id, currentWeek, 2, mon);
                                            } else if (type == 2) {
                                                presenter.getData(id, currentWeek, 2, null);
                                            } else if (type == 3) {
                                                presenter.getData(id, currentWeek, 2, mon);
                                            }
                                        } else if (base.code == 400) {
                                            // The number of minutes shown comes from the app's
                                            // time settings.
                                            ToolsUtils.showWarning("抱歉，开课前" + BaseApp.getmUtil().getTimeSet().cancel_minute2 + "分钟内无法取消课程");
                                        }
                                    }
                                }, JiamiUtil.jiami(params));
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Set when the activity is constructed, so it is ready before initAllMembersView's first
     * request.
     */
    Integer currentWeek = DateUtil.getWeekOfYear();
    /**
     * Date of the first day in the loaded week, taken from bean.time[0]. It is null until the
     * first model() call.
     */
    String mon;
    String sun;
    KebiaoAdapter kebiaoAdapter;
    int type = 2;  //1代表往前翻课表  2代表显示当前周课表  3代表往后翻课表

    /**
     * Runs on the main thread whenever a YuyueSuccessBean is posted while the page is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(YuyueSuccessBean bean) {
        // Reloads the week on screen rather than moving. After a page back or forward, the Monday
        // of that week is passed with type 2; for the current week it is null.
        if (type == 1) {
            presenter.getData(id, currentWeek, 2, mon);
        } else if (type == 2) {
            presenter.getData(id, currentWeek, 2, null);
        } else if (type == 3) {
            presenter.getData(id, currentWeek, 2, mon);
        }
    }

    @Override
    public YuyueDetailPresenter createPresenter() {
        return new YuyueDetailPresenter();
    }

    @Override
    public void model(YuyuekeBean bean) {
        try {
            if (loadingDialog != null) {
                hiddenDialog();
            }
        } catch (Exception e) {
        }
        // data is what the follow and video buttons read; before the first model() call they do
        // nothing.
        data = bean;
        // Loads the teacher's head image into ivHead; the last argument is passed through
        // unchanged.
        TextUtil.getImagePath(getContext(), bean.info.image_head, ivHead, 1);
        tvJindu.setText("学习进度：" + bean.info.grade);
        tvKeshibeishu.setText(bean.info.class_num + "倍课时");
        if (!StringUtil.isEmpty(bean.info.video_path)) {//教师视频介绍
            tvOpenVideo.setVisibility(View.VISIBLE);
        } else {
            tvOpenVideo.setVisibility(View.VISIBLE);
        }
        tvTeacherName.setText(bean.info.nickName);
        tvJianjie.setText(bean.info.brief);
        if ("名教".equals(bean.info.label)) {  //是否名教
            ivMingjiao.setVisibility(View.VISIBLE);
        } else {
            ivMingjiao.setVisibility(View.GONE);
        }
        // Shows as many stars as the score from "0" to "5"; for example, "3" shows stars 1 to 3
        // and hides 4 and 5. Any other value leaves the stars unchanged.
        if (!StringUtil.isEmpty(bean.info.score)) {
            switch (bean.info.score) {
                case "0":
                    ivXing1.setVisibility(View.GONE);
                    ivXing2.setVisibility(View.GONE);
                    ivXing3.setVisibility(View.GONE);
                    ivXing4.setVisibility(View.GONE);
                    ivXing5.setVisibility(View.GONE);
                    break;
                case "1":
                    ivXing1.setVisibility(View.VISIBLE);
                    ivXing2.setVisibility(View.GONE);
                    ivXing3.setVisibility(View.GONE);
                    ivXing4.setVisibility(View.GONE);
                    ivXing5.setVisibility(View.GONE);
                    break;
                case "2":
                    ivXing1.setVisibility(View.VISIBLE);
                    ivXing2.setVisibility(View.VISIBLE);
                    ivXing3.setVisibility(View.GONE);
                    ivXing4.setVisibility(View.GONE);
                    ivXing5.setVisibility(View.GONE);
                    break;
                case "3":
                    ivXing1.setVisibility(View.VISIBLE);
                    ivXing2.setVisibility(View.VISIBLE);
                    ivXing3.setVisibility(View.VISIBLE);
                    ivXing4.setVisibility(View.GONE);
                    ivXing5.setVisibility(View.GONE);
                    break;
                case "4":
                    ivXing1.setVisibility(View.VISIBLE);
                    ivXing2.setVisibility(View.VISIBLE);
                    ivXing3.setVisibility(View.VISIBLE);
                    ivXing4.setVisibility(View.VISIBLE);
                    ivXing5.setVisibility(View.GONE);
                    break;
                case "5":
                    ivXing1.setVisibility(View.VISIBLE);
                    ivXing2.setVisibility(View.VISIBLE);
                    ivXing3.setVisibility(View.VISIBLE);
                    ivXing4.setVisibility(View.VISIBLE);
                    ivXing5.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // "1" means followed, and any other value shows the not-followed icon.
        if ("1".equals(bean.info.is_focus)) {
            ivGuanzhu.setImageResource(R.drawable.guanzhu);
        } else {
            ivGuanzhu.setImageResource(R.drawable.weishoucang);
        }
        // bean.time must hold at least seven day entries: indices 0 and 6 and the inner loop over
        // j from 0 to 6 read them.
        weekAdapter.setNewInstance(bean.time);
        weekAdapter.notifyDataSetChanged();
        // Flattened row by row to fill the 8-column grid. When a slot's time differs from the last
        // time seen, a label cell comes first, then that slot's cell for each of the seven days.
        // For example, 3 slots per day with distinct times give 3 × (1 + 7) = 24 cells.
        List<KebiaoBean> kebiaoList = new ArrayList<>();
        String oldTime = "0";
        // Saved as the anchor date sent when paging or reloading the week.
        mon = bean.time.get(0).date;
        sun = bean.time.get(6).date;
        ToolsUtils.print("okhttp_mon", "周一时间：" + mon);
        // The first day's slot count sets the row count, so every day must have at least that many
        // slots.
        int size = bean.time.get(0).time.size();
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < 7; j++) {
                YuyueWeekBean yuyueWeekBean = bean.time.get(j);
                YuyueTimeBean yuyueTimeBean = yuyueWeekBean.time.get(i);
                if (!oldTime.equals(yuyueTimeBean.time)) {  // 如果旧的节数不相等新的节数则时间置为新的时间
                    oldTime = yuyueTimeBean.time;
                    kebiaoList.add(new KebiaoBean(yuyueTimeBean.time, true));
                }
                // Each day cell carries the fields the click handler reads: date, week, time,
                // is_check, course_id and status.
                kebiaoList.add(new KebiaoBean(yuyueWeekBean.week, yuyueWeekBean.date, yuyueTimeBean.time, yuyueTimeBean.is_check, yuyueTimeBean.course_id, yuyueTimeBean.status, yuyueTimeBean.section, yuyueTimeBean.video_path));
            }
        }
        ToolsUtils.print("kebiaodata", new Gson().toJson(kebiaoList));
        // Replaces the grid contents. The dialog is hidden a second time below, which does no
        // harm.
        kebiaoAdapter.setNewInstance(kebiaoList);
        hiddenDialog();
    }

    /**
     * Adds the member id and fixes the request's "type" to 1. The type argument here only chooses
     * the toast: 1 gives the follow message, and anything else the unfollow one. On success a
     * ShoucangBean is posted for any EventBus subscriber.
     */
    public void change(Map<String, Object> params, Integer type) {
        params.put("memberId", BaseApp.mUtil.getUserinfo().memberId);
        params.put("type", 1);
        HttpUtils.indexChange(new SubscriberRes() {
            @Override
            public void onSuccess(Object result) {
                if (type == 1) {
                    ToolsUtils.showSuccess("已收藏");
                } else {
                    ToolsUtils.showSuccess("已取消收藏");
                }
                EventBus.getDefault().post(new ShoucangBean());
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(params));
    }

    @OnClick({R.id.iv_fanhui, R.id.iv_guanzhu, R.id.tv_pre_week, R.id.tv_next_week, R.id.tv_open_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finishActivity();
                break;
            case R.id.iv_guanzhu:
                // The teacher is not known until the first model() call.
                if (data == null) {
                    break;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("teacher_id", data.info.id);
                if ("1".equals(data.info.is_focus)) {//表明已收藏
                    data.info.is_focus = "2";
                    ivGuanzhu.setImageResource(R.drawable.weishoucang);
                    change(params, 2);
                } else {
                    data.info.is_focus = "1";
                    ivGuanzhu.setImageResource(R.drawable.guanzhu);
                    change(params, 1);
                }
                break;
            case R.id.tv_pre_week:
                // Moves the week back by one. The Monday of the week still on screen goes with the
                // request, and model() replaces it when the new week arrives.
                currentWeek = currentWeek - 1;
                type = 1;
                presenter.getData(id, currentWeek, type, mon);
                showDialog();
                break;
            case R.id.tv_next_week:
                currentWeek = currentWeek + 1;
                type = 3;
                // Moves forward the same way, with type 3.
                presenter.getData(id, currentWeek, type, mon);
                showDialog();
                break;
            case R.id.tv_open_video:
                if (data == null) {
                    break;
                }
                // Opens the player only when the teacher has a video path. Otherwise a warning is
                // shown.
                if (!StringUtil.isEmpty(data.info.video_path)) {
                    startActivity(new Intent(getContext(), TxVideoPlayerActivity.class)
                            .putExtra("videoUrl", data.info.video_path));
                } else {
                    ToolsUtils.showWarning("暂无视频介绍");
                }
                break;
        }
    }
}
