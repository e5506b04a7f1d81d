/*
 * Shows upcoming courses in two lists: a left list of DaishangkeBean rows where one row is marked
 * checked, and a right list whose rows offer cancel, enter-class, preview-files and teacher-detail
 * actions. HomePresenter is asked for data on view setup, on pull-to-refresh, after a successful
 * cancel and whenever the fragment is shown again. It hands a HomeDataBean to model(), which fills
 * both adapters. Tapping a left row scrolls the right list to the same index, so the two lists are
 * read as index-aligned. Entering a class first fetches room details from the server, then passes
 * serial and password to the RoomClient SDK on the UI thread.
 */
package com.ixvafen.tangyu.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eduhdsdk.room.RoomClient;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.activity.YuyueDetailActivity;
import com.ixvafen.tangyu.adapter.HomeDaishangkeAdapter;
import com.ixvafen.tangyu.adapter.HomeDaishangkeRightAdapter;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.ToolBarFragment;
import com.ixvafen.tangyu.bean.BofangBean;
import com.ixvafen.tangyu.bean.DaishangkeBean;
import com.ixvafen.tangyu.bean.HomeDataBean;
import com.ixvafen.tangyu.bean.KejianBean;
import com.ixvafen.tangyu.network.BaseEntityRes;
import com.ixvafen.tangyu.network.Const;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.popup.CancelPopup;
import com.ixvafen.tangyu.popup.KejianPopup;
import com.ixvafen.tangyu.presenter.HomePresenter;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;
import com.ixvafen.tangyu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Home_HomeFragment extends ToolBarFragment<HomePresenter> implements EntityView<HomeDataBean> {

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_home_home;
    }

    HomeDaishangkeAdapter homeDaishangkeAdapter;
    HomeDaishangkeRightAdapter homeDaishangkeRightAdapter;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.recycle_view_right)
    RecyclerView recycleViewRight;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Load-more is off, so the only gesture is pull-to-refresh, and it re-requests the whole
        // data set rather than a page.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getData();
            }
        });
        // The result does not come back here; the presenter delivers it later through model().
        presenter.getData();
        homeDaishangkeAdapter = new HomeDaishangkeAdapter();
        recycleView.setAdapter(homeDaishangkeAdapter);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Keeps at most one left row checked, and redraws only rows whose flag changes. For
        // example, tapping position 2 while row 0 is checked clears and redraws row 0, sets and
        // redraws row 2, and leaves the other rows untouched.
        homeDaishangkeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<?> data = adapter.getData();
                // Uses the left index directly as a right-list position, which relies on both
                // lists having matching order.
                recycleViewRight.scrollToPosition(position);
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        ((DaishangkeBean) data.get(i)).isChecked = true;
                        homeDaishangkeAdapter.notifyItemChanged(i);
                    } else if (((DaishangkeBean) data.get(i)).isChecked) {
                        ((DaishangkeBean) data.get(i)).isChecked = false;
                        homeDaishangkeAdapter.notifyItemChanged(i);
                    }
                }
            }
        });

        homeDaishangkeRightAdapter = new HomeDaishangkeRightAdapter();
        recycleViewRight.setAdapter(homeDaishangkeRightAdapter);
        recycleViewRight.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only clicks on these child view ids reach the listener below, so a new action button
        // needs its id added here as well as a case in the switch.
        homeDaishangkeRightAdapter.addChildClickViewIds(R.id.tv_teacher_name, R.id.iv_kecheng_img, R.id.tv_cancel, R.id.tv_enter, R.id.tv_yuxi_enter);
        homeDaishangkeRightAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.tv_cancel:
                        CancelPopup cancelPopup = new CancelPopup(getContext());
                        // Back presses and outside touches do not close this popup.
                        new XPopup.Builder(getContext())
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asCustom(cancelPopup)
                                .show();
                        // Nothing is sent when the popup opens; the cancel request is built only
                        // when the popup's click callback fires.
                        cancelPopup.setMyClickListener(new CancelPopup.MyClickListener() {
                            @Override
                            public void click() {
                                Map<String, Object> map = new HashMap<>();
                                // The id is read from the adapter's current data at confirm time
                                // using the position captured at tap time, so it reflects whatever
                                // list is loaded when the user confirms.
                                map.put("id", homeDaishangkeRightAdapter.getData().get(position).id);
                                map.put("type", 1);
                                // onNext is overridden to read res.code itself, so onSuccess stays
                                // empty. The popup closes for every code. 200 shows a success
                                // toast and reloads; 400 shows a warning built from cancel_minute2
                                // in the app's time settings; any other code only closes the
                                // popup.
                                HttpUtils.courseChange(new SubscriberRes() {
                                    @Override
                                    public void onSuccess(Object o) {
                                    }

                                    @Override
                                    public void onNext(BaseEntityRes res) {
                                        cancelPopup.dismiss();
                                        if (res.code == 200) {
                                            ToolsUtils.showSuccess("已取消");
                                            //刷新
                                            presenter.getData();
                                        } else if (res.code == 400) {
                                            ToolsUtils.showWarning("抱歉，开课前" + BaseApp.getmUtil().getTimeSet().cancel_minute2 + "分钟内无法取消课程");
                                        }
                                    }
                                }, JiamiUtil.jiami(map));
                            }
                        });
                        break;
                    case R.id.tv_enter:
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", homeDaishangkeRightAdapter.getData().get(position).id);
                        // Const.course_id is set before the request, so it holds this course's id
                        // even if fetching room details fails.
                        Const.course_id = homeDaishangkeRightAdapter.getData().get(position).id;
                        HttpUtils.courseInfo(new SubscriberRes<BofangBean>() {
                            @Override
                            public void onSuccess(BofangBean bofangBean) {
                                try {
                                    // The SDK join is posted to the UI thread. If the fragment is
                                    // detached, getActivity() returns null and the resulting
                                    // exception is swallowed, so nothing is joined.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The pass4 field of the response is the value used as
                                            // the room password.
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
                    case R.id.tv_yuxi_enter:
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("id", homeDaishangkeRightAdapter.getData().get(position).id);
                        // The file list from the server is shown in a KejianPopup that keeps the
                        // builder's default dismiss behaviour.
                        HttpUtils.getFiles(new SubscriberRes<ArrayList<KejianBean>>() {
                            @Override
                            public void onSuccess(ArrayList<KejianBean> kejianBeans) {
                                KejianPopup kejianPopup = new KejianPopup(getContext(), kejianBeans);
                                new XPopup.Builder(getContext())
                                        .asCustom(kejianPopup)
                                        .show();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, JiamiUtil.jiami(map1));
                        break;
                    case R.id.iv_kecheng_img:
                    case R.id.tv_teacher_name:
                        // Concatenating teacher_id with an empty string sends it as a String extra
                        // under the key "id".
                        startActivity(new Intent(getContext(), YuyueDetailActivity.class).putExtra("id", homeDaishangkeRightAdapter.getData().get(position).teacher_id + ""));
                        break;
                }
            }
        });
    }

    //进入房间
    public void joinRoom(String serial, String password) {
        // Builds the RoomClient parameter map: room serial and password from the course info, then
        // a fixed host and port 443, the user's nickname, and fixed role and client-type values.
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("serial", serial);
        param.put("password", password);
        param.put("host", "global.talk-cloud.net");
        param.put("port", 443);
        // When the stored user's nickName is empty, a fixed default nickname is used instead.
        param.put("nickname", (StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().nickName) ? "堂语同学" : BaseApp.getmUtil().getUserinfo().nickName));
        param.put("userrole", 2);

        param.put("clientType", "2");
        // log the parameters without the room password
        HashMap<String, Object> logParam = new HashMap<String, Object>(param);
        logParam.remove("password");
        LogUtils.i("拓课云", new Gson().toJson(logParam));

        RoomClient.getInstance().joinRoom(getActivity(), param);
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }


    @Override
    public void model(HomeDataBean homeDataBean) {
        // finishRefresh is called only while the refresh header is open, so loads not started by a
        // pull leave the layout alone.
        if (smartLayout.getState().isOpening)
            smartLayout.finishRefresh();
        // The first row is pre-checked so the left selection starts at the top of the right list;
        // an empty list leaves nothing checked.
        if (homeDataBean.list1.size() > 0) {
            homeDataBean.list1.get(0).isChecked = true;
        }
        // setNewInstance replaces each adapter's list with the new one; the following
        // notifyDataSetChanged redraws every row.
        homeDaishangkeAdapter.setNewInstance(homeDataBean.list1);
        homeDaishangkeAdapter.notifyDataSetChanged();
        homeDaishangkeRightAdapter.setNewInstance(homeDataBean.list2);
        homeDaishangkeRightAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment goes from hidden to visible, such as when switching back
        // to this tab, so the lists reflect cancellations made elsewhere.
        if (!hidden) {
            presenter.getData();
        }
    }
}
