package com.ixvafen.tangyu.bean;

/**
 * 分类
 */

public class FenleiBean {
    /**
     * Category entry; the id is kept as a String, not a number.
     */
    public String styleId; //风格id
    public String style_name; //风格名称

}
