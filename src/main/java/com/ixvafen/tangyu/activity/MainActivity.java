/*
 * Hosts the three-tab main screen and the work that hangs off it. onCreate binds views and reuses
 * any tab fragments the fragment manager restored. It then configures the classroom room SDK,
 * registers its callbacks and subscribes to EventBus. Finally it opens the tab named by the
 * "index" extra by simulating a click, which runs resetUi and then select. Every resume re-checks
 * the server version and reloads the time settings. Picture requests arrive as EventBus events,
 * come back through onActivityResult, are compressed with Luban and are posted again as Pic2Bean.
 */
package com.ixvafen.tangyu.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.util.BarUtils;
import com.eduhdsdk.interfaces.JoinmeetingCallBack;
import com.eduhdsdk.interfaces.MeetingNotify;
import com.eduhdsdk.room.RoomClient;
import com.eduhdsdk.tools.FunctionSetManage;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lwj.widget.loadingdialog.SimpleLoadingDialog;
import com.lxj.xpopup.XPopup;
import com.shihoo.daemon.DaemonEnv;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.baohuo.MainWorkService;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.bean.BanbenBean;
import com.ixvafen.tangyu.bean.ChongzhikeshiBean;
import com.ixvafen.tangyu.bean.Pic2Bean;
import com.ixvafen.tangyu.bean.PicBean;
import com.ixvafen.tangyu.bean.TimeSetBean;
import com.ixvafen.tangyu.bean.UpdateBean;
import com.ixvafen.tangyu.fragment.HomeFragment;
import com.ixvafen.tangyu.fragment.KeshiFragment;
import com.ixvafen.tangyu.fragment.WodeFragment;
import com.ixvafen.tangyu.network.Const;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.popup.UpdatePopup;
import com.ixvafen.tangyu.utils.GlideEngine;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * APP首页
 */
public class MainActivity extends AppCompatActivity {
    /**
     * fragment
     */
    Fragment tab1, tab2, tab3;
    /**
     * ButterKnife injects these views in onCreate, so they are null until ButterKnife.bind has
     * run.
     */
    @BindView(R.id.iv_tab1)
    ImageView ivTab1;
    @BindView(R.id.ll_tab1)
    LinearLayout llTab1;
    @BindView(R.id.iv_tab2)
    ImageView ivTab2;
    @BindView(R.id.ll_tab2)
    LinearLayout llTab2;
    @BindView(R.id.iv_tab3)
    ImageView ivTab3;
    @BindView(R.id.ll_tab3)
    LinearLayout llTab3;
    /**
     * Holds the container with the same id that select uses when it adds each tab fragment.
     */
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.rg_tab)
    LinearLayout rgTab;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    /**
     * Used as the log tag by the push alias callback below.
     */
    public static String TAG = "MainActivity";

    /**
     * Static, so one value is shared by every instance. In this class it becomes true only inside
     * initBaohuo's delayed runnable, and nothing here sets it back to false.
     */
    public static boolean isCanStartWorkService = false;


    /**
     * 显示加载框
     */
    SimpleLoadingDialog loadingDialog;

    /**
     * The dialog is created on first use and reused after that. Any exception from creating or
     * showing it is swallowed, so callers never see one.
     */
    public void showDialog() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new SimpleLoadingDialog(this);
            }
            loadingDialog.showFirst("请稍后...");
        } catch (Exception e) {
        }

    }

    /**
     * 隐藏加载框
     */
    public void hiddenDialog() {
        // If showDialog never ran, loadingDialog is null, and the NullPointerException is caught
        // here. Hiding before showing therefore does nothing.
        try {
            loadingDialog.cancel();
        } catch (Exception e) {
        }
    }

    /**
     * Assigned in onCreate, so it points at the most recently created instance.
     */
    public static MainActivity mainActivity;

    /**
     * Sets options on the FunctionSetManage singleton before onCreate calls zhuce: app name and
     * logo, a crash-report id, the device test not skipped, the crash dialog skipped, the guide
     * shown, and maximum volume at half.
     */
    public void setTuokeyun() {
        FunctionSetManage.getInstance().setAppName(R.string.app_name);
        //设置教室logo
        FunctionSetManage.getInstance().setAppLogo(R.drawable.tk_logo);
        //设置教室崩溃上报企业id
        FunctionSetManage.getInstance().setCarshEnterprise("talk");
        //设置进入教室测试
        FunctionSetManage.getInstance().setIsSkipDeviceTesting(this, false);
        //设置跳过崩溃处理弹窗
        FunctionSetManage.getInstance().setIsSkipCrashHandleDialog(true);
        //设置是否显示引导
        FunctionSetManage.getInstance().setIsGuide(getApplicationContext(), true);
        //设置最大音量
        FunctionSetManage.getInstance().setMaxVolume(0.5f);
    }


    /**
     * Registers two callbacks on the RoomClient singleton. MeetingNotify reports events inside a
     * room, and JoinmeetingCallBack reports the outcome of a join attempt. Most of these callbacks
     * only log or show a warning.
     */
    public void zhuce() {
        //回调
        RoomClient.getInstance().regiestInterface(new MeetingNotify() {
            //离开教室退出动作
            @Override
            public void onKickOut(int code, String account) {
                // The account argument is printed as the room id. Kick-out codes map to warnings:
                // 1 for a user with the same identity entering, 0 for removal by the teacher, 401
                // for a course that has ended, 402 for a cancelled course. Any other code is only
                // logged.
                ToolsUtils.print("拓课云", "您被踢出房间，房间id=" + account);
                if (code == 1) {
                    ToolsUtils.showWarning("有相同身份的用户进入");
                } else if (code == 0) {
                    ToolsUtils.showWarning("您已被老师请出教室！");
                } else if (code == 401) {
                    ToolsUtils.showWarning("当前课程已结束");
                } else if (code == 402) {
                    ToolsUtils.showWarning("当前课程已被取消");
                }
            }

            //警告回调
            @Override
            public void onWarning(int type) {
                ToolsUtils.print("拓课云", "警告code：" + type);
            }

            //老师上课回调
            @Override
            public void onClassBegin() {
                ToolsUtils.print("拓课云", "开始上课");
            }

            //老师下课回调
            @Override
            public void onClassDismiss() {
                ToolsUtils.print("拓课云", "课程结束");
                // Reads the static Const.course_id at the moment of dismissal, so the feedback
                // screen gets whatever course id was last stored there.
                startActivity(new Intent(MainActivity.this, FankuiActivity.class).putExtra("course_id", Const.course_id));
            }

            //离开课堂成功回调
            @Override
            public void onLeftRoomComplete() {
                ToolsUtils.print("拓课云", "离开课堂成功后的回调");
                // Both leaving and a failed entry end here without an error dialog. A failed entry
                // is only logged.
                ToolsUtils.showWarning("您已离开教室");
            }

            //远端服务加入失败的回调
            @Override
            public void onEnterRoomFailed(int resultID, String desc) {
                ToolsUtils.print("拓课云", "失败的原因描述result" + resultID + "desc:" + desc);
            }

            //加入课堂成功后的回调
            @Override
            public void joinRoomComplete() {
                ToolsUtils.print("拓课云", "进入课堂成功后的回调");
                try {
                    // Closes the loading dialog that callBack opened for code 0, which ends the
                    // wait that started with the join.
                    hiddenDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onCameraDidOpenError() {
                ToolsUtils.print("拓课云", "摄像头打开失败回调");
            }
        }, new JoinmeetingCallBack() {
            @Override
            public void callBack(int code) {
                ToolsUtils.print("拓课云", "加入房间回调code:" + code);
                try {
                    // The loading dialog stays up while the join goes on (code 0) until
                    // joinRoomComplete hides it. Any other code ends the join.
                    if (code == 0) {
                        showDialog();
                    } else {
                        hiddenDialog();
                    }
                } catch (Exception e) {
                }
                // After the dialog step, certain nonzero codes also get a warning; for example,
                // 4110 and 4012 both show "password required". A nonzero code not in this chain
                // only closes the dialog and shows nothing.
                if (code == 3003) {
                    ToolsUtils.showWarning("教室删除或已过期");
                } else if (code == 4007) {
                    ToolsUtils.showWarning("该教室不存在");
                } else if (code == 4008) {
                    ToolsUtils.showWarning("进入教室密码错误");
                } else if (code == 4110 || code == 4012) {
                    ToolsUtils.showWarning("该教室需要密码");
                } else if (code == 4008) {
                    ToolsUtils.showWarning("进入教室密码错误");
                } else if (code == 4103) {
                    ToolsUtils.showWarning("教室人数超限");
                } else if (code == 4112) {
                    ToolsUtils.showWarning("企业点数超限");
                } else if (code == 4020) {
                    ToolsUtils.showWarning("该课程被取消");
                } else if (code == 4113) {
                    ToolsUtils.showWarning("套餐余额不足");
                } else if (code == 4116) {
                    ToolsUtils.showWarning("直播人数到达上限，暂无法进入");
                } else if (code == 100) {
                    ToolsUtils.showWarning("踢人");
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because binding looks the views up in
        // the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Tabs the fragment manager restored (after rotation or process restore) are reused, not
        // added again.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            // Matching by type lets select find the existing fragment instead of adding a second
            // copy on top of it.
            if (f instanceof HomeFragment) {
                tab1 = f;
            } else if (f instanceof KeshiFragment) {
                tab2 = f;
            } else if (f instanceof WodeFragment) {
                tab3 = f;
            }
        }
        mainActivity = this;

        // The SDK is configured first and its callbacks registered after, both on every creation
        // of this activity.
        setTuokeyun();
        zhuce();

        tvCompanyName.setText(BaseApp.getmUtil().getUserinfo().company_name);
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when not already done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //兼容刘海屏
        if (immersionBar == null)
            immersionBar = ImmersionBar.with(this);
        // init applies ImmersionBar's bar styling; the next line then hides the status bar.
        immersionBar.init();
        BarUtils.setStatusBarVisibility(this, false);
        // The index defaults to 0. Values 0 to 2 simulate a click on the matching tab; for
        // example, 1 leads to onViewClicked, resetUi and select(2). Any other value selects no
        // tab.
        int index = getIntent().getIntExtra("index", 0);
        if (index == 0) {
            llTab1.performClick();
        } else if (index == 1) {
            llTab2.performClick();
        } else if (index == 2) {
            llTab3.performClick();
        }
        //处理极光推送
        if (!StringUtil.isEmpty(BaseApp.getmUtil().getUserId())) {
            // Only runs for a logged-in user. A user id of 42 gives the alias "alias_42", and the
            // result arrives in mAliasCallback.
            JPushInterface.setAlias(this, "alias_" + BaseApp.getmUtil().getUserId(), mAliasCallback); //极光推送设置别名
        }
    }

    /**
     * Both branches of buildNotify post under this one id.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * Used as the channel id and also given to Notification.Builder, which is what attaches the
     * notification to that channel.
     */
    private static final String CHANNEL_ID = "保活图腾";

    /**
     * On Android O and later a notification must belong to a channel, so the channel is created
     * before the notification is built. Both branches post with the same id, NOTIFICATION_ID, so
     * each call replaces the previous notification instead of adding a new one.
     */
    private void buildNotify(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 渠道ID, 渠道名
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "主服务", NotificationManager.IMPORTANCE_DEFAULT);  //须在#createNotificationChannel前设置channel
            channel.canBypassDnd();//可否绕过，请勿打扰模式
            channel.enableLights(true);//闪光
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//锁屏显示通知
            channel.setLightColor(Color.RED);//指定闪光是的灯光颜色
            channel.canShowBadge();//桌面launcher消息角标
            channel.enableVibration(true);//是否允许震动
            channel.getAudioAttributes(); //获取通知声音属性
            channel.getGroup();
            channel.setBypassDnd(true);
            // Android reads the pattern as a delay followed by on/off pairs: wait 100 ms, vibrate
            // 100 ms, then pause 200 ms.
            channel.setVibrationPattern(new long[]{100, 100, 200});  //设置震动模式
            channel.shouldShowLights();
            // Once the channel exists, its light and vibration settings belong to the user, and
            // creating it again with the same id does not reset them.
            manager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(context,CHANNEL_ID)
                    .setContentTitle("我是通知哦哦")
                    .setContentText("我是通知内容..." + value)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.icon1)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon1))
                    .build();
            manager.notify(NOTIFICATION_ID, notification);
        } else {
            // Before Android O there are no channels, so the builder takes only a context.
            Notification notification = new Notification.Builder(context)
                    .setContentTitle("我是通知哦哦")
                    .setContentText("我是通知内容..." + value)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.icon1)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon1))
                    .build();
            manager.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Appended to the notification text. As an int field it starts at 0.
     */
    private int value;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at launch, so returning from the download page checks the
        // version again.
        checkVersion();
        //获取系统设置
        getTimeSet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed instance stops receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Created lazily in onCreate and then initialised there.
     */
    ImmersionBar immersionBar;

    /**
     * One handler serves all three tabs. The simulated clicks from onCreate and clickKeshi also
     * arrive here.
     */
    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3})
    public void onViewClicked(View view) {
        // Clearing every tab first leaves exactly one tab highlighted after the case below runs.
        resetUi();
        switch (view.getId()) {
            case R.id.ll_tab1:
                select(1);
                ivTab1.setImageResource(R.drawable.shouye_xuanzhong);
                tvTab1.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.ll_tab2:
                select(2);
                ivTab2.setImageResource(R.drawable.keshi_xuanzhong);
                tvTab2.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.ll_tab3:
                select(3);
                ivTab3.setImageResource(R.drawable.wode_xuanzhong);
                tvTab3.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * A ChongzhikeshiBean on the bus switches to the second tab. It is delivered on the main
     * thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickKeshi(ChongzhikeshiBean bean) {
        llTab2.performClick();
        ivTab2.setImageResource(R.drawable.keshi_xuanzhong);
        tvTab2.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Type 1 opens the camera with request code 909 and type 2 opens the gallery with 188; any
     * other type is ignored. Both take a single image with no crop or preview, and the result
     * returns in onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(PicBean b) {
        if (b.type == 1) {
            PictureSelector.create(MainActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .isCamera(false)  //是否显示拍照按钮
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .enableCrop(false)
                    .previewImage(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .forResult(909);
        } else if (b.type == 2) {
            PictureSelector.create(MainActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .isCamera(false)  //是否显示拍照按钮
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .enableCrop(false)
                    .previewImage(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .forResult(188);
        }

    }

    /**
     * 相册content解析
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // Looks up the MediaStore DATA column for the content uri and returns its value from the
        // first row. The finally block closes the cursor even when the lookup throws.
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Gallery result. Every selected item is compressed and posted separately, although
            // the picker limits the selection to one.
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia l : selectList) {
                    String img = l.getPath();

                    // Luban loads from a File, so a content uri is first turned into a file-system
                    // path.
                    if (img.startsWith("content")) {  //以 content:开头的，才是需要处理的特殊路径
                        img = getRealPathFromUri(this, Uri.parse(img));
                    }
                    // THIRD_GEAR sets Luban's compression level. On success the compressed file's
                    // absolute path is posted in a Pic2Bean; on failure a warning asks the user to
                    // pick again.
                    Luban.get(this).load(new File(img)).putGear(Luban.THIRD_GEAR).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            EventBus.getDefault().post(new Pic2Bean(0, file.getAbsolutePath()));
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToolsUtils.showWarning("图片压缩失败，请重新选择");
                        }

                    }).launch();    //启动压缩
                }
            } else if (requestCode == 909) {
                // Camera result. Only the first item is used. If the list is empty, get(0) throws,
                // the outer catch ignores it, and nothing is posted.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String img = selectList.get(0).getPath();
                if (img.startsWith("content")) {  //以 content:开头的，才是需要处理的特殊路径
                    img = getRealPathFromUri(this, Uri.parse(img));
                }
                Luban.get(this).load(new File(img)).putGear(Luban.THIRD_GEAR).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        EventBus.getDefault().post(new Pic2Bean(0, file.getAbsolutePath()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolsUtils.showWarning("图片压缩失败，请重新选择");
                    }

                }).launch();    //启动压缩
            }
        } catch (Exception e) {
        }
    }


    /**
     * 以下为极光推送别名设置
     **/
    private static final int MSG_SET_ALIAS = 1;
    /**
     * Code 0 is success. Code 6002, a timeout, schedules a retry through mHandler with the alias
     * as the message object. Every other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i(TAG, "Set tag and alias success");
                    break;
                case 6002:
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 1000 * 60 is 60000 ms. The retry passes this same callback, so each further
                    // timeout schedules another retry a minute later, with no limit in this class.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    Log.e(TAG, "Failed with errorCode = " + code);
            }

        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that builds it. Here that is the
     * thread constructing the activity, so retries run there.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cast happens before the switch, so every message sent to this handler must carry
            // a String in obj.
            String alias = (String) msg.obj;
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAlias(MainActivity.this, alias, mAliasCallback);
                    break;
                default:
            }
        }
    };

    /**
     * One transaction hides every existing tab, adds the requested tab on first use, and shows it.
     * Fragments are never removed, so each tab keeps its state across switches. A position outside
     * 1 to 3 only hides all tabs.
     */
    public void select(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hiddenFragment(ft);
        switch (position) {
            case 1:
                if (tab1 == null) {
                    tab1 = new HomeFragment();
                    ft.add(R.id.fl_content, tab1);
                }
                ft.show(tab1);
                break;
            case 2:
                if (tab2 == null) {
                    tab2 = new KeshiFragment();
                    ft.add(R.id.fl_content, tab2);
                }
                ft.show(tab2);
                break;
            case 3:
                if (tab3 == null) {
                    tab3 = new WodeFragment();
                    ft.add(R.id.fl_content, tab3);
                }
                ft.show(tab3);
                break;
        }
        // commit is applied later on the main thread. It throws IllegalStateException if called
        // after the activity has saved its state.
        ft.commit();
    }


    /**
     * Tabs that have not been created yet are still null and are skipped.
     */
    public void hiddenFragment(FragmentTransaction fragmentTransaction) {
        if (tab1 != null) {
            fragmentTransaction.hide(tab1);
        }
        if (tab2 != null) {
            fragmentTransaction.hide(tab2);
        }
        if (tab3 != null) {
            fragmentTransaction.hide(tab3);
        }

    }

    /**
     * Puts every tab back to its unselected icon and the theme text color; onViewClicked then
     * highlights one.
     */
    public void resetUi() {
        ivTab1.setImageResource(R.drawable.shouye_weixuan);
        ivTab2.setImageResource(R.drawable.keshi);
        ivTab3.setImageResource(R.drawable.wode);


        tvTab1.setTextColor(getResources().getColor(R.color.theme_main_text_color));
        tvTab2.setTextColor(getResources().getColor(R.color.theme_main_text_color));
        tvTab3.setTextColor(getResources().getColor(R.color.theme_main_text_color));

    }

    //检查版本更新
    UpdatePopup updatePopup;

    /**
     * Sends an empty map through JiamiUtil.jiami and compares the server's banben_android to the
     * installed version name with plain string equality. Any difference, older or newer, counts as
     * an update; for example, "1.2.0" against "1.2.1".
     */
    public void checkVersion() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.checkNew(new SubscriberRes<BanbenBean>() {
            @Override
            public void onSuccess(BanbenBean versionBean) {
                if (!versionBean.banben_android.equals(ToolsUtils.getAppVersionName(MainActivity.this))) {
                    //不相等，执行升级操作
                    if (updatePopup == null) {
                        UpdateBean bean = new UpdateBean();
                        bean.setTitle("有现版本啦");
                        bean.setContent("");
                        updatePopup = new UpdatePopup(MainActivity.this, bean, 1);
                    }
                    if (!updatePopup.isShow()) {
                        new XPopup.Builder(MainActivity.this)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asCustom(updatePopup)
                                .show();
                    }

                    // The listener is set again on each check, so update uses the url from the
                    // latest response.
                    updatePopup.setUpdateListener(new UpdatePopup.UpdateListener() {
                        @Override
                        public void update() {
                            // 打开下载地址
                            if (!StringUtil.isEmpty(versionBean.url_android)) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(versionBean.url_android);
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void close() {
                            updatePopup.dismiss();
                        }
                    });
                }
            }
        }, JiamiUtil.jiami(map));
    }


    /**
     * Fetches the time settings with an empty encrypted map and stores them through
     * BaseApp.getmUtil().setTimeset. A failure leaves the stored value as it was.
     */
    public void getTimeSet() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.about(new SubscriberRes<TimeSetBean>() {
            @Override
            public void onSuccess(TimeSetBean data) {
                BaseApp.getmUtil().setTimeset(data);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }


    /**
     * 初始化系统保活
     */
    public void initBaohuo() {
        //发送广播，唤醒保活服务
        DaemonEnv.sendStartWorkBroadcast(MainActivity.this);
        //延迟1秒启动服务
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is set just before the service starts, 1000 ms after the wake-up
                // broadcast.
                isCanStartWorkService = true;
                DaemonEnv.startServiceSafely(MainActivity.this, MainWorkService.class);
            }
        }, 1000);
    }
}
