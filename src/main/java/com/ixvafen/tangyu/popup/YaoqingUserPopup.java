/*
 * Shows a centered popup with a phone number passed in at construction, plus confirm and cancel
 * buttons. onCreate binds the views and writes the number into tvTel. Both buttons dismiss the
 * popup, and confirm then calls the listener set through setMyClickListener.
 */
package com.ixvafen.tangyu.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.tangyu.R;

public class YaoqingUserPopup extends CenterPopupView {
    MyClickListener myClickListener;
    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    String tel;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    public YaoqingUserPopup(Context context, String tel) {
        super(context);
        this.tel = tel;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_yaoqinghuoban;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // tel is placed between the quote marks of a fixed label. If tel is null, string
        // concatenation shows the text null.
        tvTel.setText("邀请手机号“"+tel+"”");
    }



    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                dismiss();
                // This runs after dismiss. setMyClickListener has to be called before the popup is
                // shown, because the listener is called here directly.
                myClickListener.click();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface MyClickListener {
        public void click();
    }
}
