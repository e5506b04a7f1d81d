// Stand-in for the eduhdsdk classroom SDK's room event callback.
package com.eduhdsdk.interfaces;

public interface MeetingNotify {
    void onKickOut(int code, String account);

    void onWarning(int type);

    void onClassBegin();

    void onClassDismiss();

    void onLeftRoomComplete();

    void onEnterRoomFailed(int resultId, String desc);

    void joinRoomComplete();

    void onCameraDidOpenError();
}
