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
    /** The parameters of the last join, as the app gave them (null before the first). */
    public Map<String, Object> lastJoin;

    public static RoomClient getInstance() {
        return INSTANCE;
    }

    public void regiestInterface(MeetingNotify notify, JoinmeetingCallBack callBack) {
        this.notify = notify;
        this.callBack = callBack;
    }

    /**
     * Takes a join and answers on the main thread as the SDK does: a room with no serial does not
     * exist (code 4007); otherwise code 0, then joinRoomComplete.
     */
    public void joinRoom(Activity activity, Map<String, Object> params) {
        lastJoin = params;
        Object serial = params.get("serial");
        int code = serial == null || String.valueOf(serial).isEmpty() ? 4007 : 0;
        main.post(() -> {
            if (callBack != null) {
                callBack.callBack(code);
            }
            if (code == 0 && notify != null) {
                notify.joinRoomComplete();
            }
        });
    }

    /** The teacher ends the class in the room joined last: the SDK reports onClassDismiss. */
    public void dismissClass() {
        main.post(() -> {
            if (notify != null) {
                notify.onClassDismiss();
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
