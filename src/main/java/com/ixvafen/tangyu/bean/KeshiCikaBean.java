package com.ixvafen.tangyu.bean;

/**
 * 课时次卡实体
 */

public class KeshiCikaBean {
    /**
     * Pass-card option; same shape as KeshiChongzhikeshiBean, with num counting lessons.
     */
    public Integer id;
    public Integer num; //节数
    public String minutes; //分钟数
    public String price1; //原价
    public String price2; //现价
}
