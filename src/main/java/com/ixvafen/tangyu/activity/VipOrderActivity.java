/*
 * Hosts three VipOrderFragment pages in a ViewPager linked to a TabLayout. The pages are created
 * with the status arguments "1", "2" and "3" and titled pending payment, pending review and paid.
 * The launching intent's "index" extra, 0 by default, picks the page shown first. The screen has
 * no presenter and only closes through the back button.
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
import com.ixvafen.tangyu.fragment.VipOrderFragment;

public class VipOrderActivity extends ToolBarActivity {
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
        return R.layout.ui_activity_wode_order;
    }
    
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // ViewPager clamps the requested page to its range, so a value outside 0 to 2 opens the
        // nearest end page.
        int index = getIntent().getIntExtra("index", 0);
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        // 向列表中加入Fragment
        adapter.addFragment(VipOrderFragment.getInstance("1"), "待支付");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(VipOrderFragment.getInstance("2"), "待审核");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(VipOrderFragment.getInstance("3"), "已支付");
        tabLayout.addTab(tabLayout.newTab());
        // 适配适配器
        viewPager.setAdapter(adapter);
        // The current page is set before setupWithViewPager, which selects the tab matching the
        // pager's current page, so the tab and page agree when the screen opens.
        viewPager.setCurrentItem(index);
        // 设置缓存的界面数
        viewPager.setOffscreenPageLimit(0);
        // TabLayout 适配 ViewPager
        tabLayout.setupWithViewPager(viewPager);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    
    @OnClick(R.id.iv_fanhui)
    public void onViewClicked() {
        finishActivity();
    }
}
