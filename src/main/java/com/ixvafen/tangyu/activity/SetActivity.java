/*
 * Checks that the old and new password fields are filled, in that order, then hands both to
 * SetPasswordPresenter.update with the new password first. The presenter reports back through
 * success() as a StateView, which shows a toast and closes the screen.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.ToolBarActivity;
import com.ixvafen.tangyu.presenter.SetPasswordPresenter;
import com.ixvafen.tangyu.utils.ToolsUtils;
import com.ixvafen.tangyu.view.StateView;

/**
 * 设置: changes the password (old and new) through SetPasswordPresenter; success() closes it.
 */
public class SetActivity extends ToolBarActivity<SetPasswordPresenter> implements StateView {
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_set;
    }

    @Override
    public SetPasswordPresenter createPresenter() {
        return new SetPasswordPresenter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({R.id.iv_fanhui, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finishActivity();
                break;
            case R.id.tv_confirm:
                // Same checks as LoginActivity: only emptiness, old password first.
                if (RegisterActivity.isEmpty(etOldPassword, "请输入原密码")
                        || RegisterActivity.isEmpty(etNewPassword, "请输入新密码")) {
                    return;
                }
                // The argument order is new then old; swapping them would send the two passwords
                // reversed. The two values are not compared with each other here.
                presenter.update(etNewPassword.getText().toString(), etOldPassword.getText().toString());
                break;
        }
    }

    @Override
    public void success() {
        ToolsUtils.showSuccess("修改成功");
        finishActivity();
    }
}
