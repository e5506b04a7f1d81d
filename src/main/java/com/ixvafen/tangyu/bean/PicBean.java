package com.ixvafen.tangyu.bean;

/**
 * Request to pick an image: type 1 camera, type 2 gallery.
 */
public class PicBean {
    public int type;

    public PicBean(int type) {
        this.type = type;
    }
}
