/*
 * Binds membership orders to rows: the order number, month count, price, and a gold or diamond
 * title and image picked by type. The status drives the footer. "1" shows the upload button and a
 * running countdown, "2" shows the re-upload button with the countdown hidden, and any other
 * value, null included, shows the reviewed text with both hidden. The status handling matches
 * OrderAdapter's.
 */
package com.ixvafen.tangyu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.VipOrderBean;
import com.ixvafen.tangyu.utils.DateUtil;
import com.ixvafen.tangyu.widget.CountDownTextView;

public class VipOrderAdapter extends BaseQuickAdapter<VipOrderBean,BaseViewHolder> {

    public VipOrderAdapter() {
        super(R.layout.ui_activity_wode_vip_dingdan_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipOrderBean item) {
        helper.setText(R.id.tv_order_num,"订单编号"+item.order_number);
        // The month count is appended as it stands, so 12 gives 12个月.
        helper.setText(R.id.tv_jianjie,item.month+"个月");
        helper.setText(R.id.tv_price,"¥"+item.price);
        // Type "1" selects both the gold title and jinpai_bj1, and any other type selects the
        // diamond pair, so the title and image never disagree.
        helper.setText(R.id.tv_title,"1".equals(item.type)?"金牌会员":"钻石会员");
        helper.setImageResource(R.id.iv_img,"1".equals(item.type)?R.drawable.jinpai_bj1:R.drawable.zuanshi_bj2);
        if("1".equals(item.status)){//待支付
            helper.setText(R.id.tv_order_status,"待支付");
            helper.setText(R.id.tv_confirm,"上传支付凭证");
            helper.getView(R.id.tv_confirm).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_daojishi).setVisibility(View.VISIBLE);
            CountDownTextView tv_daojishi = helper.getView(R.id.tv_daojishi);

            // The view may be recycled from another order, so the countdown's text, flags and
            // listeners are set again on each bind. Each tick writes the formatted remaining time
            // into the view.
            tv_daojishi.setNormalText("倒计时控件")
                    .setBeforeIndex(0)
                    .setCountDownClickable(false)
                    .setIsShowComplete(true)
                    .setShowFormatTime(true)
                    .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {

                        @Override
                        public void onTick(long intervalTime, String currentTime, CountDownTextView countDownTextView) {
                            countDownTextView.setText(currentTime);
                        }
                    })
                    .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {

                        @Override
                        public void onFinish() {

                        }
                    });
            // Counts down what is left of the order's 30 minutes, so a rebound row keeps its time.
            tv_daojishi.startCountDown(DateUtil.secondsLeft(item.create_time, 1800));
        }else if("2".equals(item.status))//待审核
        {
            helper.setText(R.id.tv_order_status,"待审核");
            helper.setText(R.id.tv_confirm,"重新上传支付凭证");
            helper.getView(R.id.tv_confirm).setVisibility(View.VISIBLE);
            // Hiding the countdown row here and in the last branch keeps a recycled row from
            // showing another order's timer.
            helper.getView(R.id.ll_daojishi).setVisibility(View.GONE);
        }else{
            helper.setText(R.id.tv_order_status,"已审核");
            helper.getView(R.id.tv_confirm).setVisibility(View.GONE);
            helper.getView(R.id.ll_daojishi).setVisibility(View.GONE);
        }
    }
}
