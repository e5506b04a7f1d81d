package com.ixvafen.tangyu.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixvafen.tangyu.base.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ToolsUtils {

    public static void print(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void showError(String msg) {
        toast(msg);
    }

    public static void showSuccess(String msg) {
        toast(msg);
    }

    public static void showWarning(String msg) {
        toast(msg);
    }

    /**
     * Toasts go through the application context, so they need no screen.
     */
    private static void toast(String msg) {
        Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The view as currently drawn; it must have been laid out.
     */
    public static Bitmap testViewSnapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves bitmap as a PNG in the public Pictures folder, has the gallery index it, and tells the
     * user whether it worked.
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            showError("保存失败");
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        showSuccess("已保存到相册");
    }

    /**
     * The versionName of this app, "" if it cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
