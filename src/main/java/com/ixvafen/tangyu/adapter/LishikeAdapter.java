/*
 * Binds past-lesson rows from KechengBean. Glide loads the cover from what TextUtil.getImagePath
 * returns for image_head, and then the title, teacher, spec and time are set.
 */
package com.ixvafen.tangyu.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.KechengBean;
import com.ixvafen.tangyu.utils.TextUtil;
import com.ixvafen.tangyu.widget.MyCustomRoundAngleImageView;

public class LishikeAdapter extends BaseQuickAdapter<KechengBean, BaseViewHolder> {


    public LishikeAdapter() {
        super(R.layout.ui_fragment_home_lishikebiao_item2);
    }

    @Override
    protected void convert(BaseViewHolder helper, KechengBean bean) {
        MyCustomRoundAngleImageView imageView = helper.getView(R.id.iv_feng);
        Glide.with(getContext()).load(TextUtil.getImagePath(bean.image_head)).into(imageView);
        helper.setText(R.id.tv_title, bean.name);
        // The "|" separator is always added, so an empty country leaves a trailing "|".
        helper.setText(R.id.tv_teacher_name, bean.nickName + "|" + bean.country);
        // 25 minutes gives "<type>,每节25分钟", using an ASCII comma here.
        helper.setText(R.id.tv_guige, bean.type + ",每节"+bean.minutes+"分钟");
        helper.setText(R.id.tv_time, bean.time);
    }
}
