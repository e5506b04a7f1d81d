/*
 * Renders one timetable cell per KebiaoBean. Cells flagged isOnlyTime act as time labels. Other
 * cells take their text, colour and background from is_check, and booked cells also reveal a
 * description line holding the bean's section.
 */
package com.ixvafen.tangyu.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.KebiaoBean;

public class KebiaoAdapter extends BaseQuickAdapter<KebiaoBean, BaseViewHolder> {

    public KebiaoAdapter() {
        super(R.layout.ui_activity_kebiao_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, KebiaoBean bean) {
        // Time-label cells show the time in black, and tv_desc visibility is not set on this path.
        if(bean.isOnlyTime){
            helper.setText(R.id.tv_name,bean.time);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#000000"));
            helper.setBackgroundResource(R.id.ll_cell,R.drawable.radius_solid_kebiao_time);
        }else {
            // Clears any text left by a recycled cell, so an is_check value outside "1"–"4" shows
            // a blank cell with its old colours.
            helper.setText(R.id.tv_name,null);
            // is_check "1" and "4" render identically as not bookable: white text and tv_desc
            // hidden. is_check "2" is bookable, with grey text.
            if("1".equals(bean.is_check)){
                helper.setTextColor(R.id.tv_name, Color.parseColor("#ffffff"));
                helper.setText(R.id.tv_name,"不可预约");
                helper.setBackgroundResource(R.id.ll_cell,R.drawable.radius_solid_kebiao_yixuan);
                helper.getView(R.id.tv_desc).setVisibility(View.GONE);
            }else if("2".equals(bean.is_check)){
                helper.setTextColor(R.id.tv_name, Color.parseColor("#818181"));
                helper.setText(R.id.tv_name,"可预约");
                helper.setBackgroundResource(R.id.ll_cell,R.drawable.radius_solid_kebiao_weixuan);
                helper.getView(R.id.tv_desc).setVisibility(View.GONE);
            }else if("3".equals(bean.is_check)){
                helper.setTextColor(R.id.tv_name, Color.parseColor("#ffffff"));
                helper.setBackgroundResource(R.id.ll_cell,R.drawable.radius_solid_kebiao_yixuan1);
                helper.getView(R.id.tv_desc).setVisibility(View.VISIBLE);

                if("3".equals(bean.status)){
                    helper.setText(R.id.tv_name,"课程已结束");
                    helper.setText(R.id.tv_desc,bean.section);
                }else {
                    helper.setText(R.id.tv_name,"预约成功");
                    helper.setText(R.id.tv_desc,bean.section);
                }
            }
            else if("4".equals(bean.is_check)){
                helper.setTextColor(R.id.tv_name, Color.parseColor("#ffffff"));
                helper.setText(R.id.tv_name,"不可预约");
                helper.setBackgroundResource(R.id.ll_cell,R.drawable.radius_solid_kebiao_yixuan);
                helper.getView(R.id.tv_desc).setVisibility(View.GONE);
            }
        }

    }
}
