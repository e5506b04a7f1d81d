// Stand-in for PictureSelector 2.x PictureSelector: one image from the system camera or picker, returned to the caller's onActivityResult.
package com.luck.picture.lib;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** The MediaStore entry the camera writes to; the camera's result intent is usually null. */
    private static Uri cameraUri;
    private static Context appContext;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** The result arrives in the fragment's onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity(), fragment);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    /**
     * Starts the camera or the picker. If a permission the camera needs is missing, asks for it
     * instead and starts nothing; the user taps again once it is granted.
     */
    void launch(boolean camera, int requestCode) {
        Intent intent;
        if (camera) {
            String[] perms = Build.VERSION.SDK_INT < 29
                    ? new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    : new String[]{Manifest.permission.CAMERA};
            for (String perm : perms) {
                if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, perms, requestCode);
                    return;
                }
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        } else {
            cameraUri = null;
            intent = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The picked or taken image, copied into the app's cache so getPath() is a plain file path;
     * an empty list when nothing was picked (cancelled, or data is null after the picker).
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri taken = cameraUri;
        cameraUri = null;
        Uri uri = data != null && data.getData() != null ? data.getData() : taken;
        if (uri == null) return result;
        File file = new File(appContext.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (IOException e) {
            file.delete();
        }
        // The camera's MediaStore entry was only a place to write to.
        if (taken != null) appContext.getContentResolver().delete(taken, null, null);
        if (file.length() > 0) result.add(new LocalMedia(file.getAbsolutePath()));
        return result;
    }
}
