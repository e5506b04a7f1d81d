/*
 * Shows a list of upcoming group-course rows with cancel, enter-class, preview-files and
 * teacher-detail actions, backed by Home_HuobankePresenter. The presenter is asked for data on
 * view setup, on pull-to-refresh and after a successful cancel. It delivers an ArrayList of
 * DaishangkeSubBean to model(), which fills only the right-hand adapter. The left adapter is
 * created and wired to scroll the right list, but nothing in this class gives it data. Entering a
 * class fetches room details, then joins through RoomClient on the UI thread.
 */
package com.ixvafen.tangyu.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eduhdsdk.room.RoomClient;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.activity.YuyueDetailActivity;
import com.ixvafen.tangyu.adapter.HomeDaishangHuobankeRightAdapter;
import com.ixvafen.tangyu.adapter.HomeDaishangkeAdapter;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.ToolBarFragment;
import com.ixvafen.tangyu.bean.BofangBean;
import com.ixvafen.tangyu.bean.DaishangkeBean;
import com.ixvafen.tangyu.bean.DaishangkeSubBean;
import com.ixvafen.tangyu.bean.KejianBean;
import com.ixvafen.tangyu.network.BaseEntityRes;
import com.ixvafen.tangyu.network.Const;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.popup.CancelPopup;
import com.ixvafen.tangyu.popup.KejianPopup;
import com.ixvafen.tangyu.presenter.Home_HuobankePresenter;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;
import com.ixvafen.tangyu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Home_HuobankeFragment extends ToolBarFragment<Home_HuobankePresenter> implements EntityView<ArrayList<DaishangkeSubBean>> {


    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_home_homehuobanke;
    }

    HomeDaishangkeAdapter homeDaishangkeAdapter;
    HomeDaishangHuobankeRightAdapter homeDaishangkeRightAdapter;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.recycle_view_right)
    RecyclerView recycleViewRight;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Load-more is off, so a pull only re-requests the whole list.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getData();
            }
        });
        // Data arrives asynchronously through model(), not as a return value.
        presenter.getData();
        homeDaishangkeAdapter = new HomeDaishangkeAdapter();
        recycleView.setAdapter(homeDaishangkeAdapter);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Keeps at most one left row checked and redraws only rows whose flag changes. For
        // example, moving from row 1 to row 3 redraws exactly those two rows.
        homeDaishangkeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<?> data = adapter.getData();
                // The left index is used directly as the right-list position.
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

        homeDaishangkeRightAdapter = new HomeDaishangHuobankeRightAdapter();
        recycleViewRight.setAdapter(homeDaishangkeRightAdapter);
        recycleViewRight.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only these child view ids are delivered to the listener below; each needs a matching
        // case to do anything.
        homeDaishangkeRightAdapter.addChildClickViewIds(R.id.tv_teacher_name, R.id.iv_kecheng_img, R.id.tv_cancel, R.id.tv_enter, R.id.tv_yuxi_enter);
        homeDaishangkeRightAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.tv_cancel:
                        CancelPopup cancelPopup = new CancelPopup(getContext());
                        // Back presses and outside touches do not close the cancel popup.
                        new XPopup.Builder(getContext())
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asCustom(cancelPopup)
                                .show();
                        cancelPopup.setMyClickListener(new CancelPopup.MyClickListener() {
                            @Override
                            public void click() {
                                Map<String, Object> map = new HashMap<>();
                                // The id is looked up when the user confirms, using the position
                                // from the original tap against the adapter's current list.
                                map.put("id", homeDaishangkeRightAdapter.getData().get(position).id);
                                map.put("type", 1);
                                // onNext reads res.code directly. The popup closes for every code;
                                // 200 shows a success toast and reloads, 400 shows a warning with
                                // cancel_minute2 from the time settings, and other codes only
                                // close it.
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
                        Map<String, Object> map2 = new HashMap<>();
                        map2.put("id", homeDaishangkeRightAdapter.getData().get(position).id);
                        // Const.course_id is set before the request is sent, regardless of whether
                        // it succeeds.
                        Const.course_id = homeDaishangkeRightAdapter.getData().get(position).id;
                        HttpUtils.courseInfo(new SubscriberRes<BofangBean>() {
                            @Override
                            public void onSuccess(BofangBean bofangBean) {
                                try {
                                    // Joining runs on the UI thread. When the fragment is
                                    // detached, getActivity() is null and the exception is caught
                                    // silently, so no room is joined.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // pass4 from the course info is passed as the room
                                            // password.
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
                        }, JiamiUtil.jiami(map2));
                        break;
                    case R.id.tv_yuxi_enter:
                        Map<String, Object> map3 = new HashMap<>();
                        map3.put("id", homeDaishangkeRightAdapter.getData().get(position).id);
                        // The returned file list is shown in a KejianPopup with default dismiss
                        // behaviour.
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
                        }, JiamiUtil.jiami(map3));
                        break;
                    case R.id.iv_kecheng_img:
                    case R.id.tv_teacher_name:
                        // teacher_id is turned into a String by concatenation and sent under the
                        // extra key "id".
                        startActivity(new Intent(getContext(), YuyueDetailActivity.class).putExtra("id", homeDaishangkeRightAdapter.getData().get(position).teacher_id + ""));
                        break;
                }
            }
        });
    }

    //进入房间
    public void joinRoom(String serial, String password) {
        // Same parameter set as the home list: serial and password, fixed host and port 443,
        // nickname, and fixed role and client type. Nothing is logged here.
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("serial", serial);
        param.put("password", password);
        param.put("host", "global.talk-cloud.net");
        param.put("port", 443);
        // An empty stored nickname is replaced by a fixed default.
        param.put("nickname", (StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().nickName) ? "堂语同学" : BaseApp.getmUtil().getUserinfo().nickName));
        param.put("userrole", 2);

        param.put("clientType", "2");

        RoomClient.getInstance().joinRoom(getActivity(), param);
    }

    @Override
    public Home_HuobankePresenter createPresenter() {
        return new Home_HuobankePresenter();
    }

    @Override
    public void model(ArrayList<DaishangkeSubBean> list) {
        // Closes the refresh header only if a pull started this load.
        if (smartLayout.getState().isOpening)
            smartLayout.finishRefresh();

        // Replaces the right list wholesale; there is no pre-checking step because only the right
        // list is filled here.
        homeDaishangkeRightAdapter.setNewInstance(list);
        homeDaishangkeRightAdapter.notifyDataSetChanged();
    }
}
