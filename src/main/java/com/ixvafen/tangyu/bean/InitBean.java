package com.ixvafen.tangyu.bean;

/**
 * 测试
 */
public class InitBean   {
}
