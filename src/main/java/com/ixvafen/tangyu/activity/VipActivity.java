/*
 * Lists VipBean items in a two-column grid. initAllMembersView sets up VipAdapter and asks
 * VipPresenter for data, and model(), the EntityView callback, later receives the VipBeans and
 * fills the adapter with its grade and list. Tapping the tv_kaitong view inside a cell opens
 * KaitongVipActivity with that cell's VipBean. The adapter must exist before presenter.getData()
 * runs, since model writes straight into it.
 */
package com.ixvafen.tangyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.adapter.VipAdapter;
import com.ixvafen.tangyu.base.ToolBarActivity;
import com.ixvafen.tangyu.bean.VipBean;
import com.ixvafen.tangyu.bean.VipBeans;
import com.ixvafen.tangyu.presenter.VipPresenter;
import com.ixvafen.tangyu.view.EntityView;

public class VipActivity extends ToolBarActivity<VipPresenter> implements EntityView<VipBeans> {
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.tv_dengji)
    TextView tvDengji;
    @BindView(R.id.tv_huiyuan)
    TextView tvHuiyuan;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    VipAdapter vipAdapter;
    
    @Override
    protected String provideTitle() {
        return null;
    }
    
    @Override
    protected String provideButton() {
        return null;
    }
    
    @Override
    public VipPresenter createPresenter() {
        return new VipPresenter();
    }
    
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_wode_huiyuan;
    }
    
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        vipAdapter = new VipAdapter();
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycleView.setAdapter(vipAdapter);
        // Only tv_kaitong is registered for child clicks; taps elsewhere in a cell never reach the
        // listener below.
        vipAdapter.addChildClickViewIds(R.id.tv_kaitong);
        vipAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, which model() replaces with
                // vipBeans.list.
                VipBean bean = vipAdapter.getData().get(position);
                // Passing the bean as an extra requires VipBean to be Serializable or Parcelable
                // for this putExtra overload to compile.
                startActivity(new Intent(getContext(), KaitongVipActivity.class)
                .putExtra("vipbean", bean));
            }
        });
        // Called last, after the adapter is attached, because model() writes into vipAdapter.
        presenter.getData();
    }
    
    @Override
    public void model(VipBeans vipBeans) {
        // The grade goes to the adapter before setNewInstance swaps in the list, then the whole
        // grid is redrawn.
        vipAdapter.setData(vipBeans.grade);
        vipAdapter.setNewInstance(vipBeans.list);
        vipAdapter.notifyDataSetChanged();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    
    
    @OnClick(R.id.iv_fanhui)
    public void onViewClicked() {
        finishActivity();
    }
}
