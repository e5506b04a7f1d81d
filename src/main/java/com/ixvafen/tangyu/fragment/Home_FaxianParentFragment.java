/*
 * Loads the list of categories through its presenter and turns it into swipeable tabs, with one
 * Home_FaxianFragment per category keyed by its styleId. initAllMembersView starts the request
 * after the base setup. The result arrives in model, which builds a new pager adapter, attaches it
 * to the pager and links the tab bar to it.
 */
package com.ixvafen.tangyu.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.adapter.MyViewPagerAdapter;
import com.ixvafen.tangyu.base.ToolBarFragment;
import com.ixvafen.tangyu.bean.FenleiBean;
import com.ixvafen.tangyu.presenter.Home_FaxianParentPresenter;
import com.ixvafen.tangyu.view.EntityView;

import java.util.ArrayList;

public class Home_FaxianParentFragment extends ToolBarFragment<Home_FaxianParentPresenter>
        implements EntityView<ArrayList<FenleiBean>> {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);

        // Only starts the load; the tabs are built later in model, not here.
        presenter.getData();
    }

    @Override
    public Home_FaxianParentPresenter createPresenter() {
        return new Home_FaxianParentPresenter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_faxian_parent;
    }

    @Override
    public void model(ArrayList<FenleiBean> fenleiBeans) {
       // Uses the child fragment manager because the pages live inside this fragment.
       MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager());
        // With an empty list no pages are added, and the pager gets an adapter with nothing in it.
        if (fenleiBeans.size() > 0) {
            for (FenleiBean fenleiBean : fenleiBeans) {
                adapter.addFragment(Home_FaxianFragment.getInstance(fenleiBean.styleId), fenleiBean.style_name);
                this.tabLayout.addTab(this.tabLayout.newTab());
            }
        }
        this.viewPager.setAdapter(adapter);
        this.viewPager.setCurrentItem(0);
        this.viewPager.setOffscreenPageLimit(0);
        // Links the tab bar to the pager so that choosing a tab changes the page and swiping
        // changes the selected tab. The tab text comes from the adapter's page titles.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }
}
