/*
 * Turns any object into JSON with one shared default Gson.
 */
package com.ixvafen.tangyu.utils;

import com.google.gson.Gson;

public class JsonUtils {

    private static Gson gson = new Gson();

    public static String serialize(Object o) {
        return gson.toJson(o);
    }
}
