// Stand-in for XPopup's CenterPopupView: the popup's layout centred over the dimmed window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        // A full-width layout gets 80% of the screen width, as centred popups do.
        if (lp.width == LayoutParams.MATCH_PARENT) lp.width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
        content.setClickable(true);
        addView(content, lp);
    }
}
