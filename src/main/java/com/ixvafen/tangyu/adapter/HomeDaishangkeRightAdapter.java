/*
 * Renders a course row in the home upcoming-lesson list with cover, course name, teacher line,
 * format and time. It then sets the status label, cancel button and preview entry from status "1",
 * "2" or "3". Only status "1" shows the cancel button here.
 */
package com.ixvafen.tangyu.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.DaishangkeSubBean;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.TextUtil;

public class HomeDaishangkeRightAdapter extends BaseQuickAdapter<DaishangkeSubBean, BaseViewHolder> {

    public HomeDaishangkeRightAdapter() {
        super(R.layout.ui_fragment_kecheng_right_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaishangkeSubBean item) {
        ImageView ivKechengImg = helper.getView(R.id.iv_kecheng_img);
        TextUtil.getImagePath(getContext(), item.image_head, ivKechengImg, 7);
        helper.setText(R.id.tv_checheng_name, item.name);
        // The teacher line adds "|country" only when country is not empty; nickName "Mia" and
        // country "Canada" give "Mia|Canada".
        helper.setText(R.id.tv_teacher_name, item.nickName + (StringUtil.isEmpty(item.country) ? "" : "|" + item.country));

        // With minutes 45, the line reads the type followed by "，每节45分钟".
        helper.setText(R.id.tv_guige, item.type + "，每节" + item.minutes + "分钟");
        helper.setText(R.id.tv_time, item.time);

        helper.getView(R.id.tv_enter).setVisibility(View.VISIBLE);
        // Status is a string; values other than "1", "2" or "3" skip every branch and leave the
        // recycled row's label and button states in place.
        if ("1".equals(item.status)) { //开课前

            helper.setTextColor(R.id.iv_yikaishi, Color.parseColor("#7D00D8"));
            helper.setBackgroundResource(R.id.iv_yikaishi, R.drawable.radius_no_solid_theme_color_left_right_10);

            // Cancel is offered only before the lesson starts; the other two branches hide it
            // again for recycled rows.
            helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);

            // An is_alert value of "1" shows "about to start" (即将开始); anything else shows "not
            // started" (未开始).
            if ("1".equals(item.is_alert)) {
                helper.setText(R.id.iv_yikaishi, "即将开始");
            } else {
                helper.setText(R.id.iv_yikaishi, "未开始");
            }


            helper.getView(R.id.tv_yuxi_enter).setVisibility(View.VISIBLE);

        } else if ("2".equals(item.status)) {  //进行中

            helper.setText(R.id.iv_yikaishi, "进行中");
            helper.setTextColor(R.id.iv_yikaishi, Color.parseColor("#7D00D8"));
            helper.setBackgroundResource(R.id.iv_yikaishi, R.drawable.radius_no_solid_theme_color_left_right_10);

            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);

            helper.getView(R.id.tv_yuxi_enter).setVisibility(View.VISIBLE);

        } else if ("3".equals(item.status)) {  //已结束

            helper.setText(R.id.iv_yikaishi, "已结束");
            helper.setTextColor(R.id.iv_yikaishi, Color.parseColor("#C1C1C1"));
            helper.setBackgroundResource(R.id.iv_yikaishi, R.drawable.radius_no_solid_gray_left_right_10);

            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);

            // Ended lessons hide the preview entry, which is shown in the other two statuses.
            helper.getView(R.id.tv_yuxi_enter).setVisibility(View.GONE);
        }

    }
}
