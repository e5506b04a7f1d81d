/*
 * Shows three tabs of coupon lists, each a YouhuiquanFragment created with argument "1", "2" or
 * "3" and a title. The fragments go into a pager adapter, the adapter into the ViewPager, and the
 * TabLayout is then synced to the pager, so the tab strip follows the pager's pages and swipes.
 * The back arrow closes the screen.
 */
package com.ixvafen.tangyu.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.adapter.MyViewPagerAdapter;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.base.ToolBarActivity;
import com.ixvafen.tangyu.fragment.YouhuiquanFragment;

public class YouhuiquanActivity extends ToolBarActivity  {

    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_keshi_youhuiquan;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // The adapter uses the support fragment manager, so the three fragments belong to this
        // activity.
        MyViewPagerAdapter pageAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        pageAdapter.addFragment(YouhuiquanFragment.getInstance("1"), "待使用");
        // These manually added tabs are temporary, because setupWithViewPager below rebuilds the
        // tab strip from the adapter's pages.
        tabLayout.addTab(tabLayout.newTab());

        pageAdapter.addFragment(YouhuiquanFragment.getInstance("2"), "已使用");
        tabLayout.addTab(tabLayout.newTab());

        pageAdapter.addFragment(YouhuiquanFragment.getInstance("3"), "已失效");
        tabLayout.addTab(tabLayout.newTab());

        viewPager.setAdapter(pageAdapter);
        viewPager.setCurrentItem(0);  //设置当前显示标签
        // ViewPager raises any limit below 1 to 1, so this still keeps one neighbouring page on
        // each side.
        viewPager.setOffscreenPageLimit(0); //左右滑动最多加载默认页

        tabLayout.setupWithViewPager(viewPager);  //TabLayout和ViewPage同步

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return  null;
    }
    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }


    /**
     * The back arrow closes the screen.
     */
    @OnClick(R.id.iv_fanhui)
    public void onViewClicked() {
        finishActivity();
    }
}
