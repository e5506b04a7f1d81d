/*
 * Wraps a single public result string, with no logic or checks.
 */
package com.ixvafen.tangyu.bean;

public class CeshiResultBean {
    public String result;
}
