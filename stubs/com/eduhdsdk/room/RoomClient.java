// Stand-in for the eduhdsdk classroom SDK's RoomClient: no classroom service behind it, no connection made.
package com.eduhdsdk.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.eduhdsdk.interfaces.JoinmeetingCallBack;
import com.eduhdsdk.interfaces.MeetingNotify;

import java.util.Map;

public class RoomClient {
    private static final RoomClient INSTANCE = new RoomClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private MeetingNotify notify;
    private JoinmeetingCallBack callBack;

    public static RoomClient getInstance() {
        return INSTANCE;
    }

    public void regiestInterface(MeetingNotify notify, JoinmeetingCallBack callBack) {
        this.notify = notify;
        this.callBack = callBack;
    }

    /** Reports a successful join (code 0, then joinRoomComplete) on the main thread. */
    public void joinRoom(Activity activity, Map<String, Object> params) {
        main.post(() -> {
            if (callBack != null) {
                callBack.callBack(0);
            }
            if (notify != null) {
                notify.joinRoomComplete();
            }
        });
    }

    /**
     * Opens the player screen titled with the record. The record lives on the classroom host,
     * which is not contacted, so nothing is played.
     */
    public void joinPlayBackRoom(Activity activity, Map<String, Object> params) {
        activity.startActivity(new Intent(activity, PlaybackActivity.class)
                .putExtra(PlaybackActivity.TITLE, String.valueOf(params.get("recordtitle"))));
    }

    /** Plays the given video address in the player screen. */
    public void joinPlayMp4Back(Activity activity, String url) {
        activity.startActivity(new Intent(activity, PlaybackActivity.class).putExtra(PlaybackActivity.URL, url));
    }
}
