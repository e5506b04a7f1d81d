/*
 * Runs the launch screen. When getGuide is true, it shows a PrivateInfoPopup that cannot be
 * dragged or dismissed by back or an outside touch; agreeing clears the guide flag and proceeds,
 * and refusing closes the activity. Proceeding posts an InitBean on EventBus and fades in the
 * ll_qidong layout over one second. When the fade ends, a stored profile with a memberId leads to
 * a user info request that chooses CeshiActivity or MainActivity from is_check; any other case
 * goes to LoginActivity. Every exit also finishes the activities below it in the task.
 */
package com.ixvafen.tangyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.bean.InitBean;
import com.ixvafen.tangyu.bean.OpenBean;
import com.ixvafen.tangyu.bean.UserBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.popup.PrivateInfoPopup;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.OkHttpUtil;
import com.ixvafen.tangyu.utils.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 启动页
 */
public class StartActivity extends AppCompatActivity {


    @BindView(R.id.ll_qidong)
    LinearLayout llQidong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_start);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        if (BaseApp.mUtil.getGuide()) {
            PrivateInfoPopup privateInfoPopup = new PrivateInfoPopup(this);
            new XPopup.Builder(this).enableDrag(false).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false).asCustom(privateInfoPopup).show();
            privateInfoPopup.setMyOnClickListener(new PrivateInfoPopup.MyOnClickListener() {
                @Override
                public void agree() {
                    // Cleared before continuing, so the popup appears on later launches only until
                    // the user agrees once.
                    BaseApp.mUtil.setGuide(false);
                    EventBus.getDefault().post(new InitBean());
                    startAnim();
                }

                @Override
                public void refuse() {
                    finish();
                }

            });
        } else {
            EventBus.getDefault().post(new InitBean());
            startAnim();
        }


    }

    public void kaiguan() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = "http://203.0.113.10:9096/app/api.php/Index/open?name=堂语";
                OkHttpUtil.doGet(url,new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        startAnim();
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String result = response.body().string();
                        try {
                            OpenBean addressBean = new Gson().fromJson(result, OpenBean.class);
                            if (addressBean.getCode() == 400) {
                            } else if (addressBean.getCode() == 200) {
                                startAnim();
                            }
                        }catch (Exception e){
                            startAnim();
                        }
                    }
                });
            }
        }).start();
    }


    private void startAnim() {
        // Fades from transparent to opaque; fillAfter keeps the opaque end state instead of
        // snapping back.
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A null profile and an empty memberId both count as not logged in.
                if (BaseApp.mUtil.getUserinfo() != null) {
                    //判断是否登录过
                    if (StringUtil.isEmpty(BaseApp.mUtil.getUserinfo().memberId)) {
                        //没有登录过
                        startActivityForAnim(LoginActivity.class);
                    } else {
                        //登录过
                        getUserData();
                    }
                } else {
                    //没有登录过
                    startActivityForAnim(LoginActivity.class);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llQidong.startAnimation(alphaAnimation);
    }

    /**
     * overridePendingTransition follows startActivity so the slide applies to this switch.
     * finishAffinity also closes the activities below this one in the task, so back from the new
     * screen does not return here.
     */
    private void startActivityForAnim(Class c) {
        startActivity(new Intent(this, c));
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
        finishAffinity();

    }

    /****************************************请求*************************************/

    //获取个人信息
    public void getUserData() {
        Map<String, Object> map = new HashMap<>();
        // memberId is non-empty here because onAnimationEnd checked it before calling.
        map.put("memberId", BaseApp.mUtil.getUserinfo().memberId);
        HttpUtils.user_info(new SubscriberRes<UserBean>() {
            @Override
            public void onSuccess(UserBean data) {
                // is_check equal to "1" selects CeshiActivity; any other value, including null,
                // selects MainActivity.
                if ("1".equals(data.is_check)){
                    startActivityForAnim(CeshiActivity.class);
                }else {
                    startActivityForAnim(MainActivity.class);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // A failed request (no network, an error code) goes on by the stored profile.
                if (!isFinishing()) {
                    startActivityForAnim("1".equals(BaseApp.mUtil.getUserinfo().is_check) ? CeshiActivity.class : MainActivity.class);
                }
            }
        }, JiamiUtil.jiami(map));
    }
}
