/*
 * A centered consent popup. onCreate binds the views and builds the description text with two
 * underlined, theme-colored links. The two buttons close the popup and report agree or refuse to
 * the listener set through setMyOnClickListener.
 */
package com.ixvafen.tangyu.popup;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.activity.H5Activity;

public class PrivateInfoPopup extends CenterPopupView {

    public PrivateInfoPopup(@NonNull Context context) {
        super(context);
    }

    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // SpanUtils applies setUnderline, setForegroundColor and setClickSpan to the most recent
        // append, so each set of styles covers only the bracketed link text just before it. create
        // puts the finished text into tvDesc.
        SpanUtils.with(tvDesc)
                .append("在使用我们产品或服务前请务必打开链接并阅读")
                .append("《用户协议》")
                .setUnderline()
                .setForegroundColor(getContext().getResources().getColor(R.color.theme_color))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Opens H5Activity with extra type 2 for the first link, while the second
                        // link passes type 1; what each number shows is decided inside H5Activity.
                        getContext().startActivity(new Intent(getContext(), H5Activity.class).putExtra("type", 2));
                    }
                })
                .append("和")
                .append("《隐私政策》")
                .setUnderline()
                .setForegroundColor(getContext().getResources().getColor(R.color.theme_color))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        getContext().startActivity(new Intent(getContext(), H5Activity.class).putExtra("type", 1));
                    }
                })
                .append("帮助您了解我们收集、使用、存储和共享个人信息的情况，了解您的相关权利。为了帮您更好的使用示例学苑，在首次安装时，我们会向您询问是否授权您的如下权限:")
                .create();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_private_info_popup;
    }

    /**
     * tv_login leads to agree and tv_logout to refuse, each after dismissing. The listener must be
     * set before either button can be tapped, since both paths call it directly.
     */
    @OnClick({R.id.tv_login, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                dismiss();
                myOnClickListener.agree();
                break;
            case R.id.tv_logout:
                dismiss();
                myOnClickListener.refuse();
                break;
        }
    }

    MyOnClickListener myOnClickListener;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public interface MyOnClickListener {
        void agree();

        void refuse();
    }
}
