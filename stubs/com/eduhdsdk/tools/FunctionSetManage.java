// Stand-in for the eduhdsdk classroom SDK's settings holder; it only keeps the values.
package com.eduhdsdk.tools;

import android.content.Context;

/**
 * Each setter only stores its value in a public field of the shared instance; Context arguments
 * are ignored.
 */
public class FunctionSetManage {
    private static final FunctionSetManage INSTANCE = new FunctionSetManage();

    public int appName;
    public int appLogo;
    public String crashEnterprise;
    public boolean skipDeviceTesting;
    public boolean skipCrashHandleDialog;
    public boolean guide;
    public float maxVolume;

    public static FunctionSetManage getInstance() {
        return INSTANCE;
    }

    public void setAppName(int resId) {
        appName = resId;
    }

    public void setAppLogo(int resId) {
        appLogo = resId;
    }

    public void setCarshEnterprise(String id) {
        crashEnterprise = id;
    }

    public void setIsSkipDeviceTesting(Context context, boolean skip) {
        skipDeviceTesting = skip;
    }

    public void setIsSkipCrashHandleDialog(boolean skip) {
        skipCrashHandleDialog = skip;
    }

    public void setIsGuide(Context context, boolean guide) {
        this.guide = guide;
    }

    public void setMaxVolume(float volume) {
        maxVolume = volume;
    }
}
