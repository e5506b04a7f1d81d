/*
 * Binds one JiaoshiBean per row into the course item layout: cover image, course name, teacher
 * line, spec line and time, then a status badge. The bean's status string picks the badge text,
 * colour and background, and whether the cancel and preview-entry views show. The enter view is
 * made visible on every bind. Rows are recycled, so each status branch sets every view it controls
 * again.
 */
package com.ixvafen.tangyu.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.JiaoshiBean;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.TextUtil;

public class HomeJiaoshiAdapter extends BaseQuickAdapter<JiaoshiBean, BaseViewHolder> {

    public HomeJiaoshiAdapter() {
        super(R.layout.ui_fragment_kecheng_right_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiaoshiBean bean) {
        ImageView imageView = helper.getView(R.id.iv_kecheng_img);
        TextUtil.getImagePath(getContext(),bean.image_head,imageView,7);
        // The teacher line appends "|" and the country only when the country is not empty:
        // nickname "nick" with country "X" gives "nick|X", and with an empty country just "nick".
        // The spec line joins type and minutes, so 25 minutes reads "<type>，每节25分钟".
        helper.setText(R.id.tv_checheng_name, bean.name).
                setText(R.id.tv_teacher_name, bean.nickName+(StringUtil.isEmpty(bean.country) ? "" : ("|"+bean.country))).
                setText(R.id.tv_guige, bean.type + "，每节"+bean.minutes+"分钟");
        helper.setText(R.id.tv_time,bean.time);
        // The enter view is shown for every status, including ended ones.
        helper.getView(R.id.tv_enter).setVisibility(View.VISIBLE);
        // Status "1" shows a not-yet-started badge in purple with the theme outline and offers
        // cancel. If is_alert is "1", the label switches from the not-started wording to the
        // about-to-start wording.
        if("1".equals(bean.status)){
            helper.setTextColor(R.id.iv_yikaishi, Color.parseColor("#7D00D8"));
            helper.setBackgroundResource(R.id.iv_yikaishi, R.drawable.radius_no_solid_theme_color_left_right_10);
            helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
            if("1".equals(bean.is_alert)){
                helper.setText(R.id.iv_yikaishi, "即将开始");
            }else {
                helper.setText(R.id.iv_yikaishi, "未开始");
            }
            helper.getView(R.id.tv_yuxi_enter).setVisibility(View.VISIBLE);
        }else if("2".equals(bean.status)){
            helper.setText(R.id.iv_yikaishi, "进行中");
            helper.setTextColor(R.id.iv_yikaishi, Color.parseColor("#7D00D8"));
            helper.setBackgroundResource(R.id.iv_yikaishi, R.drawable.radius_no_solid_theme_color_left_right_10);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_yuxi_enter).setVisibility(View.VISIBLE);
        }
        else if("3".equals(bean.status)){
            helper.setText(R.id.iv_yikaishi,"已结束");
            helper.setTextColor(R.id.iv_yikaishi, Color.parseColor("#C1C1C1"));
            helper.setBackgroundResource(R.id.iv_yikaishi, R.drawable.radius_no_solid_gray_left_right_10);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_yuxi_enter).setVisibility(View.GONE);
        }
    }
}
