// Stand-in for the Tencent SuperPlayer demo's play model (only the address is used).
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public String url;
}
