/*
 * Shows the user's course balances and profile header above two child tabs that share the
 * fl_content container. initAllMembersView fills the header from the user info cached in BaseApp,
 * picks tab 1, and registers with EventBus. onResume, and becoming visible again, refetch
 * user_info, store the result back into BaseApp, and redraw the header from that cache. The tab
 * fields, select, hiddenFragment and resetUi work together so that only one tab is shown and
 * highlighted at a time. EventBus registration is undone in onDestroy.
 */
package com.ixvafen.tangyu.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.activity.JifenmingxiActivity;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.base.ToolBarFragment;
import com.ixvafen.tangyu.bean.UserBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.popup.UserInfoPopup;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.TextUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeshiFragment extends ToolBarFragment {

    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ll_shengyu_1v1)
    LinearLayout llShengyu1v1;
    @BindView(R.id.ll_shengyu_xiaobanke)
    LinearLayout llShengyuXiaobanke;
    @BindView(R.id.ll_youhuiquan)
    LinearLayout llYouhuiquan;
    @BindView(R.id.tv_1v1_num)
    TextView tv1v1Num;
    @BindView(R.id.tv_xiaobanke_num)
    TextView tvXiaobankeNum;
    @BindView(R.id.tv_youhuiquan_num)
    TextView tvYouhuiquanNum;
    @BindView(R.id.iv_chongzhikeshi)
    ImageView ivChongzhikeshi;
    @BindView(R.id.tv_chognzhikeshi)
    TextView tvChognzhikeshi;
    @BindView(R.id.iv_goumaicika)
    ImageView ivGoumaicika;
    @BindView(R.id.tv_goumaicika)
    TextView tvGoumaicika;
    @BindView(R.id.ll_chognzhikeshi)
    LinearLayout llChognzhikeshi;
    @BindView(R.id.ll_goumaicika)
    LinearLayout llGoumaicika;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Null until select creates the tab or the restore loop in initAllMembersView picks it up;
     * select and hiddenFragment rely on these references.
     */
    Fragment tab1, tab2;
    /**
     * Created on the first avatar tap and reused afterwards.
     */
    UserInfoPopup userInfoPopup;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_keshi_base;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(@Nullable View view) {
        super.initAllMembersView(view);
        // Tabs the child fragment manager restored (after rotation or process restore) are reused,
        // not added again.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof Keshi_ChongzhikeshiFragment) tab1 = f;
            else if (f instanceof Keshi_GoumaicikaFragment) tab2 = f;
        }
        // resetUi puts both tab buttons in the unselected look, select(1) shows the first tab, and
        // the next two lines then highlight its button. Reversing this order would leave no button
        // highlighted.
        resetUi();
        select(1);
        ivChongzhikeshi.setImageResource(R.drawable.zhuye_xuanzhong);
        tvChognzhikeshi.setTextColor(getContext().getResources().getColor(R.color.white));
        // The first paint shows sum1 and sum2 alone, and the server refresh later replaces them
        // with sum1+sum3 and sum2+sum4. An empty value shows as "0".
        tv1v1Num.setText(StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().sum1) ? "0" : BaseApp.getmUtil().getUserinfo().sum1);
        tvXiaobankeNum.setText(StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().sum2) ? "0" : BaseApp.getmUtil().getUserinfo().sum2);
        TextUtil.setText(tvYouhuiquanNum, !StringUtil.isEmpty(BaseApp.mUtil.getUserinfo().point) ? BaseApp.mUtil.getUserinfo().point : "0");

        TextUtil.getImagePath(getContext(), BaseApp.mUtil.getUserinfo().logo, ivHead, 1);
        TextUtil.setText(tvNickname, BaseApp.mUtil.getUserinfo().nickName);
        TextUtil.setText(tvLevel, "Level " + BaseApp.mUtil.getUserinfo().grade);
        // The guard stops a repeated initAllMembersView from registering twice, which EventBus
        // rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the balances follow changes made on other screens.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberId", BaseApp.mUtil.getUserinfo().memberId);
        HttpUtils.user_info(new SubscriberRes<UserBean>() {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onSuccess(UserBean userBean) {
                // The fresh UserBean is stored first, so every read from getUserinfo() below sees
                // the new values.
                BaseApp.getmUtil().setUserInfo(userBean);
                String sum1 = StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().sum1) ? "0" : BaseApp.getmUtil().getUserinfo().sum1;
                String sum3 =StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().sum3) ? "0" : BaseApp.getmUtil().getUserinfo().sum3;
                // Both strings are parsed as doubles and added. For example, sum1 "2" and sum3
                // "1.5" give 3.5, and "2" with an empty sum3 gives 2.0. A non-numeric string
                // throws NumberFormatException inside this callback.
                Double total1v1=Double.valueOf(sum1)+Double.valueOf(sum3);

                String sum2 = StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().sum2) ? "0" : BaseApp.getmUtil().getUserinfo().sum2;
                String sum4 =StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().sum4) ? "0" : BaseApp.getmUtil().getUserinfo().sum4;
                Double totalXiaobanke=Double.valueOf(sum2)+Double.valueOf(sum4);

                // The Double is concatenated as text, so whole numbers keep a decimal part, e.g.
                // 3.0 shows as "3.0".
                tv1v1Num.setText(total1v1 + "");
                tvXiaobankeNum.setText(totalXiaobanke + "");
                TextUtil.setText(tvYouhuiquanNum, !StringUtil.isEmpty(BaseApp.mUtil.getUserinfo().point) ? BaseApp.mUtil.getUserinfo().point : "0");
                TextUtil.getImagePath(getContext(), BaseApp.mUtil.getUserinfo().logo, ivHead, 1);
                TextUtil.setText(tvNickname, BaseApp.mUtil.getUserinfo().nickName);
                TextUtil.setText(tvLevel, "Level " + BaseApp.mUtil.getUserinfo().grade);
            }
        }, JiamiUtil.jiami(map));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires when a parent transaction hides or shows this fragment, which does
        // not trigger onResume. It repeats the same refresh as onResume only on becoming visible.
        if (!hidden) {  //界面可见时
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("memberId", BaseApp.mUtil.getUserinfo().memberId);
            HttpUtils.user_info(new SubscriberRes<UserBean>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onSuccess(UserBean userBean) {
                    BaseApp.getmUtil().setUserInfo(userBean);
                    String sum1 = StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().sum1) ? "0" : BaseApp.getmUtil().getUserinfo().sum1;
                    String sum3 =StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().sum3) ? "0" : BaseApp.getmUtil().getUserinfo().sum3;
                    Double total1v1= Double.valueOf(sum1)+Double.valueOf(sum3);

                    String sum2 = StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().sum2) ? "0" : BaseApp.getmUtil().getUserinfo().sum2;
                    String sum4 =StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().sum4) ? "0" : BaseApp.getmUtil().getUserinfo().sum4;
                    Double totalXiaobanke=Double.valueOf(sum2)+Double.valueOf(sum4);
                    tv1v1Num.setText(total1v1 + "");
                    tvXiaobankeNum.setText(totalXiaobanke + "");
                    TextUtil.setText(tvYouhuiquanNum, !StringUtil.isEmpty(BaseApp.mUtil.getUserinfo().point) ? BaseApp.mUtil.getUserinfo().point : "0");
                    TextUtil.getImagePath(getContext(), BaseApp.mUtil.getUserinfo().logo, ivHead, 1);
                    TextUtil.setText(tvNickname, BaseApp.mUtil.getUserinfo().nickName);
                    TextUtil.setText(tvLevel, "Level " + BaseApp.mUtil.getUserinfo().grade);
                }
            }, JiamiUtil.jiami(map));


        }
    }
    /**
     * Delivered on the main thread. It ignores the posted bean and reloads only the avatar from
     * the cached user info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UserBean userBean){
        TextUtil.getImagePath(getContext(), BaseApp.mUtil.getUserinfo().logo, ivHead, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded, since unregistering an object that is not registered is not a valid EventBus
        // call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.ll_goumaicika, R.id.ll_chognzhikeshi, R.id.iv_head,R.id.ll_youhuiquan, R.id.ll_shengyu_1v1, R.id.ll_shengyu_xiaobanke})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_chognzhikeshi:
                // Each tab button follows the same sequence: clear both highlights, switch the
                // visible tab, then highlight the chosen button.
                resetUi();
                select(1);
                ivChongzhikeshi.setImageResource(R.drawable.zhuye_xuanzhong);
                tvChognzhikeshi.setTextColor(getContext().getResources().getColor(R.color.white));
                break;
            case R.id.ll_goumaicika:
                resetUi();
                select(2);
                ivGoumaicika.setImageResource(R.drawable.cika_xuanzhong);
                tvGoumaicika.setTextColor(getContext().getResources().getColor(R.color.white));
                break;
            case R.id.iv_head:
                // The single popup instance is reused, and isShow() keeps a second tap from
                // opening it again while it is up.
                if (userInfoPopup == null) {
                    userInfoPopup = new UserInfoPopup(getContext());
                }
                if (!userInfoPopup.isShow()) {
                    new XPopup.Builder(getContext()).asCustom(userInfoPopup).show();
                }
                break;
            case R.id.ll_youhuiquan:
                startActivity(JifenmingxiActivity.class);
                break;

        }
    }


    /**
     * Each tab is created and added once (or taken back after a restore), then only shown or
     * hidden, so its state survives switching. Any position other than 1 or 2 leaves both tabs
     * hidden.
     */
    public void select(int position) {
        // Hides both existing tabs, creates and adds the chosen one only if it does not exist yet,
        // shows it, and commits everything in one transaction. commit() schedules the change
        // rather than applying it at once.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hiddenFragment(fragmentTransaction);
        switch (position) {
            case 1:
                // The tab is added to fl_content only on first use; later calls just show the kept
                // instance.
                if (tab1 == null) {
                    tab1 = new Keshi_ChongzhikeshiFragment();
                    fragmentTransaction.add(R.id.fl_content, tab1);
                }
                fragmentTransaction.show(tab1);
                break;
            case 2:
                if (tab2 == null) {
                    tab2 = new Keshi_GoumaicikaFragment();
                    fragmentTransaction.add(R.id.fl_content, tab2);
                }
                fragmentTransaction.show(tab2);
                break;
        }
        fragmentTransaction.commit(); // 提交
    }

    /**
     * Hides each tab that exists; a tab that is still null is skipped, so this is safe to call
     * before any tab is created.
     */
    public void hiddenFragment(FragmentTransaction fragmentTransaction) {
        if (tab1 != null) {
            fragmentTransaction.hide(tab1);
        }

        if (tab2 != null) {
            fragmentTransaction.hide(tab2);
        }
    }

    public void resetUi() {

        // Both buttons go back to their unselected icon and the theme text color, which the caller
        // then overrides for the chosen tab.
        ivChongzhikeshi.setImageResource(R.drawable.zhuye_weixuan);
        tvChognzhikeshi.setTextColor(getContext().getResources().getColor(R.color.theme_main_text_color));
        ivGoumaicika.setImageResource(R.drawable.cika_weixuan);
        tvGoumaicika.setTextColor(getContext().getResources().getColor(R.color.theme_main_text_color));
    }

    @Override
    public BasePresenter createPresenter() {
        // Supplies no presenter, since this fragment loads its data directly through HttpUtils.
        return null;
    }
}
