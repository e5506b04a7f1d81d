package com.ixvafen.tangyu.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.base.ToolBarActivity;
import com.ixvafen.tangyu.utils.TextUtil;

/**
 * Shows one courseware file. The "path" extra is the server path from KejianPopup, made a full
 * address by TextUtil; "title" is the file name shown in the top bar.
 */
public class PPTActivity extends ToolBarActivity {
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_ppt;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Without a client the first redirect would leave for the browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(TextUtil.getImagePath(getIntent().getStringExtra("path")));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick(R.id.iv_fanhui)
    public void onViewClicked() {
        finishActivity();
    }
}
