// Stand-in for GPreview's thumb-info interface (an image url and its thumbnail's on-screen bounds).
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();
}
