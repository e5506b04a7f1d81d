/*
 * Plays one video whose address comes from the launching intent's "videoUrl" extra: the value is
 * passed through TextUtil.getImagePath into a SuperPlayerModel and played in a SuperPlayerView
 * found in the layout. The activity registers itself as the player's callback. Entering
 * full-screen hides the custom top bar and leaving it shows the bar again, while the other
 * callbacks only log. There is no presenter, and onDestroy pauses and resets the player.
 */
package com.ixvafen.tangyu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.base.ToolBarActivity;
import com.ixvafen.tangyu.utils.TextUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;

public class TxVideoPlayerActivity extends ToolBarActivity implements SuperPlayerView.OnSuperPlayerViewCallback {
    @BindView(R.id.iv_fanhui_pre)
    ImageView ivFanhuiPre;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    
    @Override
    protected String provideTitle() {
        // Title handed to the base toolbar ("video details").
        return "视频详情";
    }
    
    @Override
    protected String provideButton() {
        return null;
    }
    
    /**
     * No presenter: nothing on this screen is loaded through the presenter layer.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tx_video_player;
    }
    
    /**
     * Found with findViewById in initAllMembersView rather than bound by ButterKnife, so it is
     * null until that method runs.
     */
    SuperPlayerView mSuperPlayerView;
    
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Clears bar styling and selects light status-bar icons; the top bar then gets a top
        // margin equal to the status-bar height so it sits below the bar.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(false)
                .init();
        BarUtils.addMarginTopEqualStatusBarHeight(rlTop);
        String url = getIntent().getStringExtra("videoUrl");
        //创建player view
        mSuperPlayerView = findViewById(R.id.superVodPlayerView);
        // Registered before playWithModel so no full-screen callback from this playback is missed.
        mSuperPlayerView.setPlayerViewCallback(this);
        SuperPlayerModel superPlayerModel = new SuperPlayerModel();
        // The raw extra is not played directly; the model's url is whatever TextUtil.getImagePath
        // returns for it, and that is also the value logged.
        superPlayerModel.url = TextUtil.getImagePath(url);
        ToolsUtils.print("videoUrl", superPlayerModel.url);
        mSuperPlayerView.playWithModel(superPlayerModel);
        
    }
    
    @Override
    public void onStartFullScreenPlay() {
        ToolsUtils.print("tengxun", "1");
        // The top bar is hidden while the player fills the screen; onStopFullScreenPlay makes it
        // visible again.
        rlTop.setVisibility(View.GONE);
    }
    
    @Override
    public void onStopFullScreenPlay() {
        ToolsUtils.print("tengxun", "2");
        rlTop.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onClickFloatCloseBtn() {
        // This and the next two callbacks only log a marker digit and change no state.
        ToolsUtils.print("tengxun", "3");
    }
    
    @Override
    public void onClickSmallReturnBtn() {
        ToolsUtils.print("tengxun", "4");
    }
    
    @Override
    public void onStartFloatWindowPlay() {
        ToolsUtils.print("tengxun", "5");
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is paused, then reset, which releases its stream and decoder. Any exception
        // is swallowed so teardown continues. This also covers mSuperPlayerView still being null.
        try {
            mSuperPlayerView.onPause();
            mSuperPlayerView.resetPlayer();
        } catch (Exception e) {
        }
        
    }
    
    @OnClick(R.id.iv_fanhui_pre)
    public void onViewClicked() {
        // Back button handler; closing goes through the base class's finishActivity.
        finishActivity();
    }
}
