/*
 * Binds class-hour card offers. The header colour is chosen once per adapter by type, while each
 * bean supplies its minutes, count, current price and a struck-through old price.
 */
package com.ixvafen.tangyu.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.KeshiCikaBean;

public class KeshiCikaAdapter extends BaseQuickAdapter<KeshiCikaBean, BaseViewHolder> {

    /**
     * The value 1 selects the theme header and any other value the yellow one. The choice is the
     * same for every row.
     */
    int type = 0;

    public KeshiCikaAdapter(int type) {
        super(R.layout.ui_fragment_keshi_cika_item);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeshiCikaBean bean) {
        if (type == 1) {
            helper.setBackgroundResource(R.id.tv_title, R.drawable.radius_solid_theme_color_top_10);
        }else {
            helper.setBackgroundResource(R.id.tv_title, R.drawable.radius_solid_theme_yellow_top_10);
        }
        // The title is built from minutes, so 45 gives "45min课时次卡".
        helper.setText(R.id.tv_title, bean.minutes+"min课时次卡");
        helper.setText(R.id.tv_keshi, "" +bean.num);
        helper.setText(R.id.tv_price,"¥"+ bean.price1);

        helper.setText(R.id.tv_old_price, "¥"+bean.price2);
        TextView tvOldPrice = helper.getView(R.id.tv_old_price);
        // Draws the old price, price2, struck through so it reads as the former price next to
        // price1.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
