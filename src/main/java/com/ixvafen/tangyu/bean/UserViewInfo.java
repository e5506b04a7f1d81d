/*
 * Carries one picture for the preview library's IThumbViewInfo: its url and the thumbnail's
 * on-screen rectangle. Both can be written to and read back from a Parcel.
 */
package com.ixvafen.tangyu.bean;

import android.graphics.Rect;
import android.os.Parcel;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * An image for the picture preview: its url and the on-screen bounds of its thumbnail.
 */
public class UserViewInfo implements IThumbViewInfo {
    public String url;
    /**
     * Null until setBounds is called, and getBounds then returns null.
     */
    public Rect mBounds;

    public UserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in CREATOR must match this write order, url first and bounds second;
        // swapping either side misreads the parcel.
        dest.writeString(url);
        dest.writeParcelable(mBounds, flags);
    }

    public static final Creator<UserViewInfo> CREATOR = new Creator<UserViewInfo>() {
        @Override
        public UserViewInfo createFromParcel(Parcel in) {
            UserViewInfo info = new UserViewInfo(in.readString());
            // Rect's class loader lets readParcelable rebuild the Rect; a null bounds that was
            // written comes back as null.
            info.mBounds = in.readParcelable(Rect.class.getClassLoader());
            return info;
        }

        @Override
        public UserViewInfo[] newArray(int size) {
            return new UserViewInfo[size];
        }
    };
}
