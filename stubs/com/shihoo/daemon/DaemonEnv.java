// Stand-in for the shihoo daemon library's DaemonEnv: plain broadcast and service start.
package com.shihoo.daemon;

import android.content.Context;
import android.content.Intent;

public class DaemonEnv {
    public static final String ACTION_START_WORK = "com.shihoo.daemon.START_WORK";

    /** Sends the start-work broadcast within the app. */
    public static void sendStartWorkBroadcast(Context context) {
        context.sendBroadcast(new Intent(ACTION_START_WORK).setPackage(context.getPackageName()));
    }

    /** Starts the given service; a refused start (e.g. app in background) is ignored. */
    public static void startServiceSafely(Context context, Class<?> service) {
        try {
            context.startService(new Intent(context, service));
        } catch (Exception e) {
        }
    }
}
