/*
 * Shows two horizontal, pull-to-refresh lists of KeshiChongzhikeshiBean items supplied by a
 * KeshiChongzhikeshiPresenter, and opens KeshiDetailActivity for a tapped item. initAllMembersView
 * sets up the refresh layout, asks the presenter for data, then builds one adapter per list and
 * attaches click handlers. The presenter returns results through model(), which ends an active
 * refresh and replaces the contents of both lists. The two lists differ only in the adapter's
 * constructor argument (1 or 2) and the fixed title sent on a tap.
 */
package com.ixvafen.tangyu.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.activity.KeshiDetailActivity;
import com.ixvafen.tangyu.adapter.KeshiChongzhikeshiAdapter;
import com.ixvafen.tangyu.base.ToolBarFragment;
import com.ixvafen.tangyu.bean.KeshiChongzhikeshiBean;
import com.ixvafen.tangyu.bean.KeshiChongzhikeshisBean;
import com.ixvafen.tangyu.presenter.KeshiChongzhikeshiPresenter;
import com.ixvafen.tangyu.view.EntityView;

public class Keshi_ChongzhikeshiFragment extends ToolBarFragment<KeshiChongzhikeshiPresenter> implements EntityView<KeshiChongzhikeshisBean> {


    @BindView(R.id.recycle_view_one)
    RecyclerView recycleViewOne;
    @BindView(R.id.recycle_view_two)
    RecyclerView recycleViewTwo;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Adapter One backs recycleViewOne and is filled from list1; adapter Two backs recycleViewTwo
     * and is filled from list2.
     */
    KeshiChongzhikeshiAdapter keshiChongzhikeshiAdapterOne;
    KeshiChongzhikeshiAdapter keshiChongzhikeshiAdapterTwo;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_keshi_cika;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Only pull-down refresh is offered, because each response replaces both lists whole and
        // there is nothing to page through.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull sends the same request as the first load; model() then closes the refresh
                // indicator.
                presenter.getData();
            }
        });
        // model() uses both adapters, so the presenter's result must not arrive until after the
        // adapters below have been created.
        presenter.getData();
        keshiChongzhikeshiAdapterOne = new KeshiChongzhikeshiAdapter(1);
        keshiChongzhikeshiAdapterTwo = new KeshiChongzhikeshiAdapter(2);
        recycleViewOne.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false));
        recycleViewTwo.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false));
        recycleViewOne.setAdapter(keshiChongzhikeshiAdapterOne);
        recycleViewTwo.setAdapter(keshiChongzhikeshiAdapterTwo);
        keshiChongzhikeshiAdapterOne.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, and the cast holds because model()
                // gives this adapter only the list1 it receives.
                KeshiChongzhikeshiBean item = (KeshiChongzhikeshiBean) adapter.getData().get(position);
                // id and num become String extras by concatenation with an empty string, e.g. id 5
                // and num 10 are sent as "5" and "10".
                startActivity(new Intent(getContext(), KeshiDetailActivity.class).putExtra("id", item.id + "").putExtra("title", "1v1私教课").putExtra("keshi", item.num + ""));
            }
        });
        keshiChongzhikeshiAdapterTwo.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                KeshiChongzhikeshiBean item = (KeshiChongzhikeshiBean) adapter.getData().get(position);
                // Same as the first list's handler except for the fixed title extra.
                startActivity(new Intent(getContext(), KeshiDetailActivity.class).putExtra("id", item.id + "").putExtra("title", "伙伴课").putExtra("keshi", item.num + ""));
            }
        });
    }

    @Override
    public KeshiChongzhikeshiPresenter createPresenter() {
        return new KeshiChongzhikeshiPresenter();
    }

    @Override
    public void model(KeshiChongzhikeshisBean keshiChongzhikeshisBean) {
        // finishRefresh() runs only while the layout is opening, so a result from the initial
        // load, which no pull started, leaves the indicator alone.
        if (smartLayout.getState().isOpening) {
            smartLayout.finishRefresh();
        }
        // Each adapter gets its list replaced and is then told to redraw all of its items.
        keshiChongzhikeshiAdapterOne.setNewInstance(keshiChongzhikeshisBean.list1);
        keshiChongzhikeshiAdapterOne.notifyDataSetChanged();
        keshiChongzhikeshiAdapterTwo.setNewInstance(keshiChongzhikeshisBean.list2);
        keshiChongzhikeshiAdapterTwo.notifyDataSetChanged();
    }
}
