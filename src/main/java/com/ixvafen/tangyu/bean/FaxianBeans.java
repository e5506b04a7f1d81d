/*
 * Page of FaxianBean items; count is set apart from list, so it need not equal list.size().
 */
package com.ixvafen.tangyu.bean;

import java.util.List;

/**
 * 发现列表
 */

public class FaxianBeans {
    public List<FaxianBean> list;
    public Integer count; //列表数量

}
