package com.ixvafen.tangyu.base;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvafen.tangyu.R;

/**
 * A page with a top bar and a loading line, as its binding has it (ToolBarActivity binds
 * them). Nothing in the app opens it.
 */
public class FangweixinActivity extends ToolBarActivity {
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.tv_loading)
    TextView tvLoading;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_fangweixin;
    }
}
