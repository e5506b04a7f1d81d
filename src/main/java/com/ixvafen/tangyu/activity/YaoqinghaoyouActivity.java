/*
 * Shows the user's invitation text and copies it to the clipboard on request. On setup,
 * cacheUserInfo() requests the user's info by the cached member id and writes spread_url2 into
 * tvYaoqingma. ll_copy copies whatever that view shows at the moment of the tap. The screen makes
 * its request directly through HttpUtils, and createPresenter returns null.
 */
package com.ixvafen.tangyu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.base.ToolBarActivity;
import com.ixvafen.tangyu.bean.UserBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class YaoqinghaoyouActivity extends ToolBarActivity {

    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.tv_yaoqingma)
    TextView tvYaoqingma;
    @BindView(R.id.ll_copy)
    LinearLayout llCopy;
    @BindView(R.id.tv_guize)
    TextView tvGuize;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_wode_yaoqinghaoyou;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Each time the views are initialised, the invitation text is fetched from the server
        // again rather than read from the cached user info.
        cacheUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both ids share one handler, so the switch on view id is the only thing that tells back from
     * copy.
     */
    @OnClick({R.id.iv_fanhui, R.id.ll_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finishActivity();
                break;
            case R.id.ll_copy:
                // Copies the view's current text, so a tap before the response arrives copies the
                // layout's initial text.
                StringUtil.copy(this, tvYaoqingma.getText().toString());
                break;

        }
    }

    public void cacheUserInfo() {
        Map<String, Object> map = new HashMap<>();
        // The member id comes from the locally cached user info, which must already be loaded; the
        // request map is passed through JiamiUtil.jiami before sending.
        map.put("memberId", BaseApp.mUtil.getUserinfo().memberId);
        HttpUtils.user_info(new SubscriberRes<UserBean>() {
            @Override
            public void onSuccess(UserBean data) {
                // Only spread_url2 from the response is used here.
                tvYaoqingma.setText(data.spread_url2);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));

    }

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
}
