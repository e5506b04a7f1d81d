package com.ixvafen.tangyu.bean;

/**
 * 课时充值课时实体
 */

public class KeshiChongzhikeshiBean {
    /**
     * Recharge option; num is boxed and may be null, prices are Strings.
     */
    public Integer id;
    public Integer num; //课时数
    public String minutes; //分钟数
    public String price1; //原价
    public String price2; //现价
}
