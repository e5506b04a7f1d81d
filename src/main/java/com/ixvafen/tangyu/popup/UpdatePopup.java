/*
 * Shows an update dialog centered on screen. onCreate fills the title and notes from the
 * UpdateBean and shows or hides the close row by status. A download progress bar with a percentage
 * label follows ProgressEvent posts from the EventBus. Tapping the update button tints it and
 * calls the UpdateListener, while tapping the close icon dismisses the popup. The popup is
 * registered on the bus in onCreate and again on each attach, and removed on detach, so progress
 * events reach it only while it is in a window.
 */
package com.ixvafen.tangyu.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.bean.ProgressEvent;
import com.ixvafen.tangyu.bean.UpdateBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdatePopup extends CenterPopupView {
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_update_info)
    TextView tvUpdateInfo;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.pb_main_download)
    ProgressBar pbMainDownload;
    @BindView(R.id.tv_bl)
    TextView tvBl;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    Context ctx;
    UpdateBean bean;
    /**
     * 0 shows the close row and 1 hides it; any other value leaves the visibility the layout gives
     * it.
     */
    int status;

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * Called on an update tap; set it with setUpdateListener before the popup can be tapped.
     */
    UpdateListener updateListener;

    public UpdatePopup(Context context, UpdateBean bean, int status) {
        super(context);
        this.ctx = context;
        this.bean = bean;
        this.status = status;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding must come before any use of the views below, which are null until then.
        ButterKnife.bind(this);
        tvTitle.setText(bean.getTitle());
        tvUpdateInfo.setText(bean.getContent());
        // Both branches run on every first show, so status fixes whether the user can close the
        // dialog.
        if (status == 0) {
            llClose.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            llClose.setVisibility(View.GONE);
        }
    }

    /**
     * A popup shown again is registered again (onCreate runs on its first show only); a dismissed
     * one, or one whose screen is destroyed, leaves the bus.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ProgressEvent event) {//进度

        // The maximum is set first, as setProgress clamps to the current one.
        pbMainDownload.setMax(event.total);
        pbMainDownload.setProgress(event.progress);
        try {
            // Example: progress 512 of total 2048 gives 0.25, shown as "25%"; the int cast
            // truncates, so a ratio of 0.999 shows "99%".
            Float ratio = Float.valueOf(event.progress) / Float.valueOf(event.total);
            tvBl.setText((int) (ratio * 100) + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.btn_update, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                // The button keeps this tint after the tap; nothing here restores it.
                btnUpdate.setBackgroundColor(getContext().getResources().getColor(R.color.theme_hint));
                updateListener.update();
                break;
            case R.id.iv_close:
                // Only the close icon dismisses from here; the update button leaves the popup open
                // so the progress bar can keep updating.
                dismiss();
                break;
        }
    }

    public interface UpdateListener {
        void update();

        void close();
    }

    @Override
    protected int getImplLayoutId() {
        // Layout that CenterPopupView inflates as the popup's content, and which must hold every
        // id bound above.
        return R.layout.xupdate_dialog_app;
    }
}
