// Stand-in for the Tencent SuperPlayer demo's SuperPlayerView: a VideoView with a MediaController and a full-screen toggle.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

public class SuperPlayerView extends FrameLayout {
    /**
     * This stub only ever calls the two full-screen methods, since it has no float window or
     * small-window return button as SuperPlayer does.
     */
    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }

    private final VideoView video;
    private final TextView toggle;
    private OnSuperPlayerViewCallback callback;
    private boolean fullScreen;
    private int windowHeight;

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        video = new VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        video.setMediaController(new MediaController(context));
        toggle = new TextView(context);
        toggle.setTextColor(Color.WHITE);
        toggle.setBackgroundColor(0x66000000);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        toggle.setPadding(pad, pad / 2, pad, pad / 2);
        toggle.setText("全屏");
        toggle.setOnClickListener(v -> setFullScreen(!fullScreen));
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public void playWithModel(SuperPlayerModel model) {
        if (model.url != null) {
            video.setVideoURI(Uri.parse(model.url));
            video.start();
        }
    }

    public void onPause() {
        video.pause();
    }

    /** Stops playback and releases the player. */
    public void resetPlayer() {
        video.stopPlayback();
    }

    /** Enters (fills its parent, hides the system bars) or leaves full screen, and tells the callback. */
    private void setFullScreen(boolean full) {
        fullScreen = full;
        toggle.setText(full ? "退出全屏" : "全屏");
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (full) {
            windowHeight = lp.height;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            lp.height = windowHeight;
        }
        setLayoutParams(lp);
        setSystemUiVisibility(full ? View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : 0);
        if (callback != null) {
            if (full) {
                callback.onStartFullScreenPlay();
            } else {
                callback.onStopFullScreenPlay();
            }
        }
    }
}
