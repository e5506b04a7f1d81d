/*
 * Binds coupons to rows. The background depends on the name, the title joins amount, 元 and name,
 * the time line appends 抽中, and the status picks the button text.
 */
package com.ixvafen.tangyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.YouhuiquanBean;

public class YouhuiquanAdapter extends BaseQuickAdapter<YouhuiquanBean,BaseViewHolder> {
    public YouhuiquanAdapter() {
        super(R.layout.ui_activity_keshi_youhuiquan_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, YouhuiquanBean item) {
        // A name containing 充值 anywhere gets youhuiquan1, and every other name gets youhuiquan2.
        if(item.name.contains("充值")){
            helper.setBackgroundResource(R.id.ll_youhuiquan_type,R.drawable.youhuiquan1);
        }else{
            helper.setBackgroundResource(R.id.ll_youhuiquan_type,R.drawable.youhuiquan2);
        }

        // For example, amount 10 and name 充值券 give 10元充值券.
        helper.setText(R.id.tv_title,item.amount+"元"+item.name);
        helper.setText(R.id.tv_time,item.create_time+" 抽中");
        // Status "1", "2" and "3" map to use now, expired and invalidated. Comparing from the
        // literal means a null status matches none of them.
        if("1".equals(item.status)){
            helper.setText(R.id.tv_use,"立即使用");
        }else if("2".equals(item.status)){
            helper.setText(R.id.tv_use,"已过期");
        }else if("3".equals(item.status)){
            helper.setText(R.id.tv_use,"已失效");
        }
    }
}
