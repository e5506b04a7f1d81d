package com.ixvafen.tangyu.network;

/**
 * The envelope of every API response. code 200 means success; data holds the payload.
 */
public class BaseEntityRes<T> {
    public int code;
    public String message;
    public T data;
}
