/*
 * Serializable VIP plan with month count, price and type code, all as strings.
 */
package com.ixvafen.tangyu.bean;

import java.io.Serializable;

/**
 * VIP
 */

public class VipBean implements Serializable {
    public String id;
    public String month;
    public String price;
    public String type; //类型：1月，2季
}
