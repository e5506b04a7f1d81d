// Stand-in for the eduhdsdk classroom SDK's playback screen: a VideoView with a MediaController (a record shows its title).
package com.eduhdsdk.room;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Plays the url extra with media controls, centres the title extra over the video in white when
 * present, and pauses playback in onPause.
 */
public class PlaybackActivity extends Activity {
    static final String URL = "url";
    static final String TITLE = "title";

    private VideoView video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        video = new VideoView(this);
        root.addView(video, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        String title = getIntent().getStringExtra(TITLE);
        if (title != null) {
            TextView label = new TextView(this);
            label.setTextColor(Color.WHITE);
            label.setText(title);
            root.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        setContentView(root);
        video.setMediaController(new MediaController(this));
        String url = getIntent().getStringExtra(URL);
        if (url != null) {
            video.setVideoURI(Uri.parse(url));
            video.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        video.pause();
    }
}
