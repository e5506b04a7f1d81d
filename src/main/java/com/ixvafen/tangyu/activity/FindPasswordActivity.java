/*
 * Resets the password for a phone number. The send-code tap passes the phone field and the
 * countdown view to RegisterActivity.sendSms. Confirm lets RegisterActivity.form check phone, code
 * and new password and build the map, then posts it encrypted through HttpUtils.reset. Success
 * shows a toast and closes the screen.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.base.ToolBarActivity;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;
import com.ixvafen.tangyu.widget.CountDownTextView;

import java.util.Map;

/**
 * 找回密码: sets a new password for the phone after an SMS code, then goes back to login. The
 * checks and the SMS button are RegisterActivity's.
 */
public class FindPasswordActivity extends ToolBarActivity {
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * Passed to sendSms together with the phone field.
     */
    @BindView(R.id.tv_send_code)
    CountDownTextView tvSendCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_find_password;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({R.id.iv_fanhui, R.id.tv_send_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finishActivity();
                break;
            case R.id.tv_send_code:
                RegisterActivity.sendSms(etPhone, tvSendCode);
                break;
            case R.id.tv_confirm:
                // The last argument is the prompt used for the password field; form returns null
                // when any check fails.
                Map<String, Object> map = RegisterActivity.form(etPhone, etCode, etPassword, "请输入新密码");
                // A failed check ends the click with no request.
                if (map == null) return;
                HttpUtils.reset(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object data) {
                        ToolsUtils.showSuccess("密码已重置");
                        // Closing returns to whatever screen opened this one.
                        finishActivity();
                    }
                }, JiamiUtil.jiami(map));
                break;
        }
    }
}
