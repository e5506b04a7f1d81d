package com.ixvafen.tangyu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.TeacherBean;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.TextUtil;
import com.ixvafen.tangyu.widget.CircleImageView;

/**
 * Teacher cards of the 约课 list: avatar, favourite icon (iv_shoucang), nickname, label, class
 * multiplier, grade as stars and the 预约 button (tv_enter).
 */
public class YuekeAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {

    public YuekeAdapter() {
        super(R.layout.ui_fragment_home_yueke_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        CircleImageView img_head = helper.getView(R.id.iv_head);
        TextUtil.getImagePath(getContext(), item.image_head, img_head, 1);
        // is_focus "1" shows the followed icon; any other value shows the not-favourited icon.
        helper.setImageResource(R.id.iv_shoucang, "1".equals(item.is_focus) ? R.drawable.guanzhu : R.drawable.weishoucang);
        helper.setText(R.id.tv_nickname, item.nickName);
        helper.setText(R.id.tv_label, item.label);
        helper.getView(R.id.tv_label).setVisibility(StringUtil.isEmpty(item.label) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_jianjie, item.class_num + "倍课时");
        // Grade "0" to "5" gives that many stars; any other value none.
        int stars = item.grade != null && item.grade.matches("[0-5]") ? Integer.parseInt(item.grade) : 0;
        helper.setText(R.id.tv_xing, "★★★★★".substring(0, stars));
    }
}
