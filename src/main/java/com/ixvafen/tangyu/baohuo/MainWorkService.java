package com.ixvafen.tangyu.baohuo;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixvafen.tangyu.activity.MainActivity;

/**
 * The keep-alive service MainActivity.initBaohuo starts. It stays (sticky) only while
 * MainActivity.isCanStartWorkService is set; a start without the flag stops it.
 */
public class MainWorkService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!MainActivity.isCanStartWorkService) {
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
