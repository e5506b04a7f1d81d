/*
 * Base fragment that fixes the font scale and, when its layout has a toolbar, looks up the header
 * widgets, hides the back button and shows provideTitle() as the heading. getUserInfo fetches the
 * current member's profile and stores it in BaseApp.mUtil.
 */
package com.ixvafen.tangyu.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.UserBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class ToolBarFragment<P extends BasePresenter> extends BaseFragment<P> {
    protected Toolbar toolBar;
    protected TextView tv_head;
    protected TextView tv_edit;
    protected ImageView iv_back;
    protected ImageView iv_col;
    protected AppBarLayout appBar;

    public void initFontScale() {
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        // Forcing fontScale to 1 on these Resources makes sp sizes resolved through them
        // afterwards ignore the system font size setting.
        config.fontScale = 1;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    @Override
    protected void initAllMembersView(View view) {
        initFontScale();
        toolBar = view.findViewById(R.id.toolbar);
        //查找控件的id
        if (toolBar != null) {
            // The header widgets are looked up only when a toolbar exists, so without one they
            // stay null.
            iv_back = view.findViewById(R.id.iv_back);
            iv_back.setVisibility(View.INVISIBLE);
            tv_head = view.findViewById(R.id.tv_head);
            iv_col = view.findViewById(R.id.iv_col);
            tv_edit = view.findViewById(R.id.tv_edit);
            appBar = view.findViewById(R.id.app_bar_layout);
            tv_head.setText(provideTitle());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    public void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        // The request map holds only memberId from the stored user info and is passed through
        // JiamiUtil.jiami before sending.
        map.put("memberId", BaseApp.mUtil.getUserinfo().memberId);
        HttpUtils.user_info(new SubscriberRes<UserBean>() {


            @Override
            public void onSuccess(UserBean userBean) {
                // On success the returned profile replaces the stored one; completion adds nothing
                // here.
                BaseApp.mUtil.setUserInfo(userBean);
            }



            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
