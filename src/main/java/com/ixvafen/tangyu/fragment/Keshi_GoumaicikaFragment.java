/*
 * Shows two horizontal, pull-to-refresh lists of KeshiCikaBean items from a KeshiCikaPresenter,
 * using the same layout resource as the other Keshi list screen, and opens KeshiDetailActivity for
 * a tapped item. initAllMembersView sets up the refresh layout, requests data, then creates an
 * adapter for each list and attaches click handlers. The presenter answers through model(), which
 * closes any active refresh and replaces both lists. The two lists use the same click behaviour
 * and differ only in the adapter's constructor argument (1 or 2).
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
import com.ixvafen.tangyu.adapter.KeshiCikaAdapter;
import com.ixvafen.tangyu.base.ToolBarFragment;
import com.ixvafen.tangyu.bean.KeshiCikaBean;
import com.ixvafen.tangyu.bean.KeshiCikasBean;
import com.ixvafen.tangyu.presenter.KeshiCikaPresenter;
import com.ixvafen.tangyu.view.EntityView;

public class Keshi_GoumaicikaFragment extends ToolBarFragment<KeshiCikaPresenter> implements EntityView<KeshiCikasBean> {


    @BindView(R.id.recycle_view_one)
    RecyclerView recycleViewOne;
    @BindView(R.id.recycle_view_two)
    RecyclerView recycleViewTwo;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Adapter One shows list1 in recycleViewOne; adapter Two shows list2 in recycleViewTwo.
     */
    KeshiCikaAdapter keshiCikaAdapterOne;
    KeshiCikaAdapter keshiCikaAdapterTwo;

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
        // Load-more is turned off; every response replaces both lists whole.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down repeats the initial request, and model() ends the refresh when the
                // data arrives.
                presenter.getData();
            }
        });
        // Requested before the adapters exist, so the result must arrive only after this method
        // has finished setting them up, since model() uses them.
        presenter.getData();
        keshiCikaAdapterOne = new KeshiCikaAdapter(1);
        keshiCikaAdapterTwo = new KeshiCikaAdapter(2);
        recycleViewOne.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false));
        recycleViewOne.setAdapter(keshiCikaAdapterOne);
        recycleViewTwo.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false));
        recycleViewTwo.setAdapter(keshiCikaAdapterTwo);
        keshiCikaAdapterOne.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast holds because model() fills this adapter only with list1 from a
                // KeshiCikasBean.
                KeshiCikaBean item = (KeshiCikaBean) adapter.getData().get(position);
                // The title starts with the item's minutes, e.g. minutes 30 gives "30min" followed
                // by the fixed suffix, and id and num are sent as Strings.
                startActivity(new Intent(getContext(), KeshiDetailActivity.class).putExtra("id", item.id + "").putExtra("title", item.minutes + "min课时次卡").putExtra("keshi", item.num + ""));
            }
        });
        keshiCikaAdapterTwo.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                KeshiCikaBean item = (KeshiCikaBean) adapter.getData().get(position);
                // Identical to the first list's handler, so items from either list open the detail
                // screen in the same way.
                startActivity(new Intent(getContext(), KeshiDetailActivity.class).putExtra("id", item.id + "").putExtra("title", item.minutes + "min课时次卡").putExtra("keshi", item.num + ""));
            }
        });
    }

    @Override
    public KeshiCikaPresenter createPresenter() {
        return new KeshiCikaPresenter();
    }

    @Override
    public void model(KeshiCikasBean keshiCikasBean) {
        // finishRefresh() is called only while a pull-started refresh is opening; the initial load
        // does not touch the indicator.
        if (smartLayout.getState().isOpening) {
            smartLayout.finishRefresh();
        }
        // Each adapter's data is replaced, then the adapter is told to redraw everything.
        keshiCikaAdapterOne.setNewInstance(keshiCikasBean.list1);
        keshiCikaAdapterOne.notifyDataSetChanged();
        keshiCikaAdapterTwo.setNewInstance(keshiCikasBean.list2);
        keshiCikaAdapterTwo.notifyDataSetChanged();
    }
}
