/*
 * Binds point-change records: the content, a signed amount and the creation time.
 */
package com.ixvafen.tangyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.JifenBean;

public class JifenmingxiAdapter extends BaseQuickAdapter<JifenBean, BaseViewHolder> {

    public JifenmingxiAdapter() {
        super(R.layout.ui_item_jifenmingxi);
    }

    @Override
    protected void convert(BaseViewHolder helper, JifenBean bean) {
        helper.setText(R.id.tv_content,bean.content);
        // change_type "1" prefixes "+" and any other value prefixes "-", so num 10 with
        // change_type "2" shows "-10".
        helper.setText(R.id.tv_money,("1".equals(bean.change_type) ? "+":"-")+bean.num);
        helper.setText(R.id.tv_time,bean.create_time);
    }
}
