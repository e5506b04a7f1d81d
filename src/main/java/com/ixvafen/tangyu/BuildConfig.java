package com.ixvafen.tangyu;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.ixvafen.tangyu";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 4;
    public static final String VERSION_NAME = "4.0";
    public static final String WS_PERFIX = "ws://echo.websocket.org";
}
