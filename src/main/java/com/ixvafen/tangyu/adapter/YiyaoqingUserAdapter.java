/*
 * Binds each invited user to a row with the avatar, loaded through TextUtil.getImagePath into a
 * CircleImageView with the same arguments the teacher favorites list uses, and the phone number as
 * text.
 */
package com.ixvafen.tangyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.YaoqingUserBean;
import com.ixvafen.tangyu.utils.TextUtil;
import com.ixvafen.tangyu.widget.CircleImageView;

/**
 描述 已邀请的用户
 */
public class YiyaoqingUserAdapter extends BaseQuickAdapter<YaoqingUserBean, BaseViewHolder> {

    public YiyaoqingUserAdapter() {
        super(R.layout.ui_fragment_home_yaoqinghuoban_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, YaoqingUserBean item) {
        CircleImageView img_head = helper.getView(R.id.iv_head);
        TextUtil.getImagePath(getContext(), item.image_head, img_head, 1);
        helper.setText(R.id.tv_tel, item.tel);
    }
}
