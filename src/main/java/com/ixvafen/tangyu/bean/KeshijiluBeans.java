package com.ixvafen.tangyu.bean;

import java.util.List;

/**
 * 课时充值记录列表
 */

public class KeshijiluBeans {
    /**
     * Record list plus totals; every sum is a String and needs parsing before arithmetic.
     */
    public List<KeshijiluBean> list;
    public Integer count; //列表数量
    public String sum1;  //推荐奖励总和
    public String sum2;  //充值总和
    public String sum3;  //消费总和
    public String sum4;  //余额
    public String sum;  //礼包赠送课时

}
