/*
 * VIP plan list plus grade and is_vip string codes.
 */
package com.ixvafen.tangyu.bean;

import java.util.List;

/**
 * VIP列表
 */

public class VipBeans {
    public List<VipBean> list;
    public String grade; //等级：1普通会员，2黄金会员，3白金会员，4钻石会员，5皇冠钻石会员
    public String is_vip;
}
