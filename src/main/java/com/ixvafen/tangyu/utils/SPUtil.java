package com.ixvafen.tangyu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixvafen.tangyu.bean.TimeSetBean;
import com.ixvafen.tangyu.bean.UserBean;

/**
 * The session kept across restarts in SharedPreferences: the user, the first-run flag and the
 * time settings. Beans are stored as JSON.
 */
public class SPUtil {

    private static final String KEY_USER = "user";
    private static final String KEY_GUIDE = "guide";
    private static final String KEY_TIME_SET = "time_set";

    private SharedPreferences sp;
    private Gson gson = new Gson();

    public SPUtil(Context context) {
        sp = context.getSharedPreferences("tangyu", Context.MODE_PRIVATE);
    }

    /**
     * Null when no user is stored.
     */
    public UserBean getUserinfo() {
        return gson.fromJson(sp.getString(KEY_USER, null), UserBean.class);
    }

    public void setUserInfo(UserBean user) {
        sp.edit().putString(KEY_USER, gson.toJson(user)).apply();
    }

    /**
     * The stored user's memberId, null when no user is stored.
     */
    public String getUserId() {
        UserBean user = getUserinfo();
        return user == null ? null : user.memberId;
    }

    /**
     * Null until the settings have been fetched once.
     */
    public TimeSetBean getTimeSet() {
        return gson.fromJson(sp.getString(KEY_TIME_SET, null), TimeSetBean.class);
    }

    public void setTimeset(TimeSetBean timeSet) {
        sp.edit().putString(KEY_TIME_SET, gson.toJson(timeSet)).apply();
    }

    /**
     * True until the privacy terms have been accepted once.
     */
    public boolean getGuide() {
        return sp.getBoolean(KEY_GUIDE, true);
    }

    public void setGuide(boolean guide) {
        sp.edit().putBoolean(KEY_GUIDE, guide).apply();
    }
}
