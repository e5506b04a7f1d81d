/*
 * Plain public string fields for URLs and per-platform android and ios values.
 */
package com.ixvafen.tangyu.bean;

public class BanbenBean {
    public String url;
    public String url_android;
    public String banben_android;
    public String banben_ios;

}
