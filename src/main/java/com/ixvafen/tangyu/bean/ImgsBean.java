/*
 * Serializable picture record whose id, belong_id and create_time are ints, not strings.
 */
package com.ixvafen.tangyu.bean;

import java.io.Serializable;

public class ImgsBean implements Serializable{
    public int id;
    public String pic;
    public int belong_id;
    public int create_time;
}
