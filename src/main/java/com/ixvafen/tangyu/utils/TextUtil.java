package com.ixvafen.tangyu.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.tangyu.network.PhpNet;

import java.io.File;

public class TextUtil {

    /**
     * The type of getImagePath that marks path as a file on this device.
     */
    public static final int TYPE_LOCAL_FILE = 100;

    /**
     * A server path (e.g. "uploads/a.png") becomes a full address on the scheme, host and port of
     * PhpNet.getBaseUrl(). Absolute http(s) addresses, null and "" are returned unchanged.
     */
    public static String getImagePath(String path) {
        if (StringUtil.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = PhpNet.getBaseUrl();
        int end = base.indexOf('/', base.indexOf("://") + 3);
        String root = end < 0 ? base : base.substring(0, end);
        return root + (path.startsWith("/") ? "" : "/") + path;
    }

    /**
     * Loads the image at path into iv. type says what the image is (1 avatar, 2 QR code, pay proof
     * or banner, 6 video cover, 7 course picture, 12 service QR code); only TYPE_LOCAL_FILE changes
     * the loading: path is then a local file, not a server path.
     */
    public static void getImagePath(Context context, String path, ImageView iv, int type) {
        Object model = type == TYPE_LOCAL_FILE ? new File(path) : getImagePath(path);
        Glide.with(context).load(model).into(iv);
    }

    /**
     * True for "0", "00" and other strings made only of zeros.
     */
    public static boolean isAllZero(String s) {
        return s != null && s.matches("0+");
    }

    /**
     * Sets text, showing null as "".
     */
    public static void setText(TextView tv, String text) {
        tv.setText(text == null ? "" : text);
    }
}
