// Stand-in for the eduhdsdk classroom SDK's join-result callback.
package com.eduhdsdk.interfaces;

public interface JoinmeetingCallBack {
    void callBack(int code);
}
