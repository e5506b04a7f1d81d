/*
 * Centered contact popup that fills three text views with the wxnumber, tel1 and tel2 values of
 * the stored user info, loads the wx image into two image views, and copies a tapped value to the
 * clipboard. The close icon dismisses it.
 */
package com.ixvafen.tangyu.popup;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.utils.TextUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;

public class KefuPopup extends CenterPopupView {
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_tel2)
    TextView tvTel2;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_kefu_qr)
    ImageView ivKefuQr;


    public KefuPopup(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // Each value is read from the user info when the popup is created, so later changes do not
        // show in the text until a new popup is created.
        tvWx.setText(BaseApp.getmUtil().getUserinfo().wxnumber);
        tvTel.setText(BaseApp.getmUtil().getUserinfo().tel1);
        tvTel2.setText(BaseApp.getmUtil().getUserinfo().tel2);
        // Both image views load the same wx value.
        TextUtil.getImagePath(getContext(), BaseApp.getmUtil().getUserinfo().wx, ivWeixin, 12);
        TextUtil.getImagePath(getContext(), BaseApp.getmUtil().getUserinfo().wx, ivKefuQr, 12);
    }

    @OnClick({R.id.iv_close, R.id.tv_wx, R.id.tv_tel, R.id.tv_tel2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_wx:
                // Copies read the user info again at tap time, so the clipboard gets the current
                // value, which can differ from the shown text if the info changed meanwhile.
                copy(BaseApp.getmUtil().getUserinfo().wxnumber);
                break;
            case R.id.tv_tel:
                copy(BaseApp.getmUtil().getUserinfo().tel1);
                break;
            case R.id.tv_tel2:
                copy(BaseApp.getmUtil().getUserinfo().tel2);
                break;
        }
    }

    public void copy(String s) {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // ClipData.newPlainText accepts a null label; the clip carries just the text s.
        ClipData clipData = ClipData.newPlainText(null, s);
        clipboardManager.setPrimaryClip(clipData);
        // The success toast appears even when s is empty.
        ToolsUtils.showSuccess("已复制");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_kefu;
    }
}
