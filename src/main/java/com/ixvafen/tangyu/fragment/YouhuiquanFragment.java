/*
 * Shows a list whose items come from YouhuiquanPresenter and are drawn by YouhuiquanAdapter. It
 * takes a status string that getInstance stores in the fragment arguments. initAllMembersView
 * passes that string to setCondition before the base list setup runs.
 */
package com.ixvafen.tangyu.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.adapter.YouhuiquanAdapter;
import com.ixvafen.tangyu.base.MySwipeRefreshFragment;
import com.ixvafen.tangyu.bean.YouhuiquanBean;
import com.ixvafen.tangyu.presenter.YouhuiquanPresenter;

public class YouhuiquanFragment extends MySwipeRefreshFragment<YouhuiquanPresenter,YouhuiquanAdapter,YouhuiquanBean>{


    /**
     * Putting status in the arguments Bundle lets Android restore it when it re-creates the
     * fragment. Create instances only through this method, because initAllMembersView reads the
     * arguments without a null check.
     */
    public static Fragment getInstance(String status) {
        YouhuiquanFragment fragment = new YouhuiquanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected void initAllMembersView(View view) {
        // The condition is set before delegating, so the base setup already sees this status.
        setCondition(getArguments().getString("status"));
        super.initAllMembersView(view);
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_smart_common;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Built from the context alone, the manager lays items out as a vertical single-column
        // list.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected YouhuiquanAdapter provideAdapter() {
        return new YouhuiquanAdapter();
    }

    @Override
    public YouhuiquanPresenter createPresenter() {
        return new YouhuiquanPresenter();
    }
}
