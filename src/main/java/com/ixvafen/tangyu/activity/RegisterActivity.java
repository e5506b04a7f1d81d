/*
 * Collects a phone number, an SMS code and a password, sends the send-code and register requests
 * through HttpUtils with the form map passed through JiamiUtil.jiami, and closes when registration
 * succeeds. The static helpers isEmpty, form and sendSms are package-visible so other screens
 * reuse the same checks and the same send-code countdown; SetActivity calls isEmpty directly.
 * Validation stops at the first empty field, so one tap shows at most one warning and one shake.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.base.ToolBarActivity;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;
import com.ixvafen.tangyu.widget.CountDownTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册页面: phone, SMS code and password. On success it closes and the login page shows again.
 */
public class RegisterActivity extends ToolBarActivity {
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    CountDownTextView tvSendCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_register;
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

    /**
     * One handler serves the three bound targets; the binding passes in the tapped view, and getId
     * picks the branch.
     */
    @OnClick({R.id.iv_fanhui, R.id.tv_send_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finishActivity();
                break;
            case R.id.tv_send_code:
                sendSms(etPhone, tvSendCode);
                break;
            case R.id.tv_confirm:
                // Checks run in order: phone, code, password. Only emptiness is tested.
                Map<String, Object> map = form(etPhone, etCode, etPassword, "请输入密码");
                // form has already warned about and shaken the first empty field, so nothing more
                // is needed here.
                if (map == null) return;
                HttpUtils.regist(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object data) {
                        ToolsUtils.showSuccess("注册成功");
                        finishActivity();
                    }
                }, JiamiUtil.jiami(map));
                break;
        }
    }

    /**
     * Refuses an empty field with a warning and a shake of that field; true when it is empty.
     */
    static boolean isEmpty(EditText et, String warning) {
        // A filled field returns at once with no side effects; only an empty field plays the
        // animation and shows the toast.
        if (!StringUtil.isEmpty(et.getText().toString())) return false;
        YoYo.with(Techniques.Shake).duration(1000).playOn(et);
        ToolsUtils.showWarning(warning);
        return true;
    }

    /**
     * The tel / code / password form shared with FindPasswordActivity, or null when a field is
     * empty.
     */
    static Map<String, Object> form(EditText phone, EditText code, EditText password, String passwordWarning) {
        // The || short-circuits. For example, if phone and code are both empty, only the phone
        // warning shows, and code is checked only once phone is filled.
        if (isEmpty(phone, "请输入手机号") || isEmpty(code, "请输入验证码") || isEmpty(password, passwordWarning)) {
            return null;
        }
        // Texts are read as typed, and jiami receives them under the keys tel, code and password.
        Map<String, Object> map = new HashMap<>();
        map.put("tel", phone.getText().toString());
        map.put("code", code.getText().toString());
        map.put("password", password.getText().toString());
        return map;
    }

    /**
     * Sends the SMS code to the typed phone; once sent, the button counts down 60 seconds and
     * cannot be tapped until it ends.
     */
    static void sendSms(EditText phone, CountDownTextView button) {
        // An empty phone stops here, before any request is made, so no countdown starts.
        if (isEmpty(phone, "请输入手机号")) return;
        Map<String, Object> map = new HashMap<>();
        map.put("tel", phone.getText().toString());
        HttpUtils.sendSms(new SubscriberRes() {
            @Override
            public void onSuccess(Object data) {
                ToolsUtils.showSuccess("验证码已发送");
                // The countdown starts only inside onSuccess, so a failed send leaves the button
                // tappable at once. setCountDownClickable(false) blocks repeat sends while the 60
                // seconds run, and each tick replaces the text with the tick string followed by
                // 秒后重新获取.
                button.setNormalText("获取验证码")
                        .setCountDownClickable(false)
                        .setIsShowComplete(true)
                        .setShowFormatTime(false)
                        .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                            @Override
                            public void onTick(long l, String s, CountDownTextView view) {
                                view.setText(s + "秒后重新获取");
                            }
                        })
                        .startCountDown(60);
            }
        }, JiamiUtil.jiami(map));
    }
}
