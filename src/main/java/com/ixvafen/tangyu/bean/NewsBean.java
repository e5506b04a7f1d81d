/*
 * Notice list with a separate count that need not match list.size().
 */
package com.ixvafen.tangyu.bean;

import java.util.List;

/**
 * 通知列表
 */

public class NewsBean {
    public List<NewBean> list;
    public Integer count; //列表数量

}
