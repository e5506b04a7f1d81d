package com.ixvafen.tangyu.bean;

/**
 * Answer of the open switch: code 200 lets the app go on, 400 stops it.
 */
public class OpenBean {
    public int code;

    public int getCode() {
        return code;
    }
}
