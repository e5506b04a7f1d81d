package com.ixvafen.tangyu.bean;

/**
 * 充值课时实体
 */

public class ChongzhikeshiBean {
}
