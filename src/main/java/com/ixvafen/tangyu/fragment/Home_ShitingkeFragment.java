/*
 * Shows trial lessons in a three-column grid with pull-to-refresh. The presenter loads the list
 * and hands it to model, which stops any running refresh and replaces the grid's data. Taps on a
 * lesson open the teacher's detail page, join the live room after fetching course info, warn that
 * the lesson has ended, or fetch the course files and show them in a popup. Entering a room also
 * writes the course id to the shared static Const.course_id.
 */
package com.ixvafen.tangyu.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.eduhdsdk.room.RoomClient;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.activity.YuyueDetailActivity;
import com.ixvafen.tangyu.adapter.Home_ShitingkeAdapter;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.ToolBarFragment;
import com.ixvafen.tangyu.bean.BofangBean;
import com.ixvafen.tangyu.bean.KejianBean;
import com.ixvafen.tangyu.bean.ShitingkeBean;
import com.ixvafen.tangyu.network.Const;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.popup.KejianPopup;
import com.ixvafen.tangyu.presenter.ShitingkePresenter;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;
import com.ixvafen.tangyu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementing EntityView gives the presenter model as the way to deliver the loaded list.
 */
public class Home_ShitingkeFragment extends ToolBarFragment<ShitingkePresenter> implements EntityView<ArrayList<ShitingkeBean>> {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    Home_ShitingkeAdapter home_ShitingkeAdapter;



    @Override
    public ShitingkePresenter createPresenter() {
        return new ShitingkePresenter();
    }

    /**
     * Ends the refresh only when a pull is in progress, then replaces the whole list with the new
     * one.
     */
    @Override
    public void model(ArrayList<ShitingkeBean> shitingkeBeans) {
        if(smartLayout.getState().isOpening){
            smartLayout.finishRefresh();
        }
        home_ShitingkeAdapter.setNewInstance(shitingkeBeans);
        home_ShitingkeAdapter.notifyDataSetChanged();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_home_shitingkecheng;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        presenter.getData();
        // Refresh only, no paging: each pull asks the presenter for the full list again.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getData();
            }
        });
        home_ShitingkeAdapter = new Home_ShitingkeAdapter();
        recycleView.setLayoutManager(new GridLayoutManager(getContext(),3));
        recycleView.setAdapter(home_ShitingkeAdapter);
        // Only these child ids reach the listener; a tap on any other view in the row is ignored.
        home_ShitingkeAdapter.addChildClickViewIds(R.id.tv_teacher_name,R.id.iv_feng,R.id.tv_enter,R.id.tv_enter_yuxi);

        home_ShitingkeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ShitingkeBean shitingkeBean = home_ShitingkeAdapter.getData().get(position);
                switch (view.getId()){
                    // The teacher's name and the cover image both open the detail page, with the
                    // teacher id passed as a String under "id".
                    case R.id.tv_teacher_name:
                    case R.id.iv_feng:
                        startActivity(new Intent(getContext(), YuyueDetailActivity.class)
                        .putExtra("id",home_ShitingkeAdapter.getData().get(position).teacher_id+""));
                        break;
                    case R.id.tv_enter:
                        // Status "1" or "2" leads to joining the room and "3" shows a warning; any
                        // other status does nothing.
                        if("2".equals(shitingkeBean.status) || "1".equals(shitingkeBean.status)){
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", home_ShitingkeAdapter.getData().get(position).id);
                            // Set before the request is sent, so it holds the last tapped course
                            // even if the request fails.
                            Const.course_id = home_ShitingkeAdapter.getData().get(position).id;
                            HttpUtils.courseInfo(new SubscriberRes<BofangBean>() {
                                @Override
                                public void onSuccess(BofangBean bofangBean) {
                                    try {
                                        // The join is posted to the UI thread. If the fragment is
                                        // detached, getActivity() returns null, the exception is
                                        // swallowed and the join is skipped.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The course info's pass4 field is used as the room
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
                            }, JiamiUtil.jiami(map));
                        }else if("3".equals(shitingkeBean.status)){
                            ToolsUtils.showWarning("已结束");
                        }
                        break;
                    case R.id.tv_enter_yuxi:
                    case R.id.tv_yuxi_enter:
                        // Fetches the course's files by lesson id and lists them in a KejianPopup.
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", home_ShitingkeAdapter.getData().get(position).id);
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
                        }, JiamiUtil.jiami(map));
                        break;
                }
            }
        });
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
}
