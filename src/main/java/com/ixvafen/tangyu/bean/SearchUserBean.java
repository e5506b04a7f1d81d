/*
 * User search hit holding memberId, tel and image_head as strings.
 */
package com.ixvafen.tangyu.bean;

/**
 * 搜索用户
 */

public class SearchUserBean {
    public String memberId;
    public String tel;
    public String image_head;

}
