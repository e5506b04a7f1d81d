/*
 * Renders one discovery feed card: a rounded cover loaded from video_img through TextUtil, plus a
 * title and a name line.
 */
package com.ixvafen.tangyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.FaxianBean;
import com.ixvafen.tangyu.utils.TextUtil;
import com.ixvafen.tangyu.widget.CustomRoundAngleImageView;

public class FaxianAdapter extends BaseQuickAdapter<FaxianBean, BaseViewHolder> {
    public FaxianAdapter() {
        super(R.layout.ui_fragment_home_faxian_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaxianBean item) {
        CustomRoundAngleImageView ivFeng = helper.getView(R.id.iv_feng);
        TextUtil.getImagePath(getContext(),item.video_img,ivFeng,6);

        helper.setText(R.id.tv_title,item.title);

        // The teacher-name view is filled from style_name.
        helper.setText(R.id.tv_teacher_name,item.style_name);

    }
}
