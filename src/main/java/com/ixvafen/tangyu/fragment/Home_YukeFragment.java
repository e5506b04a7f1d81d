/*
 * Shows teachers in a horizontal list, filtered by a ConditionBean that holds a keyword and a
 * date. It can mark or unmark a teacher as a favourite and opens the booking detail screen for a
 * teacher. The ConditionBean is created and handed to the base class before the base
 * initialisation runs. The adapter is used only after that initialisation. Each filter change, the
 * date picker and any ShoucangBean event posted on EventBus all end in requestDataRefresh, and the
 * base class does the reload from there. Favourite changes are applied to the row at once and are
 * then sent through HttpUtils.indexChange.
 */
package com.ixvafen.tangyu.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.activity.YuyueDetailActivity;
import com.ixvafen.tangyu.adapter.YuekeAdapter;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.MySwipeRefreshFragment;
import com.ixvafen.tangyu.bean.ConditionBean;
import com.ixvafen.tangyu.bean.ShoucangBean;
import com.ixvafen.tangyu.bean.TeacherBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.popup.YearmonthdayhourminutePopup;
import com.ixvafen.tangyu.presenter.YuekePresenter;
import com.ixvafen.tangyu.utils.DateUtil;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Home_YukeFragment extends MySwipeRefreshFragment<YuekePresenter, YuekeAdapter, TeacherBean> {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.et_teacher_name)
    EditText etTeacherName;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smartLayout)
    SmartRefreshHorizontal smartLayout;
    @BindView(R.id.tv_all)
    TextView tvAll;

    /**
     * Shared filter state: the watcher, the search button, the date picker and the "all" button
     * write to it; none of them clear it except tv_all.
     */
    ConditionBean conditionBean;

    @Override
    protected void initAllMembersView(View view) {
        conditionBean = new ConditionBean();
        int year = DateUtil.getYear();
        int month = DateUtil.getMonth();
        int day = DateUtil.getDay();
        int hour = DateUtil.getDayHour();
        int minute = DateUtil.getDayHourMinute();
        // Only the label is set here, and without zero padding (hour 9 and minute 5 show as
        // "9:5"). The condition's date stays unset until a date is picked in the popup.
        tvTime.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
        setCondition(conditionBean);
        // The condition is set before this call, and adapter is used only after it.
        super.initAllMembersView(view);
        smartLayout.setEnableLoadMore(false);
        smartLayout.setEnableAutoLoadMore(false);
        smartLayout.setEnableLoadMoreWhenContentNotFull(false);
        adapter.addChildClickViewIds(R.id.iv_shoucang,R.id.tv_enter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherBean bean = (TeacherBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_shoucang:
                        Map<String, Object> map = new HashMap<>();
                        map.put("teacher_id", bean.id);
                        // The flag flips locally before the request so the icon changes at once:
                        // "1" becomes "2" and sends 2, while any other value becomes "1" and sends
                        // 1.
                        if ("1".equals(bean.is_focus)) {
                            bean.is_focus = "2";
                            adapter.notifyItemChanged(position);
                            change(map, 2);
                        } else {
                            bean.is_focus = "1";
                            adapter.notifyItemChanged(position);
                            change(map, 1);
                        }
                        break;
                    case R.id.tv_enter:
                        // The id is passed as a String extra, made with + "" whatever the type of
                        // bean.id is.
                        startActivity(new Intent(getContext(), YuyueDetailActivity.class).putExtra("id", bean.id + ""));
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                TeacherBean bean = (TeacherBean) adapter.getData().get(position);
                startActivity(new Intent(getContext(), YuyueDetailActivity.class).putExtra("id", bean.id + ""));
            }
        });
        etTeacherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Updates the keyword on every edit but does not reload; the list changes only on
                // the next refresh, such as a search tap.
                conditionBean.setKeyword(etTeacherName.getText().toString());
            }
        });
        // EventBus throws if the same subscriber is registered twice, so the check keeps repeated
        // initialisation safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void shoucang(ShoucangBean bean) {
        requestDataRefresh();
    }

    /**
     * Adds the member id and type 1 to the caller's map, which already holds teacher_id, and sends
     * it encrypted. isFocus only picks the success toast: 1 reads as favourited, and anything else
     * as unfavourited.
     */
    public void change(Map<String, Object> map, Integer isFocus) {
        map.put("memberId", BaseApp.mUtil.getUserinfo().memberId);
        map.put("type", 1);
        //收藏 或者 取消收藏操作
        HttpUtils.indexChange(new SubscriberRes<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (isFocus == 1) {
                    ToolsUtils.showSuccess("已收藏");
                } else {
                    ToolsUtils.showSuccess("已取消收藏");
                }
            }


            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    @Override
    public YuekePresenter createPresenter() {
        return new YuekePresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Items scroll horizontally, which matches the horizontal refresh layout.
        return new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    }

    @Override
    protected YuekeAdapter provideAdapter() {
        return new YuekeAdapter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_home_yueke;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    /**
     * Created on first use and reused, so the picker keeps its state between openings.
     */
    YearmonthdayhourminutePopup yearmonthdayhourminutePopup;

    @OnClick({R.id.rl_time, R.id.tv_search, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_time:
                if (yearmonthdayhourminutePopup == null) {
                    yearmonthdayhourminutePopup = new YearmonthdayhourminutePopup(getContext());
                }
                // The popup is not shown again while it is already visible.
                if (!yearmonthdayhourminutePopup.isShow()) {
                    new XPopup.Builder(getContext()).asCustom(yearmonthdayhourminutePopup).show();
                }
                // The listener is set again on every tap, replacing the previous one, which refers
                // to the same fields anyway.
                yearmonthdayhourminutePopup.setMyOnClickListener(new YearmonthdayhourminutePopup.MyOnClickListener() {
                    @Override
                    public void selected(String date) {
                        // The popup's string is split on dashes into at least five parts, year,
                        // month, day, hour and minute, then rebuilt as "y-m-d h:m" for both the
                        // label and the filter; fewer than five parts would throw
                        // ArrayIndexOutOfBoundsException.
                        String[] split = date.split("-");
                        String year = split[0];
                        String month = split[1];
                        String day = split[2];
                        String hour = split[3];
                        String minute = split[4];
                        tvTime.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                        conditionBean.setDate(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                        requestDataRefresh();
                    }
                });
                break;
            case R.id.tv_search:
                // Reads the field directly as well, so the search uses the current text even if
                // the watcher missed an edit.
                conditionBean.setKeyword(etTeacherName.getText().toString());
                requestDataRefresh();
                break;
            case R.id.tv_all:
                // Clears both filters but leaves the search box text and the time label as they
                // were.
                conditionBean.setDate(null);
                conditionBean.setKeyword(null);
                requestDataRefresh();
                break;
        }
    }
}
