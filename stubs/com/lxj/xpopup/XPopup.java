// Stand-in for XPopup's XPopup: the builder that shows a custom popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {
        private boolean dismissOnBack = true;
        private boolean dismissOnOutside = true;

        public Builder(Context context) {
        }

        public Builder dismissOnBackPressed(Boolean value) {
            dismissOnBack = value;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean value) {
            dismissOnOutside = value;
            return this;
        }

        /** Centred popups are not dragged: nothing to set. */
        public Builder enableDrag(boolean value) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.setDismissOptions(dismissOnBack, dismissOnOutside);
            return popup;
        }
    }
}
