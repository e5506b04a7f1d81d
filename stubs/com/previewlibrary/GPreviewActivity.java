// Stand-in for GPreview's viewer screen: one image, full screen, loaded with Glide.
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GPreviewActivity extends Activity {
    static final String URLS = "urls";
    static final String INDEX = "index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(image);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(URLS);
        int index = getIntent().getIntExtra(INDEX, 0);
        // Only the indexed image is shown here, without GPreview's swiping between the urls,
        // zooming or drag-to-close.
        if (urls != null && index >= 0 && index < urls.size()) {
            Glide.with(this).load(urls.get(index)).into(image);
        }
    }
}
