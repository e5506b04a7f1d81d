/*
 * Two lists of different types, SearchUserBean entries in list1 and YaoqingUserBean entries in
 * list2.
 */
package com.ixvafen.tangyu.bean;

import java.util.List;

/**
 * 约课，点课，改课用户列表
 */

public class YaoqingUsersBean {
    public List<SearchUserBean> list1; //查询到的用户列表
    public List<YaoqingUserBean> list2; //约课/点课用户列表
}
