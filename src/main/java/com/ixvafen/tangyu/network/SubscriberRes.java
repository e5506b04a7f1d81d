/*
 * Base callback for the API Observables: onNext checks the response envelope's code, passes data
 * to the subclass's onSuccess only for 200, and otherwise shows the server message as a warning;
 * onError logs the failure and shows a toast only for the HTTP 500 text.
 */
package com.ixvafen.tangyu.network;

import android.util.Log;

import com.google.gson.Gson;
import com.ixvafen.tangyu.utils.JsonUtils;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;

import rx.Subscriber;

/**
 * describe：
 * 自定义SubscriberRes获取到最外层字段
 */
public abstract class SubscriberRes<T> extends Subscriber<BaseEntityRes<T>> {

    public SubscriberRes() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("%", "#########################onError###############################################");
        Log.e("%", String.valueOf(e.getMessage()));
        Log.e("%", "##########################onError##############################################");
        if (!StringUtil.isEmpty(e.getMessage())) {
            if ("HTTP 500 Internal Server Error".equals(e.getMessage())) {
                ToolsUtils.showError("服务器异常，稍后再试！");
            }
        }
        // onCompleted is empty here, so a subclass override is how it learns a request ended in
        // error.
        onCompleted();
    }

    @Override
    public void onNext(BaseEntityRes<T> mBaseEntity) {
        // Any code other than 200, such as 404 or 500 sent in the body, takes this branch;
        // onSuccess is skipped and onCompleted runs instead.
        if (mBaseEntity.code != 200) {
            JsonUtils.serialize(mBaseEntity.data);
            Log.e("%", "########################onNext################################################");
            Log.e("%", String.valueOf(mBaseEntity.message));
            Log.e("%", "#########################onNext###############################################");
            ToolsUtils.showWarning((mBaseEntity.message));
            onCompleted();
        } else if (mBaseEntity.code == 200) {//200为正常
            ToolsUtils.print("baseData", new Gson().toJson(mBaseEntity));
            onSuccess(mBaseEntity.data);
        }
    }

    public abstract void onSuccess(T data);
}
