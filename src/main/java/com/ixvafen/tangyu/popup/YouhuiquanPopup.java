/*
 * Shows a centered XPopup dialog that lists the items returned by HttpUtils.couponList and hands
 * the one the user picks back to the caller. onCreate binds the views with ButterKnife, starts the
 * request, and sets up the RecyclerView and its adapter; onSuccess later fills that adapter.
 * Tapping an item's tv_use child passes that item's bean to the listener set through
 * setMyClickListener and then closes the popup. The close icon only closes it. The listener is
 * called without a null check, so it belongs in place before the popup is shown.
 */
package com.ixvafen.tangyu.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.adapter.YouhuiquanAdapter;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.bean.YouhuiquanBean;
import com.ixvafen.tangyu.bean.YouhuiquanBeans;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

public class YouhuiquanPopup extends CenterPopupView {


    public YouhuiquanPopup(Context context) {
        super(context);
    }

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    View viewEmpty;
    YouhuiquanAdapter youhuiquanAdapter;

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_youhuiquan;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Fills recycleView and ivClose and hooks the close icon to onViewClicked through
        // YouhuiquanPopup_ViewBinding.
        ButterKnife.bind(this);
        getData();
        // Inflated with no parent. It is attached to the adapter only as its empty view, and only
        // when the response list is empty.
        viewEmpty = LayoutInflater.from(getContext()).inflate(R.layout.ui_kong, null);
        youhuiquanAdapter = new YouhuiquanAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(youhuiquanAdapter);
        // Registering tv_use is what makes the child-click listener below fire. Taps elsewhere on
        // a row trigger nothing here.
        youhuiquanAdapter.addChildClickViewIds(R.id.tv_use);
        youhuiquanAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which onSuccess has set to
                // beans.list.
                YouhuiquanBean bean = youhuiquanAdapter.getData().get(position);
                myClickListener.click(bean);
                // Dismisses after the callback, so the caller receives the bean before the popup
                // starts closing.
                dismiss();
            }
        });
    }

    /**
     * Always requests page 1 with status 1 for the logged-in member. The map is passed through
     * JiamiUtil.jiami before it reaches couponList.
     */
    public void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("status", 1);
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.couponList(new SubscriberRes<YouhuiquanBeans>() {
            @Override
            public void onSuccess(YouhuiquanBeans beans) {
                // An empty result shows a warning and installs the empty view. The empty list is
                // still handed to the adapter on the next line.
                if (beans.list.size() == 0) {
                    ToolsUtils.showWarning("暂无可用优惠券");
                    youhuiquanAdapter.setEmptyView(viewEmpty);
                }
                youhuiquanAdapter.setNewInstance(beans.list);
                youhuiquanAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    public interface MyClickListener {
        void click(YouhuiquanBean bean);
    }

    /**
     * Receives the bean of the tapped row.
     */
    MyClickListener myClickListener;

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }


    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
