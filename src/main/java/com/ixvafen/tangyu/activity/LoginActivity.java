/*
 * Signs a user in from a phone number and password, with an agreement toggle that must be on
 * before any request is sent. onViewClicked dispatches every tap: the toggle, forgot-password, the
 * agreement page, register and login. A successful login stores the returned user in
 * BaseApp.mUtil. It then either opens CeshiActivity or calls cacheUserInfo, which fetches the user
 * again by memberId, stores the result and moves on to MainActivity. The page has no presenter and
 * calls HttpUtils directly.
 */
package com.ixvafen.tangyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.base.ToolBarActivity;
import com.ixvafen.tangyu.bean.UserBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页面
 */
public class LoginActivity extends ToolBarActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_gouxuan)
    ImageView ivGouxuan;
    @BindView(R.id.fl_gouxuan)
    FrameLayout flGouxuan;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_zhuce)
    TextView tvZhuce;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;

    /**
     * Tracks the agreement toggle. It starts false, so a fresh page refuses to log in until the
     * user taps fl_gouxuan.
     */
    boolean isChecked = false;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this page sends its requests through HttpUtils rather than through
        // a presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({R.id.fl_gouxuan, R.id.tv_xieyi, R.id.tv_zhuce, R.id.tv_login,R.id.tv_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_gouxuan:
                // The tick image's visibility mirrors isChecked, so the two must always change
                // together.
                if (isChecked){
                    isChecked = false;
                    ivGouxuan.setVisibility(View.GONE);
                }else {
                    isChecked = true;
                    ivGouxuan.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_find:
                startActivity(FindPasswordActivity.class);
                break;
            case R.id.tv_xieyi:
                startActivityByAnim(new Intent(getContext(), H5Activity.class).putExtra("type",3));
                break;
            case R.id.tv_zhuce:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_login:

                String phone = etPhone.getText().toString();
                String password = etPassword.getText().toString();
                // Checks run in this order: phone, then password, then agreement. The first
                // failing check shows its warning and returns, so each tap shows at most one
                // warning.
                if(StringUtil.isEmpty(phone)){
                    ToolsUtils.showWarning("请输入手机号");
                    return;
                }
                if (StringUtil.isEmpty(password)){
                    ToolsUtils.showWarning("请输入密码");
                        return;
                }
                if(isChecked){
                    // The login call receives the keys tel and password only after the map has
                    // gone through JiamiUtil.jiami.
                    Map<String, Object> map = new HashMap<>();
                    map.put("tel", phone);
                    map.put("password", password);
                    HttpUtils.passLogin(new SubscriberRes<UserBean>() {
                        @Override
                        public void onSuccess(UserBean model) {
                            BaseApp.mUtil.setUserInfo(model);
                            // Writing "1".equals keeps a null is_check on the else branch. Only
                            // the exact string "1" leads to CeshiActivity, and in that case this
                            // page stays open.
                            if ("1".equals(model.is_check)){
                                startActivity(CeshiActivity.class);
                            }else {
                                cacheUserInfo();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, JiamiUtil.jiami(map));
                }else {
                    // Shakes the agreement row for 1000 ms to point at the toggle that still needs
                    // to be set.
                    YoYo.with(Techniques.Shake)
                            .duration(1000)
                            .playOn(llXieyi);
                    ToolsUtils.showWarning("请先阅读并且同意《用户使用协议》");
                }
                break;
        }
    }
    /**
     * Must run after setUserInfo has stored a user, because it reads memberId from that stored
     * user. The response replaces the stored user, and only onSuccess closes this page and opens
     * MainActivity.
     */
    public void cacheUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId",BaseApp.mUtil.getUserinfo().memberId);
        HttpUtils.user_info(new SubscriberRes<UserBean>() {
            @Override
            public void onSuccess(UserBean model) {
                BaseApp.getmUtil().setUserInfo(model);

                finishActivity();
                startActivity(MainActivity.class);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
