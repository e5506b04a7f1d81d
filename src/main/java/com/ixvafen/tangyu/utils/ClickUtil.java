package com.ixvafen.tangyu.utils;

public class ClickUtil {

    private static final long MIN_INTERVAL = 1000;
    private static long lastClick;

    /**
     * False when called again within a second of the last accepted click.
     */
    public static boolean canClick() {
        long now = System.currentTimeMillis();
        if (now - lastClick < MIN_INTERVAL) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
