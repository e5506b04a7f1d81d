/*
 * Takes a feedback text plus pictures and posts them to the server. Tapping add shows a PicPopup,
 * and its choice starts PictureSelector for one image. onActivityResult turns the result into a
 * file, compresses it with Luban and hands it to upload(), which adds the returned server path to
 * img2Adapter. Confirm builds a map from the text, the adapter's paths and the optional course_id
 * extra, encrypts it with JiamiUtil and submits it. The adapter is the one piece of state that
 * picking, removing and submitting all share.
 */
package com.ixvafen.tangyu.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.adapter.Img2Adapter;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.base.ToolBarActivity;
import com.ixvafen.tangyu.bean.ImageBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.popup.PicPopup;
import com.ixvafen.tangyu.utils.GlideEngine;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 意见反馈: a text and pictures. Each picked picture is compressed and uploaded at once, and the
 * list holds the uploaded paths. With a "course_id" extra (a class that has just ended) the
 * feedback is on that lesson.
 */
public class FankuiActivity extends ToolBarActivity {
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Holds server paths, not local files, so confirm sends exactly what has finished uploading at
     * that moment.
     */
    Img2Adapter img2Adapter;
    /**
     * Created on the first add tap and kept for later taps.
     */
    PicPopup picPopup;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_fankui;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        img2Adapter = new Img2Adapter();
        // Three pictures per row.
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycleView.setAdapter(img2Adapter);
        // Removing only drops the path from the list; nothing is sent to the server about it.
        img2Adapter.setMyOnClickListener(new Img2Adapter.MyOnClickListener() {
            @Override
            public void remove(int position) {
                img2Adapter.removeAt(position);
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; requests go straight through HttpUtils.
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

    @OnClick({R.id.iv_fanhui, R.id.tv_add, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finishActivity();
                break;
            case R.id.tv_add:
                // The listener is set again on every tap and replaces the previous one, so one
                // choice starts only one selector.
                if (picPopup == null) {
                    picPopup = new PicPopup(getContext());
                }
                // isShow() stops a second tap from stacking the same popup while it is open.
                if (!picPopup.isShow()) {
                    new XPopup.Builder(getContext()).asCustom(picPopup).show();
                }
                // 1 is the camera (request 909), 2 the gallery (request 188), as on the other
                // screens.
                picPopup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void click(int type) {
                        // maxSelectNum(1) gives at most one image per pick, so each further
                        // picture needs another add tap.
                        PictureSelector selector = PictureSelector.create(FankuiActivity.this);
                        (type == 1 ? selector.openCamera(PictureMimeType.ofImage()) : selector.openGallery(PictureMimeType.ofImage()))
                                .maxSelectNum(1)
                                .isCamera(false)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .enableCrop(false)
                                .previewImage(false)
                                .forResult(type == 1 ? 909 : 188);
                    }
                });
                break;
            case R.id.tv_confirm:
                // RegisterActivity.isEmpty gets the prompt text and returns true for an empty
                // field, which ends the click with no request.
                if (RegisterActivity.isEmpty(etContent, "请输入反馈内容")) {
                    return;
                }
                // For example, with text "slow video", no pictures and no extra, the map holds
                // memberId, content "slow video" and images "".
                Map<String, Object> map = new HashMap<>();
                // Read from the stored user info at submit time.
                map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                map.put("content", etContent.getText().toString());
                // The uploaded paths, comma-joined; empty when no picture was added.
                map.put("images", StringUtil.listToString(img2Adapter.getData(), ","));
                // The key is only added when the extra is non-empty, so general feedback has no
                // course_id at all.
                String courseId = getIntent().getStringExtra("course_id");
                if (!StringUtil.isEmpty(courseId)) {
                    map.put("course_id", courseId);
                }
                // The map is encrypted before sending; success shows a toast and closes the
                // screen.
                HttpUtils.feedback(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object data) {
                        ToolsUtils.showSuccess("提交成功");
                        finishActivity();
                    }
                }, JiamiUtil.jiami(map));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick has no result; the exception is swallowed as on the other screens.
        try {
            // These match the forResult codes above; any other request code is ignored.
            if (requestCode == 188 || requestCode == 909) {
                // With one image per pick this loop normally runs once.
                for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                    String path = media.getPath();
                    // A content URI is turned into a file path first because Luban is given a
                    // File.
                    if (path.startsWith("content")) {
                        path = MainActivity.getRealPathFromUri(this, Uri.parse(path));
                    }
                    // Compression runs asynchronously and upload starts only in onSuccess, so
                    // pictures join the list in the order they finish, not the order they were
                    // picked.
                    Luban.get(getContext()).load(new File(path)).putGear(Luban.THIRD_GEAR)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    upload(file);
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            }).launch();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uploads one compressed picture and adds the returned server path to the list.
     */
    void upload(File file) {
        // The file's bytes go in as one part named "image", with the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .addFormDataPart("image", file.getName(), requestFile)
                .setType(MultipartBody.FORM).build();
        HttpUtils.uploadimage(new SubscriberRes<ImageBean>() {
            @Override
            public void onSuccess(ImageBean bean) {
                // Appended when the server answers; a failed upload adds nothing.
                img2Adapter.addData(bean.image_path);
            }
        }, multipartBody.parts());
    }
}
