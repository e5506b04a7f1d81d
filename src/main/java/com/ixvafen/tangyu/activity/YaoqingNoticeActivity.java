/*
 * Shows a pull-to-refresh list of invitation notices and lets the user accept one. The presenter's
 * getData() loads the list and delivers it through model(), which ends any running refresh and
 * swaps the list into the adapter. Pressing a row's tv_confirm sends that row's id with type 2
 * through HttpUtils.doChange. A success reloads the whole list through the same presenter path.
 * Views are bound by ButterKnife in onCreate after super.onCreate.
 */
package com.ixvafen.tangyu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.adapter.YaoqingNoticeAdapter;
import com.ixvafen.tangyu.base.ToolBarActivity;
import com.ixvafen.tangyu.bean.YaoqingNoticeBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.presenter.YaoqingNoticePresenter;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;
import com.ixvafen.tangyu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class YaoqingNoticeActivity extends ToolBarActivity<YaoqingNoticePresenter> implements EntityView<ArrayList<YaoqingNoticeBean>> {


    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    YaoqingNoticeAdapter yaoqingNoticeAdapter;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Starts the first load. The result does not come back here; it arrives later through
        // model().
        presenter.getData();
        // Pulling down reruns the same load, and model() closes the refresh indicator when the
        // data arrives.
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getData();
            }
        });
        yaoqingNoticeAdapter = new YaoqingNoticeAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(yaoqingNoticeAdapter);
        // Only tv_confirm is registered, so the child-click listener fires for that button alone.
        // The switch below still checks the id for any ids added later.
        yaoqingNoticeAdapter.addChildClickViewIds(R.id.tv_confirm);
        yaoqingNoticeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the adapter's current list, which model() replaces on each
                // load.
                YaoqingNoticeBean yaoqingNoticeBean = yaoqingNoticeAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_confirm:
                        Map<String, Object> map = new HashMap<>();
                        // The request carries the row id and a fixed type of 2, and the map is
                        // passed through JiamiUtil.jiami before doChange sends it.
                        map.put("id", yaoqingNoticeBean.id);
                        map.put("type", 2);
                        HttpUtils.doChange(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object data) {
                                // After a success the list is fetched again rather than edited in
                                // place, so the row shows whatever state the server now reports.
                                ToolsUtils.showSuccess("已同意");
                                presenter.getData();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, JiamiUtil.jiami(map));
                        break;

                    default:
                        break;
                }

            }
        });


    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_wode_xiaoxi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public YaoqingNoticePresenter createPresenter() {
        return new YaoqingNoticePresenter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void model(ArrayList<YaoqingNoticeBean> yaoqingNoticeBeans) {
        // model() also serves the first load and the reload after a confirm, when no refresh is
        // running, so finishRefresh() is called only while the header is open.
        if (smartLayout.getState().isOpening) {
            smartLayout.finishRefresh();
        }

        // setNewInstance makes the given list the adapter's data, which is the list later click
        // positions index into; notifyDataSetChanged then redraws every row.
        yaoqingNoticeAdapter.setNewInstance(yaoqingNoticeBeans);
        yaoqingNoticeAdapter.notifyDataSetChanged();
    }

    /**
     * The back arrow closes the screen.
     */
    @OnClick(R.id.iv_fanhui)
    public void onViewClicked() {
        finishActivity();
    }
}
