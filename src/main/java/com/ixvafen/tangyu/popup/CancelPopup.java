/*
 * Centered confirmation popup that shows the cancel_minute2 value from the stored time settings
 * and reports a confirm tap to a listener supplied by the caller; cancel just closes it.
 */
package com.ixvafen.tangyu.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.BaseApp;

public class CancelPopup extends CenterPopupView {
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_time)
    TextView tvTime;

    MyClickListener myClickListener;

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public CancelPopup(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding here, before tvTime is used, fills the fields; without it tvTime would still be
        // null.
        ButterKnife.bind(this);
        // Appending "" makes a String, so setText shows the value as text.
        tvTime.setText(BaseApp.getmUtil().getTimeSet().cancel_minute2 + "");
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The popup stays open after confirm; setMyClickListener must have been called
                // first, or this call throws a NullPointerException.
                myClickListener.click();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_quxiao;
    }

    public interface MyClickListener {
        void click();
    }
}
