/*
 * Renders a course row in the home upcoming-lesson list: cover image, course name, teacher line,
 * format and time. It then sets the status label, cancel button and preview entry from status "1",
 * "2" or "3". Unlike HomeDaishangkeRightAdapter, this adapter never shows the cancel button.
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

public class HomeDaishangHuobankeRightAdapter extends BaseQuickAdapter<DaishangkeSubBean, BaseViewHolder> {

    public HomeDaishangHuobankeRightAdapter() {
        super(R.layout.ui_fragment_kecheng_right_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaishangkeSubBean item) {
        ImageView ivKechengImg = helper.getView(R.id.iv_kecheng_img);
        TextUtil.getImagePath(getContext(),item.image_head,ivKechengImg,7);
        helper.setText(R.id.tv_checheng_name,item.name);
        // The country is appended after a bar only when it is not empty; nickName "Mia" with
        // country "Canada" gives "Mia|Canada", and an empty country gives "Mia".
        helper.setText(R.id.tv_teacher_name,item.nickName + (StringUtil.isEmpty(item.country)?"":"|" + item.country));

        // Joins the type with a per-lesson length; minutes 25 makes the line end in "，每节25分钟".
        helper.setText(R.id.tv_guige,item.type + "，每节" + item.minutes + "分钟");
        helper.setText(R.id.tv_time,item.time);


        // The enter view is shown for every status.
        helper.getView(R.id.tv_enter).setVisibility(View.VISIBLE);
        // Status is compared as a string; any value other than "1", "2" or "3", including null,
        // leaves the label, cancel and preview views as the recycled row had them.
        if ("1".equals(item.status)) { //开课前

            // Before start, the label is gray here, while the other right-hand adapter uses the
            // theme colour.
            helper.setTextColor(R.id.iv_yikaishi, Color.parseColor("#C1C1C1"));
            helper.setBackgroundResource(R.id.iv_yikaishi,R.drawable.radius_no_solid_gray_left_right_10);


            // Both add_type branches hide the cancel view, so a status "1" row never shows it.
            if ("1".equals(item.add_type)){
                helper.getView( R.id.tv_cancel).setVisibility(View.GONE);
            }else{
                helper.getView( R.id.tv_cancel).setVisibility(View.GONE);
            }


            // When is_alert is "1" the label reads "about to start" (即将开始); otherwise it reads
            // "not started" (未开始).
            if ("1".equals(item.is_alert)){
                helper.setText(R.id.iv_yikaishi, "即将开始");
            }else {
                helper.setText(R.id.iv_yikaishi, "未开始");
            }


            helper.getView( R.id.tv_yuxi_enter).setVisibility(View.VISIBLE);

        } else if("2".equals(item.status)){  //进行中

            helper.setText(R.id.iv_yikaishi, "进行中");
            helper.setTextColor(R.id.iv_yikaishi, Color.parseColor("#7D00D8"));
            helper.setBackgroundResource(R.id.iv_yikaishi,R.drawable.radius_no_solid_theme_color_left_right_10);

            helper.getView( R.id.tv_cancel).setVisibility(View.GONE);

            helper.getView( R.id.tv_yuxi_enter).setVisibility(View.VISIBLE);

        }else if("3".equals(item.status)){  //已结束

            helper.setText(R.id.iv_yikaishi, "已结束");
            helper.setTextColor(R.id.iv_yikaishi, Color.parseColor("#C1C1C1"));
            helper.setBackgroundResource(R.id.iv_yikaishi,R.drawable.radius_no_solid_gray_left_right_10);

            helper.getView( R.id.tv_cancel).setVisibility(View.GONE);

            // An ended lesson hides the preview entry, which the other two statuses show.
            helper.getView( R.id.tv_yuxi_enter).setVisibility(View.GONE);
        }

    }
}
