/*
 * Shows the detail of one item whose id, title and keshi arrive as intent extras, and lets the
 * user go back or move on to the order page. initAllMembersView reads the extras and asks
 * KeshiDetailPresenter for data by id. The presenter hands the result back through model, which
 * fills the bound views. The static keshiDetailActivity field exposes the live instance to other
 * classes and is cleared again in onDestroy.
 */
package com.ixvafen.tangyu.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.ToolBarActivity;
import com.ixvafen.tangyu.bean.KeshiDetailBean;
import com.ixvafen.tangyu.presenter.KeshiDetailPresenter;
import com.ixvafen.tangyu.view.EntityView;

/**
 * 课时详情页面
 */
public class KeshiDetailActivity extends ToolBarActivity<KeshiDetailPresenter> implements EntityView<KeshiDetailBean> {
    /**
     * Points at the most recently initialized instance, set in initAllMembersView, so other
     * classes can reach this page through the class; null again once that page is destroyed.
     */
    public static KeshiDetailActivity keshiDetailActivity;
    @BindView(R.id.iv_my_fanhui)
    ImageView ivMyFanhui;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_jieshao)
    TextView tvJieshao;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.tv_chogzhi)
    TextView tvChogzhi;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_jieshao1)
    TextView tvJieshao1;
    /**
     * Kept as fields because tapping tv_chogzhi forwards the same three extras unchanged to
     * TijiaoDingdanActivity.
     */
    String id;
    String title;
    String keshi;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        keshiDetailActivity = this;
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        keshi = getIntent().getStringExtra("keshi");

        // Uses the presenter supplied by createPresenter. The id may be null if the caller left
        // out the extra, and it is passed on as is.
        presenter.getData(id);
    }

    @Override
    public KeshiDetailPresenter createPresenter() {
        return new KeshiDetailPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_keshi_chongzhi_detail;
    }

    @Override
    public void model(KeshiDetailBean model) {
        // The heading uses the title extra from the intent, not a value from the bean.
        tvTitle.setText(title);
        tvJianjie.setText("每节" + model.minutes + "分钟");
        // price1 fills both tvPrice and tvJine, so a price1 of 99 makes both read ¥99, while
        // price2 is shown struck through as a second price.
        tvPrice.setText("¥" + model.price1);
        tvJine.setText("¥" + model.price1);
        tvPrice2.setText("¥" + model.price2);
        tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvJieshao.setText(model.content1);
        tvJieshao1.setText(model.content2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compares against this so that destroying an older page does not clear a reference that a
        // newer page has since set.
        if (keshiDetailActivity == this) {
            keshiDetailActivity = null;
        }
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @OnClick({R.id.iv_my_fanhui, R.id.tv_chogzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_fanhui:
                finishActivity();
                break;
            case R.id.tv_chogzhi:
                // Forwards exactly the extras this page received, so the next page sees the same
                // id, title and keshi.
                startActivity(new Intent(getContext(), TijiaoDingdanActivity.class)
                        .putExtra("id", id)
                        .putExtra("title",title)
                        .putExtra("keshi",keshi));
                break;
        }
    }
}
