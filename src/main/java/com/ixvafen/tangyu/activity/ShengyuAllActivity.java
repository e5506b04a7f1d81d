package com.ixvafen.tangyu.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.adapter.KeshijiluAdapter;
import com.ixvafen.tangyu.base.MySwipeRefreshActivity;
import com.ixvafen.tangyu.bean.ChongzhikeshiBean;
import com.ixvafen.tangyu.bean.KeshiConditionBean;
import com.ixvafen.tangyu.bean.KeshijiluBean;
import com.ixvafen.tangyu.bean.KeshijiluBeans;
import com.ixvafen.tangyu.presenter.KeshijiluPresenter;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.view.EntityArrayView;

import org.greenrobot.eventbus.EventBus;

/**
 * 剩余课时: the class-hour totals and the paged history of changes (classBuyList, unfiltered).
 * The top-up entry closes and, once its click is handled, asks MainActivity for the 课时 tab.
 */
public class ShengyuAllActivity extends MySwipeRefreshActivity<KeshijiluPresenter, KeshijiluAdapter, KeshijiluBean>
        implements EntityArrayView<KeshijiluBean, KeshijiluBeans> {
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.tv_sum4)
    TextView tvSum4;
    @BindView(R.id.tv_sum2)
    TextView tvSum2;
    @BindView(R.id.tv_sum3)
    TextView tvSum3;
    @BindView(R.id.tv_sum1)
    TextView tvSum1;
    @BindView(R.id.tv_sum)
    TextView tvSum;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_keshi_shengyu;
    }

    @Override
    protected void initAllMembersView() {
        // The presenter reads its filter from condition; an empty one sends no year, month, type
        // or minutes, so every record is listed.
        setCondition(new KeshiConditionBean());
        super.initAllMembersView();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected KeshijiluAdapter provideAdapter() {
        return new KeshijiluAdapter();
    }

    @Override
    public KeshijiluPresenter createPresenter() {
        return new KeshijiluPresenter();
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
     * Every page carries the totals; empty ones show "0".
     */
    @Override
    public void model(KeshijiluBeans beans) {
        tvSum4.setText(StringUtil.isEmpty(beans.sum4) ? "0" : beans.sum4);
        tvSum2.setText(StringUtil.isEmpty(beans.sum2) ? "0" : beans.sum2);
        tvSum3.setText(StringUtil.isEmpty(beans.sum3) ? "0" : beans.sum3);
        tvSum1.setText(StringUtil.isEmpty(beans.sum1) ? "0" : beans.sum1);
        tvSum.setText(StringUtil.isEmpty(beans.sum) ? "0" : beans.sum);
    }

    @OnClick({R.id.iv_fanhui, R.id.tv_chongzhi})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_chongzhi) {
            // MainActivity switches to the 课时 tab on this event with a click of its own, which
            // ButterKnife drops while this click is still being handled; so it goes out after it.
            new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new ChongzhikeshiBean()));
        }
        finishActivity();
    }
}
