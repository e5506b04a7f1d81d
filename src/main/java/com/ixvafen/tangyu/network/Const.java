package com.ixvafen.tangyu.network;

public class Const {
    /**
     * The API's own base address. PhpNet uses it unless the system property "api.base" is set.
     */
    public static final String BASE_URL = "http://203.0.113.10:9096/app/api.php/";

    /**
     * The lesson last entered; the feedback screen opens with it when a class ends.
     */
    public static String course_id;
}
