/*
 * Binds class-hour ledger entries. change_type chooses the icon, label, sign and amount colour,
 * and then the content and time are shown.
 */
package com.ixvafen.tangyu.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.KeshijiluBean;
import com.ixvafen.tangyu.utils.StringUtil;

public class KeshijiluAdapter extends BaseQuickAdapter<KeshijiluBean, BaseViewHolder> {

    public KeshijiluAdapter() {
        super(R.layout.ui_activity_keshi_1v1_shengyu_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeshijiluBean bean) {

        ImageView imageView = helper.getView(R.id.iv_img);
        // change_type "1" is a top-up, shown with a plus sign and a purple amount. Any other value
        // is treated as a booking deduction, shown with a minus sign in grey.
        if ("1".equals(bean.change_type)){  //充值课时
            imageView.setImageResource(R.drawable.onevone_chongzhi);
            helper.setText(R.id.tv_type, "充值课时");
            // An empty num falls back to "0", so a top-up without a count shows "+0".
            helper.setText(R.id.tv_money, "+" +
                    (!StringUtil.isEmpty(bean.num) ? bean.num : "0"));
            helper.setTextColor(R.id.tv_money, Color.parseColor("#7D00D8"));
        }else {
            imageView.setImageResource(R.drawable.onevone_xiaofei);
            helper.setText(R.id.tv_type, "预约课时");
            helper.setText(R.id.tv_money, "-" +
                    (!StringUtil.isEmpty(bean.num) ? bean.num : "0"));
            helper.setTextColor(R.id.tv_money, Color.parseColor("#999999"));
        }

        helper.setText(R.id.tv_content, bean.content);
        helper.setText(R.id.tv_time, bean.create_time);
    }
}
