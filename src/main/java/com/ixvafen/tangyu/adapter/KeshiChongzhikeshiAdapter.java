/*
 * Binds top-up packages. The header style and title are fixed for the whole adapter by the type
 * given at construction, while minutes, count and price come from each bean.
 */
package com.ixvafen.tangyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.KeshiChongzhikeshiBean;

public class KeshiChongzhikeshiAdapter extends BaseQuickAdapter<KeshiChongzhikeshiBean, BaseViewHolder> {

    /**
     * The value 1 selects the theme header and the 1v1 private-class title. Any other value
     * selects the yellow header and the partner-class title.
     */
    int type = 0;

    public KeshiChongzhikeshiAdapter(int type) {
        super(R.layout.ui_fragment_keshi_chongzhikeshi_item);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeshiChongzhikeshiBean bean) {
        if (type == 1) {
            helper.setBackgroundResource(R.id.tv_title, R.drawable.radius_solid_theme_color_top_10);
            helper.setText(R.id.tv_title,"1v1私教课");
        }else {
            helper.setBackgroundResource(R.id.tv_title, R.drawable.radius_solid_theme_yellow_top_10);
            helper.setText(R.id.tv_title,"伙伴课");
        }
        // 30 minutes reads "时长30min", the count is shown as a plain number, and price1 gets a "¥"
        // prefix.
        helper.setText(R.id.tv_shichang, "时长" + bean.minutes+"min");
        helper.setText(R.id.tv_keshi, "" +bean.num);
        helper.setText(R.id.tv_price,"¥"+ bean.price1);
    }
}
