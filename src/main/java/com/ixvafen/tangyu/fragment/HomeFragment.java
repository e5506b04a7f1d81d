/*
 * Hosts the home screen's side menu and a content area whose pages are child fragments swapped in
 * one transaction per selection. Clicking a menu entry resets every entry's icon and text color,
 * shows the matching child fragment through select, then highlights that entry; the device-check
 * entry instead joins a live class room through RoomClient. The header (avatar, nickname, level
 * and two course counts) is filled from the user info cached in BaseApp.mUtil, fetched again from
 * the server whenever this fragment is un-hidden, and the avatar is reloaded when a UserBean event
 * arrives on EventBus. The ten tab fields are shared by the restore loop, select and
 * hiddenFragment.
 */
package com.ixvafen.tangyu.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.eduhdsdk.room.RoomClient;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.ixvafen.tangyu.R;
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
import com.ixvafen.tangyu.widget.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends ToolBarFragment {

    /**
     * Container every tab fragment is added into; select refers to it by R.id.fl_content.
     */
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_tag) ImageView ivTag;

    @BindView(R.id.ll_zhuye)
    LinearLayout llZhuye;
    @BindView(R.id.ll_yueke)
    LinearLayout llYueke;
    @BindView(R.id.ll_kebiao)
    LinearLayout llKebiao;
    @BindView(R.id.ll_lishikecheng)
    LinearLayout llLishikecheng;
    @BindView(R.id.ll_faxian)
    LinearLayout llFaxian;
    @BindView(R.id.ll_shitingke)
    LinearLayout llShitingke;
    @BindView(R.id.ll_huobanke)
    LinearLayout llHuobanke;
    @BindView(R.id.ll_yaoqinghuoban)
    LinearLayout llYaoqinghuoban;
    @BindView(R.id.ll_shebeijiance)
    LinearLayout llShebeijiance;
    @BindView(R.id.ll_jiaoshi)
    LinearLayout llJiaoshi;
    @BindView(R.id.ll_daishangke)
    LinearLayout llDaishangke;
    @BindView(R.id.ll_yishangke)
    LinearLayout llYishangke;

    @BindView(R.id.iv_zhuye)
    ImageView ivZhuye;
    @BindView(R.id.iv_yueke)
    ImageView ivYueke;
    @BindView(R.id.iv_kebiao)
    ImageView ivKebiao;
    @BindView(R.id.iv_lishikecheng)
    ImageView ivLishikecheng;
    @BindView(R.id.iv_faxian)
    ImageView ivFaxian;
    @BindView(R.id.iv_shitingke)
    ImageView ivShitingke;
    @BindView(R.id.iv_huobanke)
    ImageView ivHuobanke;
    @BindView(R.id.iv_yaoqinghuoban)
    ImageView ivYaoqinghuoban;
    @BindView(R.id.iv_shebeijiance)
    ImageView ivShebeijiance;
    @BindView(R.id.iv_jiaoshi)
    ImageView ivJiaoshi;

    @BindView(R.id.tv_zhuye)
    TextView tvZhuye;
    @BindView(R.id.tv_yueke)
    TextView tvYueke;
    @BindView(R.id.tv_kebiao)
    TextView tvKebiao;
    @BindView(R.id.tv_lishichecheng)
    TextView tvLishichecheng;
    @BindView(R.id.tv_faxian)
    TextView tvFaxian;
    @BindView(R.id.tv_shitingke)
    TextView tvShitingke;
    @BindView(R.id.tv_huobanke)
    TextView tvHuobanke;
    @BindView(R.id.tv_yaoqinghuoban)
    TextView tvYaoqinghuoban;
    @BindView(R.id.tv_shebeijiance)
    TextView tvShebeijiance;
    @BindView(R.id.tv_jiaoshi)
    TextView tvJiaoshi;
    /**
     * Shows course_count2 from the user info, or "0" when that value is empty.
     */
    @BindView(R.id.tv_yiwanke_num)
    TextView tvYiwankeNum;
    /**
     * Shows course_count1 from the user info, or "0" when that value is empty.
     */
    @BindView(R.id.tv_daishagnke_num)
    TextView tvDaishagnkeNum;

    /**
     * Each tab stays null until its position is first selected or its restored fragment is taken
     * back. A non-null tab is always attached to fl_content.
     */
    Fragment tab1, tab2, tab3, tab4, tab5, tab6, tab7, tab8, tab9, tab10;

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    /**
     * Created on the first avatar click and reused afterwards, so its isShow state is what keeps a
     * second copy from being shown.
     */
    UserInfoPopup userInfoPopup;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_home_base;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The guard matters because EventBus rejects registering a subscriber twice; registration
        // is undone only in onDestroy, so it outlives a recreated view of the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Tabs the child fragment manager restored (after rotation or process restore) are reused,
        // not added again.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            // Each restored child is matched to its slot by type; the last slot compares the exact
            // class because every tab is a Fragment, so an instanceof test there would match
            // anything.
            if (f instanceof Home_HomeFragment) tab1 = f;
            else if (f instanceof Home_YukeFragment) tab2 = f;
            else if (f instanceof Home_KebiaoFragment) tab3 = f;
            else if (f instanceof Home_LishikechengFragment) tab4 = f;
            else if (f instanceof Home_FaxianParentFragment) tab5 = f;
            else if (f instanceof Home_ShitingkeFragment) tab6 = f;
            else if (f instanceof Home_HuobankeFragment) tab7 = f;
            else if (f instanceof Home_YaoqinghuobanFragment) tab8 = f;
            else if (f instanceof JiaoshiFragment) tab9 = f;
            else if (f.getClass() == Fragment.class) tab10 = f;
        }
        // Whatever was restored, the home tab is shown first; select hides any other restored tab
        // in the same transaction. The highlight is applied after select because select calls
        // resetUi and would clear it.
        resetUi();
        select(1);
        ivZhuye.setImageResource(R.drawable.zhuye_xuanzhong);
        tvZhuye.setTextColor(getResources().getColor(R.color.white));
        // The header is drawn from the locally cached user info, not a network call, so it shows
        // whatever was stored at the last setUserInfo.
        TextUtil.getImagePath(getContext(), BaseApp.mUtil.getUserinfo().logo, ivHead, 1);
        TextUtil.setText(tvNickname, BaseApp.mUtil.getUserinfo().nickName);
        TextUtil.setText(tvLevel, "Level " + BaseApp.mUtil.getUserinfo().grade);
        // An empty count is shown as "0"; for example course_count1 of "" gives "0", while "5" is
        // shown as "5".
        TextUtil.setText(tvDaishagnkeNum, StringUtil.isEmpty(BaseApp.mUtil.getUserinfo().course_count1) ? "0" : BaseApp.mUtil.getUserinfo().course_count1);
        TextUtil.setText(tvYiwankeNum, !StringUtil.isEmpty(BaseApp.mUtil.getUserinfo().course_count2) ? BaseApp.mUtil.getUserinfo().course_count2 : "0");
    }

    /**
     * Delivered on the main thread because it touches ivHead. The posted bean itself is not read;
     * the avatar is redrawn from the cached user info, so the cache must already be updated when
     * the event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UserBean bean) {
        TextUtil.getImagePath(getContext(), BaseApp.mUtil.getUserinfo().logo, ivHead, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initAllMembersView; the check avoids unregistering a
        // subscriber EventBus no longer holds.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when this fragment becomes visible again through a parent show, not on its
        // first display; the header then reflects server data instead of the possibly stale cache.
        if (!hidden) {
            // The request body is just the current memberId, passed through JiamiUtil.jiami before
            // HttpUtils.user_info sends it.
            Map<String,Object> map = new HashMap<>();
            map.put("memberId",BaseApp.mUtil.getUserinfo().memberId);
            HttpUtils.user_info(new SubscriberRes<UserBean>() {
                @Override
                public void onSuccess(UserBean bean) {
                    // The response replaces the cached user info first, and the header is then
                    // redrawn from that cache with the same "0" fallback for empty counts used on
                    // creation.
                    BaseApp.getmUtil().setUserInfo(bean);
                    TextUtil.getImagePath(getContext(), BaseApp.mUtil.getUserinfo().logo, ivHead, 1);
                    TextUtil.setText(tvNickname, BaseApp.mUtil.getUserinfo().nickName);
                    TextUtil.setText(tvLevel, "Level " + BaseApp.mUtil.getUserinfo().grade);
                    TextUtil.setText(tvDaishagnkeNum, StringUtil.isEmpty(BaseApp.mUtil.getUserinfo().course_count1) ? "0" : BaseApp.mUtil.getUserinfo().course_count1);
                    TextUtil.setText(tvYiwankeNum, !StringUtil.isEmpty(BaseApp.mUtil.getUserinfo().course_count2) ? BaseApp.mUtil.getUserinfo().course_count2 : "0");
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }
            }, JiamiUtil.jiami(map));
        }
    }

    @OnClick({R.id.iv_head,R.id.ll_zhuye, R.id.ll_yueke, R.id.ll_kebiao, R.id.ll_lishikecheng, R.id.ll_faxian, R.id.ll_shitingke, R.id.ll_huobanke, R.id.ll_yaoqinghuoban, R.id.ll_shebeijiance, R.id.ll_jiaoshi, R.id.ll_daishangke, R.id.ll_yishangke})
    public void onViewClicked(View view) {
        // Icons and text colors change here, while select changes only which child fragment is
        // visible.
        switch (view.getId()) {
            case R.id.iv_head:
                // A new XPopup is built on each click, but only when the single UserInfoPopup
                // instance is not already on screen.
                if (userInfoPopup==null){
                    userInfoPopup = new UserInfoPopup(getContext());
                }
                if (!userInfoPopup.isShow()){
                    new XPopup.Builder(getContext()).asCustom(userInfoPopup).show();
                }
                break;
            case R.id.ll_zhuye:
                // resetUi runs before the highlight so exactly one entry ends up selected; the
                // highlight follows select because select resets the icons itself.
                resetUi();
                select(1);
                ivZhuye.setImageResource(R.drawable.zhuye_xuanzhong);
                tvZhuye.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.ll_yueke:
                resetUi();
                select(2);
                ivYueke.setImageResource(R.drawable.yueke_xuanzhong);
                tvYueke.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.ll_kebiao:
                resetUi();
                select(3);
                ivKebiao.setImageResource(R.drawable.kebiao_xuanzhong);
                tvKebiao.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.ll_lishikecheng:
                resetUi();
                select(4);
                ivLishikecheng.setImageResource(R.drawable.lishikecheng_xuanzhong);
                tvLishichecheng.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.ll_faxian:
                resetUi();
                select(5);
                ivFaxian.setImageResource(R.drawable.faxian_xuanzhong);
                tvFaxian.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.ll_shitingke:
                resetUi();
                select(6);
                ivShitingke.setImageResource(R.drawable.shitingke_xuanzhong);
                tvShitingke.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.ll_huobanke:
                resetUi();
                select(7);
                ivHuobanke.setImageResource(R.drawable.huobanke_xuanzhong);
                tvHuobanke.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.ll_yaoqinghuoban:
                resetUi();
                select(8);
                ivYaoqinghuoban.setImageResource(R.drawable.yaoqinghuoban_xuanzhong);
                tvYaoqinghuoban.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.ll_shebeijiance:
                // This entry selects no child fragment, so fl_content keeps the page that was
                // visible; only the menu highlight moves and a room is joined with the cached
                // serial and an empty password.
                resetUi();
                ivShebeijiance.setImageResource(R.drawable.shebeijiance_xuanzhong);
                tvShebeijiance.setTextColor(getResources().getColor(R.color.white));
                joinRoom(BaseApp.getmUtil().getUserinfo().serial,"");
                break;
            case R.id.ll_jiaoshi:
                resetUi();
                select(9);
                ivJiaoshi.setImageResource(R.drawable.jiaoshi_xuanzhong);
                tvJiaoshi.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.ll_daishangke:
                break;
            case R.id.ll_yishangke:
                break;
            default:
                break;
        }
    }

    public void joinRoom(String serial, String password) {
        // Builds the parameter map RoomClient.joinRoom reads: room serial and password from the
        // caller, a fixed host on port 443, the display nickname, userrole 2 and clientType "2" as
        // a string.
        HashMap<String,Object> map = new HashMap<>();
        map.put("serial",serial);
        map.put("password",password);
        map.put("host", "global.talk-cloud.net");
        map.put("port", 443);
        // A blank nickname falls back to a fixed default name, so the room never gets an empty
        // display name.
        map.put("nickname", StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().nickName)?"堂语同学":BaseApp.getmUtil().getUserinfo().nickName);
        map.put("userrole", 2);
        map.put("clientType", "2");

        // The full parameter map, password included, is logged as JSON before joining.
        LogUtils.i("拓课云",new Gson().toJson(map));
        // The host Activity is passed, not this fragment.
        RoomClient.getInstance().joinRoom(getActivity(), map);
    }

    /**
     * Accepts positions 1 to 10; each position owns one tab field and creates its fragment lazily
     * on first use. For example, select(3) with tab1 visible and tab3 null hides tab1, adds a new
     * Home_KebiaoFragment to fl_content and shows it, all in one commit.
     */
    public void select(int position) {
        resetUi();
        // Hiding the old tab, adding the new one and showing it share one transaction, so the user
        // never sees two tabs or none in between.
        FragmentTransaction fm = getChildFragmentManager().beginTransaction();
        hiddenFragment(fm);
        switch (position) {
            case 1:
                if (tab1 == null) {
                    tab1 = new Home_HomeFragment();
                    fm.add(R.id.fl_content, tab1);
                }
                fm.show(tab1);
                break;
            case 2:
                if (tab2 == null) {
                    tab2 = new Home_YukeFragment();
                    fm.add(R.id.fl_content, tab2);
                }
                fm.show(tab2);
                break;
            case 3:
                if (tab3 == null) {
                    tab3 = new Home_KebiaoFragment();
                    fm.add(R.id.fl_content, tab3);
                }
                fm.show(tab3);
                break;
            case 4:
                if (tab4 == null) {
                    tab4 = new Home_LishikechengFragment();
                    fm.add(R.id.fl_content, tab4);
                }
                fm.show(tab4);
                break;
            case 5:
                if (tab5 == null) {
                    tab5 = new Home_FaxianParentFragment();
                    fm.add(R.id.fl_content, tab5);
                }
                fm.show(tab5);
                break;
            case 6:
                if (tab6 == null) {
                    tab6 = new Home_ShitingkeFragment();
                    fm.add(R.id.fl_content, tab6);
                }
                fm.show(tab6);
                break;
            case 7:
                if (tab7 == null) {
                    tab7 = new Home_HuobankeFragment();
                    fm.add(R.id.fl_content, tab7);
                }
                fm.show(tab7);
                break;
            case 8:
                if (tab8 == null) {
                    tab8 = new Home_YaoqinghuobanFragment();
                    fm.add(R.id.fl_content, tab8);
                }
                fm.show(tab8);
                break;
            case 9:
                if (tab9 == null) {
                    tab9 = new JiaoshiFragment();
                    fm.add(R.id.fl_content, tab9);
                }
                fm.show(tab9);
                break;
            case 10:
                if (tab10 == null) {
                    tab10 = new Fragment();
                    fm.add(R.id.fl_content, tab10);
                }
                fm.show(tab10);
                break;
            // An unknown position still commits the hides, leaving fl_content with no visible tab.
            default:
                break;
        }
        // commit schedules the transaction rather than running it at once, so the newly created
        // tab is not yet attached when select returns.
        fm.commit();
    }

    /**
     * Hides every tab created so far in the given transaction; tabs still null were never added
     * and are skipped. The caller shows the wanted tab afterwards in the same transaction, so that
     * show wins over this hide.
     */
    public void hiddenFragment(FragmentTransaction fm) {
        if (tab1 != null)
            fm.hide(tab1);
        if (tab2 != null)
            fm.hide(tab2);
        if (tab3 != null)
            fm.hide(tab3);
        if (tab4 != null)
            fm.hide(tab4);
        if (tab5 != null)
            fm.hide(tab5);
        if (tab6 != null)
            fm.hide(tab6);
        if (tab7 != null)
            fm.hide(tab7);
        if (tab8 != null)
            fm.hide(tab8);
        if (tab9 != null)
            fm.hide(tab9);
        if (tab10 != null)
            fm.hide(tab10);
    }

    /**
     * Puts all ten menu entries back into their unselected icon and theme text color; the last
     * slot has no menu entry and so nothing to reset. Callers then highlight the one selected
     * entry.
     */
    public void resetUi() {
        ivZhuye.setImageResource(R.drawable.zhuye_weixuan);
        tvZhuye.setTextColor(getResources().getColor(R.color.theme_main_text_color));
        ivYueke.setImageResource(R.drawable.yueke);
        tvYueke.setTextColor(getResources().getColor(R.color.theme_main_text_color));
        ivKebiao.setImageResource(R.drawable.kebiao);
        tvKebiao.setTextColor(getResources().getColor(R.color.theme_main_text_color));
        ivLishikecheng.setImageResource(R.drawable.lishikecheng);
        tvLishichecheng.setTextColor(getResources().getColor(R.color.theme_main_text_color));
        ivFaxian.setImageResource(R.drawable.faxian);
        tvFaxian.setTextColor(getResources().getColor(R.color.theme_main_text_color));
        ivShitingke.setImageResource(R.drawable.shitingke);
        tvShitingke.setTextColor(getResources().getColor(R.color.theme_main_text_color));
        ivHuobanke.setImageResource(R.drawable.huobanke_weixuan);
        tvHuobanke.setTextColor(getResources().getColor(R.color.theme_main_text_color));
        ivYaoqinghuoban.setImageResource(R.drawable.yaoqinghuoban_weixuan);
        tvYaoqinghuoban.setTextColor(getResources().getColor(R.color.theme_main_text_color));
        ivShebeijiance.setImageResource(R.drawable.shebeijiance);
        tvShebeijiance.setTextColor(getResources().getColor(R.color.theme_main_text_color));
        ivJiaoshi.setImageResource(R.drawable.jiaoshi);
        tvJiaoshi.setTextColor(getResources().getColor(R.color.theme_main_text_color));
    }
}
