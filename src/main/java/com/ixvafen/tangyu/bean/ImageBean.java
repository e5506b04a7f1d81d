/*
 * Holds one image path string, with no other fields or behavior.
 */
package com.ixvafen.tangyu.bean;

public class ImageBean {
    public String image_path;
}
