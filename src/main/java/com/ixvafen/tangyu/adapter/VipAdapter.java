/*
 * Binds membership plans to cards. The first card gets the gold background pair and every later
 * card the diamond pair. The title and benefit lines follow the plan type, and each card repeats
 * the user's current level. That level line joins the grade from setData with a name mapped from
 * the signed-in user's is_vip, so grade should be set before the rows bind; until then it is
 * concatenated as "null".
 */
package com.ixvafen.tangyu.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.bean.VipBean;

public class VipAdapter extends BaseQuickAdapter<VipBean, BaseViewHolder> {
    /**
     * Read at bind time only, so a later setData shows on rows only after they rebind.
     */
    String grade;

    public VipAdapter() {
        super(R.layout.ui_item_vip);
    }


    public void setData(String grade) {
        this.grade = grade;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipBean item) {
        // Styling follows adapter position, not plan type, so reordering the plans moves the gold
        // look to whichever plan comes first.
        if (helper.getAdapterPosition() == 0) {
            helper.setBackgroundResource(R.id.ll_vip, R.drawable.jinpai_bj);
            helper.setBackgroundResource(R.id.tv_kaitong, R.drawable.radius_solid_theme_yellow2_bottom10);
        } else{
            helper.setBackgroundResource(R.id.ll_vip, R.drawable.zuanshi_bj);
            helper.setBackgroundResource(R.id.tv_kaitong, R.drawable.radius_solid_theme_black2_bottom10);
        }
        helper.setText(R.id.tv_dengji,"1".equals(item.type)?"黄金会员":"钻石会员");
        helper.setText(R.id.tv_xiangshou,"1".equals(item.type)?"黄金会员可以享受":"钻石会员可以享受");
        // is_vip "1", "2" and "3" map to ordinary, gold and diamond names, and any other value
        // gives an empty name. getUserinfo is called up to three times per bind.
        String huiyuan = "1".equals(BaseApp.getmUtil().getUserinfo().is_vip) ? "普通用户" : "2".equals(BaseApp.getmUtil().getUserinfo().is_vip) ? "黄金会员" : "3".equals(BaseApp.getmUtil().getUserinfo().is_vip) ? "钻石会员" : "";
        helper.setText(R.id.tv_huiyuan,"当前等级"+grade + huiyuan);
        // The price is appended as it stands, so 198 gives 198元/年 立即开通.
        helper.setText(R.id.tv_kaitong, item.price + "元/年 立即开通");
        if (!StringUtils.isEmpty(item.month)) {
            // Month "1" to "4" lists that many bonus months, counted from the second month.
            switch (item.month) {
                case "1":
                    helper.setText(R.id.tv_month, "第二个月");
                    break;

                case "2":
                    helper.setText(R.id.tv_month, "第二个月和第三个月");

                    break;
                case "3":
                    helper.setText(R.id.tv_month, "第二个月、第三个月和第四个月");

                    break;
                case "4":
                    helper.setText(R.id.tv_month, "第二个月、第三个月、第四个月和第五个月");

                    break;
            }
        }
    }
}
