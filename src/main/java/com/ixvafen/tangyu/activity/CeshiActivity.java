/*
 * Runs a multiple-choice quiz screen where each question becomes one swipeable page with a
 * two-column grid of answers. model receives the question list and builds the pages. Taps on the
 * page arrows and the submit button go to onViewClicked. The field index is the shared cursor:
 * onPageSelected keeps it in step with the pager, and the arrow buttons move relative to it. On
 * submit, the chosen answer ids are read back from each question's example_answer list, so
 * selection state has to be written there for submit to see it.
 */
package com.ixvafen.tangyu.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.adapter.CeshiAnswerAdapter;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.ToolBarActivity;
import com.ixvafen.tangyu.bean.AnswerBean;
import com.ixvafen.tangyu.bean.CeshiResultBean;
import com.ixvafen.tangyu.bean.QuestionBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.presenter.CeshiPresenter;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;
import com.ixvafen.tangyu.utils.ViewPagerAdapter;
import com.ixvafen.tangyu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the questions supplied to model and submits one chosen answer per question.
 */
public class CeshiActivity extends ToolBarActivity<CeshiPresenter> implements EntityView<ArrayList<QuestionBean>> {

    @BindView(R.id.tv_ceshi_name)
    TextView tvCeshiName;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    /**
     * Null until model runs, so the arrow and submit handlers depend on model having been called
     * first.
     */
    List<QuestionBean> mData;
    /**
     * Zero-based position of the visible page.
     */
    int index = 0;
    /**
     * Reused for each submit, holding the ids of the checked answers.
     */
    List<String> daanList = new ArrayList<>();

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.getData();
    }

    @Override
    public CeshiPresenter createPresenter() {
        return new CeshiPresenter();
    }


    /**
     * Builds one page per question and attaches a click handler to each page that keeps at most
     * one answer checked.
     */
    @Override
    public void model(ArrayList<QuestionBean> data) {
        mData = data;
        // For the first of 5 questions this shows "1/5".
        tvNo.setText(index + 1 + "/" + mData.size());
        // The next arrow is shown only when there is a page to move to.
        if (mData.size() > 1) {
            ivNext.setVisibility(View.VISIBLE);
        }
        List<View> pages = new ArrayList<>();
        for (QuestionBean datum : mData) {
            // Inflated with the pager as parent but not attached, because the pager adapter adds
            // the pages itself.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.ui_activity_ceshi_item, viewPager, false);
            TextView tvTitle = v.findViewById(R.id.tv_title);
            RecyclerView recycleView = v.findViewById(R.id.recycle_view);
            tvTitle.setText(datum.title);
            pages.add(v);
            CeshiAnswerAdapter ceshiAnswerAdapter = new CeshiAnswerAdapter();
            recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recycleView.setAdapter(ceshiAnswerAdapter);
            ceshiAnswerAdapter.setNewInstance(datum.example_answer);
            ceshiAnswerAdapter.notifyDataSetChanged();
            // Clicking an answer flips that answer and unchecks every other answer of the same
            // question. Clicking a checked answer clears it, so a question can end up unanswered.
            ceshiAnswerAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    List<AnswerBean> answers = ceshiAnswerAdapter.getData();
                    for (int i = 0; i < answers.size(); i++) {
                        if (i == position) {
                            if (answers.get(i).isChecked) {
                                answers.get(i).isChecked = false;
                                // The mark is also set on the question's own list, because submit
                                // reads example_answer rather than the adapter data.
                                datum.example_answer.get(i).isChecked = false;
                                ceshiAnswerAdapter.notifyItemChanged(i);
                            } else {
                                answers.get(i).isChecked = true;
                                datum.example_answer.get(i).isChecked = true;
                                ceshiAnswerAdapter.notifyItemChanged(i);
                            }
                        } else {
                            if (answers.get(i).isChecked) {
                                answers.get(i).isChecked = false;
                                datum.example_answer.get(i).isChecked = false;
                                // Only rows whose state actually changed are refreshed.
                                ceshiAnswerAdapter.notifyItemChanged(i);
                            }
                        }

                    }
                }
            });

        }
        viewPager.setAdapter(new ViewPagerAdapter(pages, getContext()));
        // Starts on the first page so the counter set above matches the page shown.
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps index and the counter in step with the page shown. The first page hides the
            // back arrow and the submit button. The last page hides the next arrow and shows
            // submit.
            @Override
            public void onPageSelected(int position) {
                // The arrow handlers depend on this value being current.
                index = position;
                tvNo.setText(position + 1 + "/" + mData.size());
                if (position == 0) {
                    ivNext.setVisibility(View.VISIBLE);
                    ivPre.setVisibility(View.GONE);
                    tvTijiao.setVisibility(View.GONE);
                } else if (position == mData.size() - 1) {
                    ivNext.setVisibility(View.GONE);
                    ivPre.setVisibility(View.VISIBLE);
                    tvTijiao.setVisibility(View.VISIBLE);
                } else {
                    ivNext.setVisibility(View.VISIBLE);
                    ivPre.setVisibility(View.VISIBLE);
                    tvTijiao.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs after super.onCreate, and it has to happen before any bound view is used.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_ceshi;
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
     * The arrows move one page from index with animation. Submit collects the checked answer ids
     * across all questions.
     */
    @OnClick({R.id.iv_next, R.id.iv_pre, R.id.tv_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                viewPager.setCurrentItem(index + 1, true);
                break;
            case R.id.iv_pre:
                viewPager.setCurrentItem(index - 1, true);
                break;
            case R.id.tv_tijiao:
                // Cleared first so that a repeated tap does not count earlier picks twice.
                daanList.clear();
                for (int i = 0; i < mData.size(); i++) {
                    QuestionBean questionBean = mData.get(i);
                    List<AnswerBean> example_answer = questionBean.example_answer;
                    for (AnswerBean answerBean : example_answer) {
                        if (answerBean.isChecked) {
                            daanList.add(answerBean.id + "");
                        }
                    }
                }
                // Each question has at most one checked answer, so a count below the number of
                // questions means some are unanswered. For example, 3 questions with 2 answered
                // gives 2 != 3, and a warning is shown.
                if (daanList.size() != mData.size()) {
                    ToolsUtils.showWarning("您尚有未作答的试题");
                    ToolsUtils.print("okhttp", StringUtil.listToString(daanList, ","));
                } else {
                    ToolsUtils.print("okhttp", StringUtil.listToString(daanList, ","));
                    Map<String, Object> params = new HashMap<>();
                    params.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                    // The ids go in as a single string with a comma separator, next to the user's
                    // memberId.
                    params.put("ids", StringUtil.listToString(daanList, ","));
                    // The params are passed through JiamiUtil.jiami before the request is sent. On
                    // success the screen opens MainActivity and closes itself.
                    HttpUtils.doexample(new SubscriberRes<CeshiResultBean>() {
                        @Override
                        public void onSuccess(CeshiResultBean result) {
                            CeshiActivity.this.startActivity(MainActivity.class);
                            CeshiActivity.this.finishActivity();
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, JiamiUtil.jiami(params));
                }
                break;
        }
    }
}
