/*
 * A centered popup with three choices. Two of them close the popup and report a type number to the
 * listener from setMyOnClickListener, and the third only closes it. Views are bound in onCreate,
 * so the fields stay null until then.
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

public class PicPopup extends CenterPopupView {

    MyOnClickListener myOnClickListener;

    public PicPopup(@NonNull Context context) {
        super(context);
    }

    @BindView(R.id.tv_paizhao)
    TextView tvPaizhao;
    @BindView(R.id.tv_xiangce)
    TextView tvXiangce;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

    }

    public void setMyOnClickListener(MyOnClickListener listener) {
        this.myOnClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_pic;
    }

    /**
     * Maps tv_paizhao to 1 and tv_xiangce to 2. tv_cancel dismisses without calling the listener,
     * so the listener is needed only for the first two.
     */
    @OnClick({R.id.tv_paizhao, R.id.tv_xiangce, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_paizhao:
                dismiss();
                myOnClickListener.click(1);
                break;
            case R.id.tv_xiangce:
                dismiss();
                myOnClickListener.click(2);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface MyOnClickListener {
        void click(int type);
    }
}
