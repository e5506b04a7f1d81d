/*
 * Shows the people the current member has invited and lets the member search for one by phone
 * number, then invite or remove them. Loading goes through the presenter, which hands each reply
 * to model. The keyword field is what links a search to its reply: it is set only by the search
 * button, and it is cleared before every plain reload. When model sees a non-empty keyword, it
 * opens an invite popup for one of the matched users. The remove and invite actions each post an
 * encrypted map through HttpUtils.doChange, and they differ only in the "type" value and the ids
 * they send.
 */
package com.ixvafen.tangyu.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.adapter.YiyaoqingUserAdapter;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.ToolBarFragment;
import com.ixvafen.tangyu.bean.YaoqingUserBean;
import com.ixvafen.tangyu.bean.YaoqingUsersBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.popup.YaoqingUserPopup;
import com.ixvafen.tangyu.presenter.Home_YaoqinghuobanPresenter;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;
import com.ixvafen.tangyu.view.EntityView;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * @description 邀请伙伴
 */
public class Home_YaoqinghuobanFragment extends ToolBarFragment<Home_YaoqinghuobanPresenter> implements EntityView<YaoqingUsersBean> {

    @BindView(R.id.et_teacher_name)
    EditText etTeacherName;
    @BindView(R.id.tv_sousou)
    TextView tvSousou;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Holds the invited-user rows (list2 of each reply) under a header inflated from a separate
     * layout; it is created in initAllMembersView and must exist before model runs.
     */
    YiyaoqingUserAdapter yiyaoqingUserAdapter;

    /**
     * Null or empty means a plain list load; a non-empty value makes model treat the reply as a
     * search result and show the invite popup.
     */
    String keyword;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Starts the first load with no keyword, so the reply only fills the list.
        presenter.getData(null);
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Cleared so that the refresh reply does not reopen the invite popup for the last
                // search.
                keyword = null;
                presenter.getData(null);
            }
        });
        View header = LayoutInflater.from(getContext()).inflate(R.layout.ui_fragment_yaoqing_user_top, null, false);
        yiyaoqingUserAdapter = new YiyaoqingUserAdapter();
        yiyaoqingUserAdapter.setHeaderView(header);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(yiyaoqingUserAdapter);
        yiyaoqingUserAdapter.addChildClickViewIds(R.id.tv_tichu);
        yiyaoqingUserAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are read back from the adapter's current data, so the id always matches the
                // list last passed to setNewInstance.
                YaoqingUserBean bean = yiyaoqingUserAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_tichu:
                        dochange(bean.id);
                        break;
                }
            }
        });
    }

    /**
     * Sends type 3 with the row id, encrypted by JiamiUtil.jiami. On success it shows a toast,
     * clears the keyword and reloads the full list so that the removed user disappears.
     */
    public void dochange(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
        map.put("id", id);
        HttpUtils.doChange(new SubscriberRes<Object>() {
            @Override
            public void onSuccess(Object result) {
                ToolsUtils.showSuccess("已剔出");
                keyword = null;
                presenter.getData(null);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    @Override
    public Home_YaoqinghuobanPresenter createPresenter() {
        return new Home_YaoqinghuobanPresenter();
    }


    /**
     * Finishing the refresh is wrapped in an empty catch, so a failure there never blocks the list
     * update. The list is always replaced with list2, even on a search. The popup step runs only
     * when keyword is non-empty, and it warns and stops when list1 is null or empty.
     */
    @Override
    public void model(YaoqingUsersBean data) {
        try {
            if (smartLayout.getState().isOpening) smartLayout.finishRefresh();
        } catch (Exception e) {

        }
        yiyaoqingUserAdapter.setNewInstance(data.list2);
        yiyaoqingUserAdapter.notifyDataSetChanged();
        if (!StringUtil.isEmpty(keyword)) {
            if (data.list1 == null || data.list1.size() == 0) {
                ToolsUtils.showWarning("用户不存在");
                return;
            }
            // Picks one match at random, e.g. with 3 matches nextInt(3) yields 0, 1 or 2; the same
            // i is captured by the click listener, so the invite goes to the user whose phone the
            // popup showed.
            int i = new Random().nextInt(data.list1.size());
            YaoqingUserPopup yaoqingUserPopup = new YaoqingUserPopup(getContext(), data.list1.get(i).tel);
            new XPopup.Builder(getContext()).asCustom(yaoqingUserPopup).show();
            yaoqingUserPopup.setMyClickListener(new YaoqingUserPopup.MyClickListener() {
                @Override
                public void click() {
                    Map<String, Object> map = new HashMap<>();
                    // Type 1 pairs the logged-in member's id with the chosen user's memberId;
                    // success only shows a toast and does not reload the list.
                    map.put("type", 1);
                    map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                    map.put("memberIds", data.list1.get(i).memberId);
                    HttpUtils.doChange(new SubscriberRes<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            ToolsUtils.showSuccess("已发送邀请");
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, JiamiUtil.jiami(map));
                }
            });
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_home_yaoqinghuoban;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @OnClick(R.id.tv_sousou)
    public void onViewClicked() {
        // The raw text is kept as the keyword even when empty, which makes model skip the popup.
        keyword = etTeacherName.getText().toString();
        try {
            // Hiding the keyboard is best-effort; any exception is swallowed so the search still
            // runs.
            hideSoftMethod(etTeacherName);
        } catch (Exception e) {

        }
        if (StringUtil.isEmpty(keyword)) {
            ToolsUtils.showWarning("请输入伙伴手机号");
        } else {
            presenter.getData(keyword);
        }
    }
}
