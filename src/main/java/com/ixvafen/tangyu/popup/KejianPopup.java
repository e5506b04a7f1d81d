/*
 * Centered popup listing KejianBean items in a vertical RecyclerView through KejianAdapter;
 * tapping an item starts PPTActivity with that item's path and name as the path and title extras,
 * and the close icon dismisses it. The list given to the constructor is what the adapter shows.
 */
package com.ixvafen.tangyu.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.activity.PPTActivity;
import com.ixvafen.tangyu.adapter.KejianAdapter;
import com.ixvafen.tangyu.bean.KejianBean;

import java.util.ArrayList;
import java.util.List;

public class KejianPopup extends CenterPopupView {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    List<KejianBean> mList = new ArrayList<>();
    KejianAdapter kejianAdapter;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    public KejianPopup(@NonNull Context context, List<KejianBean> mList) {
        super(context);
        // The passed list replaces the empty default, so a null argument leaves mList null.
        this.mList = mList;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        kejianAdapter = new KejianAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(kejianAdapter);
        kejianAdapter.setNewInstance(mList);
        kejianAdapter.notifyDataSetChanged();
        kejianAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The bean is read from the adapter's own data at the tapped position, so it
                // matches what the row shows.
                KejianBean kejianBean = (KejianBean) adapter.getData().get(position);
                String path = kejianBean.path;
                // The activity is started from the context the popup was built with.
                getContext().startActivity(new Intent(getContext(), PPTActivity.class)
                        .putExtra("path", path)
                        .putExtra("title", kejianBean.name));
            }
        });
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_kejian;
    }

}
