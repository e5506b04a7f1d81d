package com.ixvafen.tangyu.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

public class JiamiUtil {

    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * The request map as JSON: the value of the "jsons" field of every API call. Null values are
     * left out.
     */
    public static String jiami(Map<String, Object> map) {
        return gson.toJson(map);
    }
}
