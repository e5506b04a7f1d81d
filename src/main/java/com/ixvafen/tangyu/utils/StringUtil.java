/*
 * Small string helpers that do not depend on each other: an emptiness test, a joiner and a
 * clipboard copy.
 */
package com.ixvafen.tangyu.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.List;

public class StringUtil {

    /**
     * Null and "" count as empty.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Joins the items with sep, e.g. "12,7,30".
     */
    public static String listToString(List<String> list, String sep) {
        StringBuilder sb = new StringBuilder();
        // An empty list gives an empty string, and sep goes only between items, so ["12","7"] with
        // "," yields "12,7". A null item is appended as "null".
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(sep);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * Puts text on the clipboard.
     */
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the next copy replaces this clip.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
