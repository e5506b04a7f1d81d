/*
 * A profile screen that shows the cached user's avatar, nickname, level, membership tier and four
 * counters, and sends taps on its rows to other activities or popups. The first fill of the views
 * reads the user from BaseApp.mUtil. A pull-down refresh, or the fragment being shown again, calls
 * cacheUserInfo, which fetches the user from the server, stores the result back into that cache
 * and repaints the same fields from it. The fragment registers on the default EventBus when its
 * views are set up and unregisters in onDestroy, so updateUserInfo can receive UserBean posts in
 * between.
 */
package com.ixvafen.tangyu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.activity.FankuiActivity;
import com.ixvafen.tangyu.activity.JifenmingxiActivity;
import com.ixvafen.tangyu.activity.OrderActivity;
import com.ixvafen.tangyu.activity.SetActivity;
import com.ixvafen.tangyu.activity.ShengyuAllActivity;
import com.ixvafen.tangyu.activity.ShoucangTeacherListActivity;
import com.ixvafen.tangyu.activity.VipActivity;
import com.ixvafen.tangyu.activity.VipOrderActivity;
import com.ixvafen.tangyu.activity.YaoqingNoticeActivity;
import com.ixvafen.tangyu.activity.YaoqinghaoyouActivity;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.base.ToolBarFragment;
import com.ixvafen.tangyu.bean.UserBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.popup.KefuPopup;
import com.ixvafen.tangyu.popup.UserInfoPopup;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.TextUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WodeFragment extends ToolBarFragment {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_dengji)
    TextView tvDengji;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.ll_daishangke)
    LinearLayout llDaishangke;
    @BindView(R.id.ll_yishangke)
    LinearLayout llYishangke;
    @BindView(R.id.ll_shengyukeshi)
    LinearLayout llShengyukeshi;
    @BindView(R.id.tv_huiyuan)
    TextView tvHuiyuan;
    @BindView(R.id.ll_xiaoxi)
    LinearLayout llXiaoxi;
    @BindView(R.id.ll_shoucang)
    LinearLayout llShoucang;
    @BindView(R.id.ll_fankui)
    LinearLayout llFankui;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.ll_yaoqinghaoyou)
    LinearLayout llYaoqinghaoyou;
    @BindView(R.id.ll_shezhi)
    LinearLayout llShezhi;
    @BindView(R.id.tv_daizhifu)
    TextView tvDaizhifu;
    @BindView(R.id.tv_yizhifu)
    TextView tvYizhifu;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.ll_youhuiquan)
    LinearLayout llYouhuiquan;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.tv_fankui)
    TextView tvFankui;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_shezhi)
    TextView tvShezhi;
    @BindView(R.id.tv_xiaoxi)
    TextView tvXiaoxi;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.iv_fankui)
    ImageView ivFankui;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.iv_shezhi)
    ImageView ivShezhi;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.iv_xiaoxi)
    ImageView ivXiaoxi;
    @BindView(R.id.tv_daishagnke_num)
    TextView tvDaishagnkeNum;
    @BindView(R.id.tv_yiwanke_num)
    TextView tvYiwankeNum;
    @BindView(R.id.tv_shengyukeshi_num)
    TextView tvShengyukeshiNum;
    @BindView(R.id.tv_youhuiquan_num)
    TextView tvYouhuiquanNum;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Both popups are created on the first tap that needs them and reused on later taps, so any
     * state they hold carries over between openings.
     */
    UserInfoPopup userInfoPopup;
    KefuPopup kefuPopup;
    @Override
    protected String provideTitle() {
        return null;

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_wode_base;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Load-more is turned off because this screen only refreshes; a pull-down reloads the user
        // info through cacheUserInfo, and its onCompleted closes the header.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                cacheUserInfo();
            }
        });
        // The views are first filled from the cached user. cacheUserInfo's onSuccess repeats these
        // same steps after storing the fresh bean, so any change to what is shown here must also
        // be made there.
        TextUtil.getImagePath(getContext(), BaseApp.mUtil.getUserinfo().logo ,ivHead,1);
        TextUtil.setText( tvNickname,BaseApp.mUtil.getUserinfo().nickName);
        TextUtil.setText( tvLevel,"Level "+ BaseApp.mUtil.getUserinfo().grade);
        TextUtil.setText( tvDengji,"当前等级Level "+BaseApp.mUtil.getUserinfo().grade);
//        is_vip：1 普通用户，2 黄金会员，3 钻石会员
        tvHuiyuan.setVisibility(View.VISIBLE);
        // is_vip is compared as a string. If it is anything other than "1", "2" or "3", including
        // null, no branch runs and tvHuiyuan stays visible with whatever text it already had. For
        // example, is_vip "2" with grade "3" gives "Level 3黄金会员".
        if ("1".equals(BaseApp.getmUtil().getUserinfo().is_vip)) {
            tvHuiyuan.setText("Level "+ BaseApp.mUtil.getUserinfo().grade +"普通用户");
        }else if ("2".equals(BaseApp.getmUtil().getUserinfo().is_vip)){
            tvHuiyuan.setText("Level "+ BaseApp.mUtil.getUserinfo().grade +"黄金会员");
        }else if ("3".equals(BaseApp.getmUtil().getUserinfo().is_vip)){
            tvHuiyuan.setText("Level "+ BaseApp.mUtil.getUserinfo().grade +"钻石会员");
        }

        // A counter that StringUtil.isEmpty reports as empty is shown as "0". The last of the four
        // lines writes the test negated with its branches swapped, which has the same effect.
        TextUtil.setText(tvDaishagnkeNum,StringUtil.isEmpty(BaseApp.mUtil.getUserinfo().course_count1)?"0": BaseApp.mUtil.getUserinfo().course_count1);
        TextUtil.setText(tvYiwankeNum,StringUtil.isEmpty(BaseApp.mUtil.getUserinfo().course_count2)?"0":BaseApp.mUtil.getUserinfo().course_count2);
        TextUtil.setText(tvShengyukeshiNum,StringUtil.isEmpty(BaseApp.mUtil.getUserinfo().sum)?"0":BaseApp.mUtil.getUserinfo().sum);
        TextUtil.setText(tvYouhuiquanNum,!StringUtil.isEmpty(BaseApp.mUtil.getUserinfo().point)? BaseApp.mUtil.getUserinfo().point:"0");

        // The check is needed because EventBus throws if a subscriber that is already registered
        // is registered again, and this method can run again when the view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible triggers a reload, so returning to this fragment fetches
        // fresh data while hiding it does nothing.
        if (!hidden){
            cacheUserInfo();
        }
    }

    //获取用户信息
    public void cacheUserInfo() {
        // The request carries only the cached memberId, and the map is passed through
        // JiamiUtil.jiami before it is handed to HttpUtils.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.mUtil.getUserinfo().memberId);

        HttpUtils.user_info(new SubscriberRes<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                // The bean is saved into the shared cache first because every line below reads
                // back through BaseApp.mUtil.getUserinfo() rather than from bean. Other screens
                // that read the cache therefore see the new values as well.
                BaseApp.getmUtil().setUserInfo(bean);
                TextUtil.getImagePath(getContext(), BaseApp.mUtil.getUserinfo().logo ,ivHead,1);
                TextUtil.setText( tvNickname,BaseApp.mUtil.getUserinfo().nickName);
                TextUtil.setText( tvLevel,"Level "+ BaseApp.mUtil.getUserinfo().grade);
                TextUtil.setText( tvDengji,"当前等级Level "+BaseApp.mUtil.getUserinfo().grade);
//        is_vip：1 普通用户，2 黄金会员，3 钻石会员
                tvHuiyuan.setVisibility(View.VISIBLE);
                if ("1".equals(BaseApp.getmUtil().getUserinfo().is_vip)) {
                    tvHuiyuan.setText("Level "+ BaseApp.mUtil.getUserinfo().grade +"普通用户");
                }else if ("2".equals(BaseApp.getmUtil().getUserinfo().is_vip)){
                    tvHuiyuan.setText("Level "+ BaseApp.mUtil.getUserinfo().grade +"黄金会员");
                }else if ("3".equals(BaseApp.getmUtil().getUserinfo().is_vip)){
                    tvHuiyuan.setText("Level "+ BaseApp.mUtil.getUserinfo().grade +"钻石会员");
                }

                TextUtil.setText(tvDaishagnkeNum,StringUtil.isEmpty(BaseApp.mUtil.getUserinfo().course_count1)?"0": BaseApp.mUtil.getUserinfo().course_count1);
                TextUtil.setText(tvYiwankeNum,StringUtil.isEmpty(BaseApp.mUtil.getUserinfo().course_count2)?"0":BaseApp.mUtil.getUserinfo().course_count2);
                TextUtil.setText(tvShengyukeshiNum,StringUtil.isEmpty(BaseApp.mUtil.getUserinfo().sum)?"0":BaseApp.mUtil.getUserinfo().sum);
                TextUtil.setText(tvYouhuiquanNum,!StringUtil.isEmpty(BaseApp.mUtil.getUserinfo().point)? BaseApp.mUtil.getUserinfo().point:"0");

                // The fragment is normally already registered from initAllMembersView, so this
                // usually does nothing; the guard keeps EventBus from throwing on a duplicate
                // registration.
                if (!EventBus.getDefault().isRegistered(WodeFragment.this))
                    EventBus.getDefault().register(WodeFragment.this);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // This method also runs from onHiddenChanged with no pull-down in progress, so the
                // refresh is finished (on failure too) only while the header is open.
                if (smartLayout.getState().isOpening) smartLayout.finishRefresh();
            }
        }, JiamiUtil.jiami(map));
    }

    /**
     * The handler is delivered on the main thread so it can touch ivHead. It ignores the posted
     * bean and reloads only the avatar from the cache, so a poster must update BaseApp.mUtil
     * before posting for a new image to appear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UserBean bean) {
        TextUtil.getImagePath(getContext(), BaseApp.mUtil.getUserinfo().logo ,ivHead,1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here ends the registration made during view setup, so the bus no longer
        // holds or calls this fragment once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @OnClick({R.id.ll_shengyukeshi, R.id.ll_shoucang, R.id.ll_xiaoxi, R.id.tv_yizhifu,
            R.id.ll_shezhi, R.id.tv_daizhifu, R.id.ll_vip, R.id.ll_youhuiquan, R.id.ll_yaoqinghaoyou, R.id.ll_kefu, R.id.ll_fankui, R.id.iv_head,
            R.id.ll_daishangke, R.id.ll_yishangke})
    public void onViewClicked(View view) {
        // Taps are dispatched by view id. Most rows open an activity by its class, while the two
        // payment texts build an Intent so they can add an extra.
        switch (view.getId()) {
            case R.id.iv_head:
                // The isShow check keeps a second quick tap from stacking another copy of the same
                // popup instance on top of the first.
                if (userInfoPopup==null) userInfoPopup = new UserInfoPopup(getContext());
                if (!userInfoPopup.isShow())
                    new XPopup.Builder(getContext()).asCustom(userInfoPopup).show();
                break;
            case R.id.ll_shengyukeshi:
                startActivity(ShengyuAllActivity.class);
                break;
            case R.id.ll_shoucang:
                startActivity(ShoucangTeacherListActivity.class);
                break;
            case R.id.ll_xiaoxi:
                startActivity(YaoqingNoticeActivity.class);
                break;
            case R.id.tv_yizhifu:
                // tv_yizhifu opens VipOrderActivity and tv_daizhifu opens OrderActivity, both with
                // "index" set to 1. That value is read by those activities, not by this fragment.
                startActivity(new Intent(getContext(), VipOrderActivity.class)
                        .putExtra("index", 1));
                break;
            case R.id.ll_shezhi:
                startActivity(SetActivity.class);
                break;
            case R.id.tv_daizhifu:
                startActivity(new Intent(getContext(), OrderActivity.class)
                        .putExtra("index", 1));
                break;
            case R.id.ll_vip:
                startActivity(VipActivity.class);
                break;
            case R.id.ll_youhuiquan:
                startActivity(JifenmingxiActivity.class);
                break;
            case R.id.ll_yaoqinghaoyou:
                startActivity(YaoqinghaoyouActivity.class);
                break;
            case R.id.ll_kefu:
                // The customer-service popup follows the same create-once and show-if-not-showing
                // pattern as the avatar popup.
                if (kefuPopup==null) kefuPopup = new KefuPopup(getContext());
                if (!kefuPopup.isShow())
                    new XPopup.Builder(getContext()).asCustom(kefuPopup).show();
                break;
            case R.id.ll_fankui:
                startActivity(FankuiActivity.class);
                break;
        }
    }
}
