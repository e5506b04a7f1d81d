/*
 * Binds favorited teachers to rows: the avatar loaded through TextUtil, an optional label, a
 * followed or not-followed icon, the nickname, a lesson-multiplier line, and a five-star row
 * driven by the grade string. Every branch sets the visibility of each view it touches, so a
 * recycled row carries nothing over from the teacher shown before.
 */
package com.ixvafen.tangyu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.TeacherBean;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.TextUtil;
import com.ixvafen.tangyu.widget.CircleImageView;

public class ShoucangTeacherAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {

    public ShoucangTeacherAdapter() {
        super(R.layout.ui_fragment_home_shoucang_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        CircleImageView img_head = helper.getView(R.id.iv_head);
        TextUtil.getImagePath(getContext(),item.image_head,img_head,1);
        // The label text is set before the emptiness check, so an empty label still replaces the
        // old text while its view is hidden.
        helper.setText(R.id.tv_label,item.label);
        // iv_mingjiao is hidden in both branches. Only tv_label's visibility depends on whether
        // the label is empty.
        if (!StringUtil.isEmpty(item.label)) {
            helper.getView(R.id.iv_mingjiao).setVisibility(View.GONE);
            helper.getView(R.id.tv_label).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_mingjiao).setVisibility(View.GONE);
            helper.getView(R.id.tv_label).setVisibility(View.GONE);
        }
        // is_focus "1" shows the guanzhu icon, and any other value, null included, shows
        // weishoucang.
        if("1".equals(item.is_focus)){
            helper.setImageResource(R.id.iv_shoucang,R.drawable.guanzhu);
        }else{
            helper.setImageResource(R.id.iv_shoucang,R.drawable.weishoucang);
        }
        helper.setText(R.id.tv_nickname,item.nickName);
        // class_num is appended as it stands, so 2 gives 2倍课时.
        helper.setText(R.id.tv_jianjie,item.class_num+"倍课时");
        // Grade "1" to "5" shows that many leading stars and hides the rest. "0", an empty grade or
        // any other value shows none, so a recycled row keeps no stars of another teacher.
        if(!StringUtil.isEmpty(item.grade)){
            // A switch on a null String throws NullPointerException, so the grade must pass the
            // emptiness check first. Matching uses String equality, so " 3" or "3.0" reach the
            // default.
            switch (item.grade){
                // default sits with case "0", so both run the same hiding code and break. Its
                // place among the cases does not change which values match.
                default:
                case "0":
                    helper.getView(R.id.iv_xing1).setVisibility(View.GONE);
                    helper.getView(R.id.iv_xing2).setVisibility(View.GONE);
                    helper.getView(R.id.iv_xing3).setVisibility(View.GONE);
                    helper.getView(R.id.iv_xing4).setVisibility(View.GONE);
                    helper.getView(R.id.iv_xing5).setVisibility(View.GONE);
                    break;
                case "1":
                    helper.getView(R.id.iv_xing1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_xing2).setVisibility(View.GONE);
                    helper.getView(R.id.iv_xing3).setVisibility(View.GONE);
                    helper.getView(R.id.iv_xing4).setVisibility(View.GONE);
                    helper.getView(R.id.iv_xing5).setVisibility(View.GONE);
                    break;
                case "2":
                    helper.getView(R.id.iv_xing1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_xing2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_xing3).setVisibility(View.GONE);
                    helper.getView(R.id.iv_xing4).setVisibility(View.GONE);
                    helper.getView(R.id.iv_xing5).setVisibility(View.GONE);
                    break;
                case "3":
                    helper.getView(R.id.iv_xing1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_xing2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_xing3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_xing4).setVisibility(View.GONE);
                    helper.getView(R.id.iv_xing5).setVisibility(View.GONE);
                    break;
                case "4":
                    helper.getView(R.id.iv_xing1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_xing2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_xing3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_xing4).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_xing5).setVisibility(View.GONE);
                    break;
                case "5":
                    helper.getView(R.id.iv_xing1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_xing2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_xing3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_xing4).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_xing5).setVisibility(View.VISIBLE);
                    break;
            }

        }else{
            helper.getView(R.id.iv_xing1).setVisibility(View.GONE);
            helper.getView(R.id.iv_xing2).setVisibility(View.GONE);
            helper.getView(R.id.iv_xing3).setVisibility(View.GONE);
            helper.getView(R.id.iv_xing4).setVisibility(View.GONE);
            helper.getView(R.id.iv_xing5).setVisibility(View.GONE);
        }
    }
}
