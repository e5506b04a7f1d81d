/*
 * Binds course orders to list rows: the order number, the minutes per lesson, the price next to a
 * struck-through original price, and a title built from the type and lesson count. The status
 * string chooses the footer. "1" shows the upload button and a running countdown, "2" shows the
 * re-upload button with the countdown hidden, and any other value shows the reviewed text with
 * both hidden.
 */
package com.ixvafen.tangyu.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.OrderBean;
import com.ixvafen.tangyu.utils.DateUtil;
import com.ixvafen.tangyu.widget.CountDownTextView;

/**
 订单
 */
public class OrderAdapter extends BaseQuickAdapter<OrderBean,BaseViewHolder> {

    public OrderAdapter() {
        super(R.layout.ui_activity_wode_dingdan_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_order_num,"订单编号"+item.order_number);
        helper.setText(R.id.tv_jianjie,"小班,每节"+item.minutes+"分钟");
        helper.setText(R.id.tv_price,"¥"+item.price);
        helper.setText(R.id.tv_old_price,"¥"+item.price2);
        TextView order_old_price = helper.getView(R.id.tv_old_price);
        // Strikes through the original price. This runs on every bind, so each recycled row gets
        // the strike-through again.
        order_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Type "1" gives the one-on-one title and any other type, null included, gives the
        // partner-class title; num and 课时 follow. For example, type "1" and num 10 give
        // 1v1私教课10课时.
        helper.setText(R.id.tv_title,("1".equals(item.type)?"1v1私教课":"伙伴课")+item.num+"课时");
        // Comparing from the literal means a null status matches neither "1" nor "2" and falls to
        // the reviewed branch.
        if("1".equals(item.status)){//待支付
            helper.setText(R.id.tv_order_status,"待支付");
            helper.setText(R.id.tv_confirm,"上传支付凭证");
            helper.getView(R.id.tv_confirm).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_daojishi).setVisibility(View.VISIBLE);
            CountDownTextView tv_daojishi = helper.getView(R.id.tv_daojishi);
            // The countdown view may have belonged to another order, so its text, flags and
            // listeners are set again on each bind. The tick listener writes the formatted
            // remaining time into the view.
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
