// Stand-in for GPreview's GPreviewBuilder: opens GPreviewActivity on the chosen image.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {
    public enum IndicatorType { Number }

    private final Activity activity;
    private final ArrayList<String> urls = new ArrayList<>();
    private int index;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> list) {
        urls.clear();
        for (T info : list) {
            urls.add(info.getUrl());
        }
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        this.index = index;
        return this;
    }

    /**
     * These three setters ignore their argument in this stub, while GPreview uses them for
     * tap-to-close, drag-to-close and the indicator style.
     */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        return this;
    }

    public GPreviewBuilder setDrag(boolean drag) {
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        return this;
    }

    public void start() {
        activity.startActivity(new Intent(activity, GPreviewActivity.class)
                .putStringArrayListExtra(GPreviewActivity.URLS, urls)
                .putExtra(GPreviewActivity.INDEX, index));
    }
}
