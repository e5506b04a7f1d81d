package com.ixvafen.tangyu.utils;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpUtil {

    private static OkHttpClient client = new OkHttpClient();

    /**
     * Sends a GET asynchronously; cb runs on an OkHttp thread.
     */
    public static void doGet(String url, Callback cb) {
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(cb);
    }
}
