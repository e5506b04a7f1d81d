package com.ixvafen.tangyu.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.ixvafen.tangyu.bean.InitBean;
import com.ixvafen.tangyu.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseApp extends Application {

    /**
     * The stored session, ready before any screen starts.
     */
    public static SPUtil mUtil;
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        mUtil = new SPUtil(this);
        EventBus.getDefault().register(this);
    }

    public static SPUtil getmUtil() {
        return mUtil;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * StartActivity posts this once the privacy terms are accepted (on later runs at once), so the
     * libraries that need initialising start only after consent.
     */
    @Subscribe
    public void onInit(InitBean bean) {
        Utils.init(this);
    }
}
