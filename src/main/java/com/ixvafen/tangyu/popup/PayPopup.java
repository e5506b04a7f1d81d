/*
 * A centered popup offering two payment choices. After onCreate binds its views, tapping either
 * option closes the popup and reports a numeric type to the listener set through
 * setMyClickListener.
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

public class PayPopup extends CenterPopupView {

    MyClickListener myClickListener;

    public PayPopup(@NonNull Context context) {
        super(context);
    }

    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_zhifubao)
    TextView tvZhifubao;

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

    }

    public void setMyClickListener(MyClickListener listener) {
        this.myClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_pay_type;
    }

    /**
     * Dismisses before notifying, then passes 1 for tv_weixin and 2 for tv_zhifubao. The listener
     * must be set before either option is tapped, because it is called directly.
     */
    @OnClick({R.id.tv_weixin, R.id.tv_zhifubao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_weixin:
                dismiss();
                myClickListener.click(1);
                break;
            case R.id.tv_zhifubao:
                dismiss();
                myClickListener.click(2);
                break;
        }
    }

    public interface MyClickListener {
        void click(int type);
    }
}
