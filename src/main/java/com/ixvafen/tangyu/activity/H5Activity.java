/*
 * Shows one agreement page. It reads the "type" extra, picks the title from it, loads the server
 * page for that type into the WebView and hides the loading text once the page has loaded. Back
 * closes the screen.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.base.ToolBarActivity;
import com.ixvafen.tangyu.network.PhpNet;

/**
 * Shows one agreement page from the server. The "type" extra picks it: 1 隐私政策, 2 用户协议,
 * 3 用户使用协议 (the login page's link).
 */
public class H5Activity extends ToolBarActivity {
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_h5;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Defaults to 3 when the extra is absent. Any value other than 1 or 2 gets the third title
        // but still goes into the URL, so type 5 shows 用户使用协议 and loads type=5.
        int type = getIntent().getIntExtra("type", 3);
        tvTitle.setText(type == 1 ? "隐私政策" : type == 2 ? "用户协议" : "用户使用协议");
        // The loading line stays until the page has finished; links open inside this view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This may run more than once; hiding an already hidden view changes nothing.
                tvLoading.setVisibility(View.GONE);
            }
        });
        // With type 2 the address is the base URL followed by "Index/agreement?type=2".
        webView.loadUrl(PhpNet.getBaseUrl() + "Index/agreement?type=" + type);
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
