package com.ixvafen.tangyu.bean;

/**
 * 预约成功
 */

public class YuyueSuccessBean {
}
