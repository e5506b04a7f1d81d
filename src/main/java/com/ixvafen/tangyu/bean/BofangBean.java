/*
 * Holds url, play_url, play_url2, serial and pass4 as plain public strings.
 */
package com.ixvafen.tangyu.bean;

public class BofangBean {
    public String url;
    public String play_url;
    public String pass4;
    public String serial;
    public String play_url2;
}
