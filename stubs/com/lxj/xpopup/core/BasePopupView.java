// Stand-in for XPopup's BasePopupView: a popup view shown over a dimmed window in its own Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private boolean created;
    private boolean dismissOnBack = true;
    private boolean dismissOnOutside = true;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        // Only taps on the dimmed area reach this view: the content absorbs its own.
        setOnClickListener(v -> {
            if (dismissOnOutside) dismiss();
        });
    }

    /** Set by XPopup.Builder on every asCustom; false makes the popup modal. */
    public void setDismissOptions(boolean back, boolean outside) {
        dismissOnBack = back;
        dismissOnOutside = outside;
    }

    /** Builds the content; runs once per instance, before onCreate. */
    protected void initPopupContent() {
    }

    /** Runs once per instance, on the first show, with the content in place. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (isShow()) return this;
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        d.setContentView(this);
        d.setCancelable(dismissOnBack);
        d.setOnDismissListener(x -> {
            if (dialog == x) dialog = null;
        });
        dialog = d;
        d.show();
        return this;
    }

    public void dismiss() {
        Dialog d = dialog;
        dialog = null;
        if (d != null) d.dismiss();
    }

    public boolean isShow() {
        return dialog != null;
    }
}
