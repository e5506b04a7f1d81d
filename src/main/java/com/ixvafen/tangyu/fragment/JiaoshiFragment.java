/*
 * Shows a pull-to-refresh list of course entries for the current user, loaded by JiaoshiPresenter,
 * which hands each result back through model(). initAllMembersView builds the adapter, requests
 * the first load, and wires pull-to-refresh to the same presenter call. Taps on child views of a
 * row fan out to four actions. Cancel posts a change request and reloads the list. Enter fetches
 * room credentials and passes them to joinRoom. The teacher name or image opens the detail screen.
 * Preview fetches the files and shows them in a popup. Every row action reads the clicked entry
 * from the adapter's current data list by position.
 */
package com.ixvafen.tangyu.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.eduhdsdk.room.RoomClient;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.activity.YuyueDetailActivity;
import com.ixvafen.tangyu.adapter.HomeJiaoshiAdapter;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.ToolBarFragment;
import com.ixvafen.tangyu.bean.BofangBean;
import com.ixvafen.tangyu.bean.JiaoshiBean;
import com.ixvafen.tangyu.bean.KejianBean;
import com.ixvafen.tangyu.network.BaseEntityRes;
import com.ixvafen.tangyu.network.Const;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.popup.CancelPopup;
import com.ixvafen.tangyu.popup.KejianPopup;
import com.ixvafen.tangyu.presenter.JiaoshiPresenter;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;
import com.ixvafen.tangyu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Receives the list through EntityView.model(); the presenter comes from createPresenter().
 */
public class JiaoshiFragment extends ToolBarFragment<JiaoshiPresenter> implements EntityView<ArrayList<JiaoshiBean>> {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    /**
     * Created in initAllMembersView before any load is requested, so model() always has an adapter
     * whose list the click positions index into.
     */
    HomeJiaoshiAdapter homeJiaoshiAdapter;

    public JiaoshiFragment() {
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The adapter must be attached before presenter.getData(), because the result lands in
        // model(), which writes straight into this adapter.
        homeJiaoshiAdapter = new HomeJiaoshiAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(this.homeJiaoshiAdapter);
        presenter.getData();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getData();
            }
        });

        // Only children with these ids are routed to the listener below; taps elsewhere in a row
        // do nothing here.
        homeJiaoshiAdapter.addChildClickViewIds(R.id.tv_teacher_name, R.id.iv_kecheng_img, R.id.tv_cancel, R.id.tv_enter,R.id.tv_yuxi_enter);
        homeJiaoshiAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()){
                    case R.id.tv_cancel:    //取消
                        // The cancel request is only sent from the popup's click callback, so
                        // nothing changes until the user confirms. The popup cannot be dismissed
                        // by back or an outside touch, so the user must answer it.
                        CancelPopup cancelPopup = new CancelPopup(getContext());
                        new XPopup.Builder(getContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                .asCustom(cancelPopup).show();
                        cancelPopup.setMyClickListener(new CancelPopup.MyClickListener() {
                            @Override
                            public void click() {
                                Map<String, Object> map1 = new HashMap<>();
                                // The position was captured when the row was tapped, and the
                                // entry's id is read from the adapter when the confirm button is
                                // pressed.
                                map1.put("id", homeJiaoshiAdapter.getData().get(position).id);
                                map1.put("type", 1);
                                HttpUtils.courseChange(new SubscriberRes() {
                                    @Override
                                    public void onSuccess(Object o) {

                                    }

                                    @Override
                                    public void onNext(BaseEntityRes res) {
                                        // The popup closes whatever code comes back. A 200 reloads
                                        // the list through the presenter, which ends in model()
                                        // again. A 400 warns with the minute limit from the cached
                                        // time settings. Any other code closes the popup without a
                                        // message.
                                        cancelPopup.dismiss();
                                        if (res.code ==200){
                                            ToolsUtils.showSuccess("已取消");
                                            presenter.getData();
                                        }else if(res.code == 400){
                                            ToolsUtils.showWarning("抱歉，开课前" + BaseApp.getmUtil().getTimeSet().cancel_minute2 + "分钟内无法取消课程");

                                        }
                                    }
                                }, JiamiUtil.jiami(map1));

                            }
                        });
                        break;
                    case R.id.tv_enter: //进入课堂
                        Map<String,Object> map=new HashMap<>();
                        map.put("id",homeJiaoshiAdapter.getData().get(position).id);
                        // Const.course_id is a shared static that is set before the request
                        // starts, so it holds this course's id even if the info call then fails.
                        Const.course_id=homeJiaoshiAdapter.getData().get(position).id;
                        HttpUtils.courseInfo(new SubscriberRes<BofangBean>() {

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }

                            @Override
                            public void onSuccess(BofangBean bean) {
                                 try {
                                     // Switches to the UI thread before joining the room. Any
                                     // exception thrown while posting, such as when getActivity()
                                     // returns null after the fragment is detached, is caught and
                                     // dropped.
                                     getActivity().runOnUiThread(new Runnable() {
                                         @Override
                                         public void run() {
                                             joinRoom(bean.serial,bean.pass4);
                                         }
                                     });
                                } catch (Exception e) {
                                }
                            }
                        }, JiamiUtil.jiami(map));
                        break;
                    case R.id.tv_teacher_name:  //老师名字  老师头像
                    case R.id.iv_kecheng_img:
                        // teacher_id is turned into a String by concatenation, so the detail
                        // screen must read the "id" extra as a String.
                        startActivity(new Intent(getContext(), YuyueDetailActivity.class)
                                .putExtra("id", homeJiaoshiAdapter.getData().get(position).teacher_id + ""));
                        break;
                    case R.id.tv_yuxi_enter:  //进入预习包
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("id", homeJiaoshiAdapter.getData().get(position).id);
                        // Files are requested with the course id, and the returned list is shown
                        // in a new KejianPopup each time.
                        HttpUtils.getFiles(new SubscriberRes<ArrayList<KejianBean>>() {
                            @Override
                            public void onSuccess(ArrayList<KejianBean> kejianBeans) {
                               KejianPopup kejianPopup=new KejianPopup(getContext(),kejianBeans);
                               new XPopup.Builder(getContext()).asCustom(kejianPopup).show();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        },JiamiUtil.jiami(map1));

                        break;
                }
            }
        });

    }

    @Override
    public JiaoshiPresenter createPresenter() {
        return new JiaoshiPresenter();
    }

    @Override
    public void model(ArrayList<JiaoshiBean> data) {
        // Only ends the refresh animation when a pull-to-refresh is running, so the first load and
        // the reload after a cancel leave the header untouched.
        if (smartLayout.getState().isOpening) {
            smartLayout.finishRefresh();
        }
        // Replaces the adapter's whole list with the delivered one rather than appending, so each
        // load shows exactly the latest result.
        homeJiaoshiAdapter.setNewInstance(data);
        homeJiaoshiAdapter.notifyDataSetChanged();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_jiaoshi;
    }

    @Override
    protected String provideTitle() {
        // A null title, so the toolbar base gets no text from this fragment.
        return null;
    }

    /**
     * 进入教室
     */
    public void joinRoom(String serial,String password) {

        // Builds the join parameters that RoomClient.joinRoom reads. serial and password come from
        // the course info response, and the remaining values are fixed.
        HashMap<String, Object> map = new HashMap<>();
        map.put("serial", serial);
        map.put("password", password);
        map.put("host", "global.talk-cloud.net");
        map.put("port", 443);
        // When the cached user has an empty nickname, a fixed default name is sent instead.
        map.put("nickname", StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().nickName)?"堂语同学":BaseApp.getmUtil().getUserinfo().nickName);
        map.put("userrole", 2);
        map.put("clientType", "2");
        // 日志中不输出房间密码
        HashMap<String, Object> logMap = new HashMap<>(map);
        logMap.remove("password");
        LogUtils.i("拓课云",new Gson().toJson(logMap));
        RoomClient.getInstance().joinRoom(getActivity(),map);
    }
}
