/*
 * Binds one ShitingkeBean per row: cover, title, teacher and spec lines, a start time, and an
 * enter button whose label and background follow the bean's status.
 */
package com.ixvafen.tangyu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.ShitingkeBean;
import com.ixvafen.tangyu.utils.TextUtil;
import com.ixvafen.tangyu.widget.CustomRoundAngleImageView;

public class Home_ShitingkeAdapter extends BaseQuickAdapter<ShitingkeBean, BaseViewHolder> {
    public Home_ShitingkeAdapter() {
        super(R.layout.ui_fragment_home_shitingkecheng_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShitingkeBean bean) {
        CustomRoundAngleImageView imageView = helper.getView(R.id.iv_feng);
        TextUtil.getImagePath(getContext(),bean.image_head,imageView,6);
        helper.setText(R.id.tv_tile, bean.name);
        // The "|" separator is always added here, so an empty country leaves a trailing "|".
        helper.setText(R.id.tv_teacher_name, bean.nickName + "|" + bean.country);
        helper.setText(R.id.tv_guige, bean.type + ",每节"+bean.minutes+"分钟");
        // Only the part before the first "-" is shown, so a range such as "10:00-10:30" displays
        // "10:00". A time without "-" is shown whole.
        helper.setText(R.id.tv_time, bean.time.contains("-") ? bean.time.split("-")[0]:bean.time);

        TextView tvEnter = helper.getView(R.id.tv_enter);
        // Statuses "1" and "2" both show the enter-classroom label on the theme background, and
        // "3" shows the ended label on grey. Other values leave the button as it was last bound.
        if ("1".equals(bean.status)) {
            tvEnter.setText("进教室");
            tvEnter.setBackgroundResource(R.drawable.radius_solid_theme_color_30);
        }else if ("2".equals(bean.status)){
            tvEnter.setText("进教室");//进行中
            tvEnter.setBackgroundResource(R.drawable.radius_solid_theme_color_30);
        }else if("3".equals(bean.status)){
            tvEnter.setText("已结束");
            tvEnter.setBackgroundResource(R.drawable.radius_solid_gray_30);
        }
    }

}
