package com.ixvafen.tangyu.activity;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.adapter.MyViewPagerAdapter;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.base.ToolBarActivity;
import com.ixvafen.tangyu.fragment.OrderFragment;

/**
 * Class-hour orders in three tabs, each an OrderFragment for one status, as VipOrderActivity does
 * for VIP orders.
 */
public class OrderActivity extends ToolBarActivity {
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_order;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The "index" extra picks the starting tab and defaults to 0, the first tab.
        int index = getIntent().getIntExtra("index", 0);
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(OrderFragment.getInstance("1"), "待支付");
        adapter.addFragment(OrderFragment.getInstance("2"), "待审核");
        adapter.addFragment(OrderFragment.getInstance("3"), "已支付");
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(index);
        // setupWithViewPager builds the tabs from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.iv_fanhui)
    public void onViewClicked() {
        finishActivity();
    }
}
