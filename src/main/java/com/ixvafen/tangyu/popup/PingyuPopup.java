package com.ixvafen.tangyu.popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.tangyu.R;

/**
 * A centered popup that shows a text passed to its constructor and closes when the close image is
 * tapped. The text is kept in a field and put into tvContent in onCreate after binding, because
 * tvContent is only assigned by the bind call.
 */
public class PingyuPopup extends CenterPopupView {

    String content;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public PingyuPopup(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tvContent.setText(content);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_pingyu_show;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
