// Stand-in for lwj loadingdialog's SimpleLoadingDialog: a spinner with a line of text.
package com.lwj.widget.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SimpleLoadingDialog extends Dialog {
    private final TextView text;

    public SimpleLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        text = new TextView(context);
        text.setPadding(0, pad / 2, 0, 0);
        box.addView(text);
        setContentView(box);
    }

    /** Shows the dialog with the given text, or only updates the text if it is already showing. */
    public void showFirst(String msg) {
        text.setText(msg);
        if (!isShowing()) {
            show();
        }
    }
}
