/*
 * Shows each invitation notice as one sentence that quotes the inviter's phone number in curly
 * quotes and says that user invited you to their partner class. It uses the same row layout as
 * NewsAdapter.
 */
package com.ixvafen.tangyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.YaoqingNoticeBean;

/**
 描述 邀请我的通知
 */
public class YaoqingNoticeAdapter extends BaseQuickAdapter<YaoqingNoticeBean, BaseViewHolder> {
    public YaoqingNoticeAdapter() {
        super(R.layout.ui_activity_wode_xiaoxi_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, YaoqingNoticeBean item) {
        helper.setText(R.id.tv_content,"“"+item.tel+"”用户邀请你加入Ta的伙伴课");
    }
}
