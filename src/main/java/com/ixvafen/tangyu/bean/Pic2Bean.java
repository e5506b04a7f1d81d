package com.ixvafen.tangyu.bean;

/**
 * A picked image; type 0 is a local file at imgPath.
 */
public class Pic2Bean {
    public Integer type;
    public String imgPath;

    public Pic2Bean(Integer type, String imgPath) {
        this.type = type;
        this.imgPath = imgPath;
    }
}
